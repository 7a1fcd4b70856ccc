/*
 * Carries an int type, START_GET_DATA or MATCHING_DATA, together with the entered BasicInputInfo.
 * A BasicInfo and a FinanceResponse are attached only through their setters and stay null until
 * then.
 */
package com.lorrebex.app.teacher.eventbus.teacher;

import com.lorrebex.app.teacher.bean.response.FinanceResponse;
import com.lorrebex.app.teacher.bean.teacher.BasicInfo;
import com.lorrebex.app.teacher.bean.teacher.BasicInputInfo;

/**
 * 获取信息审核界面数据
 */

public class ReviewOneGetDataEvent {

    public static final int START_GET_DATA = 1;
    public static final int MATCHING_DATA = 2;
    private int mType;
    //输入的信息
    BasicInputInfo mInfo;
    /**
     * These fields have package access, so code in the same package can read or write them without
     * the accessors.
     */
    BasicInfo mBasicInfo;
    FinanceResponse financeResponse;

    public BasicInfo getBasicInfo() {
        return mBasicInfo;
    }

    public void setBasicInfo(BasicInfo mBasicInfo) {
        this.mBasicInfo = mBasicInfo;
    }

    public FinanceResponse getFinanceResponse() {
        return financeResponse;
    }

    public void setFinanceResponse(FinanceResponse financeResponse) {
        this.financeResponse = financeResponse;
    }

    public ReviewOneGetDataEvent(int type) {
        mType = type;
    }

    public ReviewOneGetDataEvent(int type, BasicInputInfo info) {
        mType = type;
        mInfo = info;
    }

    public int getType() {
        return mType;
    }

    public void setType(int type) {
        mType = type;
    }

    /**
     * The type stays zero here, which matches neither START_GET_DATA nor MATCHING_DATA.
     */
    public ReviewOneGetDataEvent(BasicInputInfo info) {
        mInfo = info;
    }

    public BasicInputInfo getInfo() {
        return mInfo;
    }

    public void setInfo(BasicInputInfo info) {
        mInfo = info;
    }
}
