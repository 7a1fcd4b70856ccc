package com.lorrebex.app.teacher.bean.teacher;

/**
 * Why a review step failed. type names the step (0 is the ID card), state 3 is failed.
 */
public class FailInfo {

    private int type;
    private int state;
    private String remark;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
