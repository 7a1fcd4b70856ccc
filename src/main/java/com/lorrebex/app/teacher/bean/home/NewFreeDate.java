/*
 * Holds a list of integers together with two independent flags, one for not-enabled and one for
 * chosen.
 */
package com.lorrebex.app.teacher.bean.home;

import java.util.ArrayList;
import java.util.List;

public class NewFreeDate {

    /**
     * These fields are package-private, and the list starts empty, so getList returns a non-null
     * list until setList replaces it.
     */
    List<Integer> mList = new ArrayList<>();
    boolean mNotEnable;
    boolean mIsChoosed;

    public List<Integer> getList() {
        return mList;
    }

    public void setList(List<Integer> list) {
        mList = list;
    }

    public boolean isNotEnable() {
        return mNotEnable;
    }

    public void setNotEnable(boolean notEnable) {
        mNotEnable = notEnable;
    }

    public boolean isChoosed() {
        return mIsChoosed;
    }

    public void setChoosed(boolean choosed) {
        mIsChoosed = choosed;
    }
}
