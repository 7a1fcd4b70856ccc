/*
 * Holds the trial id of the order being refused, the chosen reason and an optional remark, each
 * set and read as given with no checks.
 */
package com.lorrebex.app.teacher.bean.request;

/**
 * Request body for refusing an order.
 */
public class RejectOrder {

    /**
     * An int that reads as 0 when never set.
     */
    private int trialId;
    private String reason;
    private String remark;

    public int getTrialId() {
        return trialId;
    }

    public void setTrialId(int trialId) {
        this.trialId = trialId;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
