package com.lorrebex.app.teacher.bean.user.setting;

/**
 * Order notices: 0 none, 1 SMS only, 2 push only, 3 both.
 */
public class ApplyConfigBean {

    private int status;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
