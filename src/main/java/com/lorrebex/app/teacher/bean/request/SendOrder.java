/*
 * Pairs a phone number String with an int trial id for one send request; trialId reads as 0 until
 * set.
 */
package com.lorrebex.app.teacher.bean.request;

public class SendOrder {
    private String phone;//	电话号码
    private int trialId;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getTrialId() {
        return trialId;
    }

    public void setTrialId(int trialId) {
        this.trialId = trialId;
    }
}
