/*
 * Holds one selectable time slot for a list: the concrete time as a SpaceListBean, a string form
 * of it, the text to show, and two flags for whether it is chosen and whether it can be chosen.
 */
package com.lorrebex.app.teacher.bean.teacher;

import com.lorrebex.app.teacher.bean.user.info.SpaceListBean;

public class ForeignHelpTimeBean {
    SpaceListBean mTime; //具体时间
    String mTypicalValue;  //典型化的表示
    String mShowText;
    boolean mIsChoosed; //是否被选
    boolean mNotEnable; //不可选

    /**
     * Both flags start false, and each setter changes only its own flag.
     */
    public boolean isNotEnable() {
        return mNotEnable;
    }

    public void setNotEnable(boolean mNotEnable) {
        this.mNotEnable = mNotEnable;
    }

    public SpaceListBean getTime() {
        return mTime;
    }

    public void setTime(SpaceListBean mTime) {
        this.mTime = mTime;
    }

    public String getShowText() {
        return mShowText;
    }

    public void setShowText(String mShowText) {
        this.mShowText = mShowText;
    }

    public boolean isChoosed() {
        return mIsChoosed;
    }

    public void setChoosed(boolean mIsChoosed) {
        this.mIsChoosed = mIsChoosed;
    }

    public String getTypicalValue() {
        return mTypicalValue;
    }

    public void setTypicalValue(String mTypicalValue) {
        this.mTypicalValue = mTypicalValue;
    }
}
