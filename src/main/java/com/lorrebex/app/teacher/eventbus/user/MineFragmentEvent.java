/*
 * Wraps one TeachBean set at construction and replaceable by the setter; the getter returns the
 * held reference itself.
 */
package com.lorrebex.app.teacher.eventbus.user;

import com.lorrebex.app.teacher.bean.home.TeachBean;

/**
 * MineFragment响应事件
 */

public class MineFragmentEvent {
    private TeachBean mTeachBean;

    public TeachBean getTeachBean() {
        return mTeachBean;
    }

    public void setTeachBean(TeachBean teachBean) {
        mTeachBean = teachBean;
    }

    public MineFragmentEvent(TeachBean teachBean) {
        mTeachBean = teachBean;
    }
}
