/*
 * Wraps one GeTuiMsgBean given at construction and replaceable by the setter; the getter returns
 * the held reference itself rather than a copy.
 */
package com.lorrebex.app.teacher.eventbus.main;

import com.lorrebex.app.teacher.bean.main.GeTuiMsgBean;

/**
 * 收到抢单推送之后，发出通知
 */

public class ApplyOrderEvent {

    private GeTuiMsgBean mGetuiMsgBean;

    public GeTuiMsgBean getmGetuiMsgBean() {
        return mGetuiMsgBean;
    }

    public void setmGetuiMsgBean(GeTuiMsgBean mGetuiMsgBean) {
        this.mGetuiMsgBean = mGetuiMsgBean;
    }

    public ApplyOrderEvent(GeTuiMsgBean mGetuiMsgBean) {
        this.mGetuiMsgBean = mGetuiMsgBean;
    }
}
