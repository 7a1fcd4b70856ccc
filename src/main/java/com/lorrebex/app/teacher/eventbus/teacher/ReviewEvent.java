/*
 * Carries one int type meant to hold NEXT_STEP, REFRESH_DATA or SHOW_FINISH_DIALOG.
 */
package com.lorrebex.app.teacher.eventbus.teacher;

/**
 * 信息审核界面事件
 */

public class ReviewEvent {

    //进行下一步的操作
    public static final int NEXT_STEP = 0;
    //刷新界面数据
    public static final int REFRESH_DATA = 1;
    //是否展示完成Dialog
    public static final int SHOW_FINISH_DIALOG = 2;
    private int mType;

    public ReviewEvent(int mType) {
        this.mType = mType;
    }

    /**
     * mType stays at the int default of zero here, which equals NEXT_STEP.
     */
    public ReviewEvent() {
    }

    public int getType() {
        return mType;
    }

    public void setType(int mType) {
        this.mType = mType;
    }
}
