package com.lorrebex.app.teacher.bean.response;

/**
 * Reply of the bank card look-up; bank is the bank's code.
 */
public class BankNameResponse {

    private String bank;

    public String getBank() {
        return bank;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }
}
