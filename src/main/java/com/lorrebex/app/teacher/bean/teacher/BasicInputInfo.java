/*
 * Wraps one BasicInfo, created on construction, so getBasicInfo returns an object until
 * setmBasicInfo replaces it.
 */
package com.lorrebex.app.teacher.bean.teacher;

/**
 * 老师的基本信息输入
 */
public class BasicInputInfo {
    BasicInfo mBasicInfo=new BasicInfo();

    public BasicInfo getBasicInfo() {
        return mBasicInfo;
    }

    public void setmBasicInfo(BasicInfo mBasicInfo) {
        this.mBasicInfo = mBasicInfo;
    }
}
