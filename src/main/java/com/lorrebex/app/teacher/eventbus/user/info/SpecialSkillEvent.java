/*
 * Wraps one boolean, given at construction, read by isEmpty and replaceable through setEmpty.
 */
package com.lorrebex.app.teacher.eventbus.user.info;

public class SpecialSkillEvent {
    boolean mIsEmpty;

    public SpecialSkillEvent(boolean mIsEmpty) {
        this.mIsEmpty = mIsEmpty;
    }

    public boolean isEmpty() {
        return mIsEmpty;
    }

    public void setEmpty(boolean empty) {
        mIsEmpty = empty;
    }
}
