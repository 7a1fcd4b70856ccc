/*
 * Carries a user's name, head image, account, level and practice state. The single constructor
 * supplies all five, and each one can be changed through its setter.
 */
package com.lorrebex.app.teacher.eventbus.user;

/**
 * 更新用户的信息
 */

public class UpdateUserInfoEvent {
    //用户名称
    String mName;
    //用户头像
    String mHeadImg;
    /**
     * These fields have package access, so same-package code can read them without the getters.
     */
    String account;
    String level;
    int practiceState;

    /**
     * The parameter order is name, headImg, level, practiceState, account, unlike the field order.
     * Passing account and level in swapped positions still compiles, because both are strings.
     */
    public UpdateUserInfoEvent(String name, String headImg, String level, int practiceState, String account) {
        mName = name;
        mHeadImg = headImg;
        this.level = level;
        this.practiceState = practiceState;
        this.account = account;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    public String getHeadImg() {
        return mHeadImg;
    }

    public void setHeadImg(String headImg) {
        mHeadImg = headImg;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public int getPracticeState() {
        return practiceState;
    }

    public void setPracticeState(int practiceState) {
        this.practiceState = practiceState;
    }
}
