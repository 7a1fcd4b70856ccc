/*
 * Returns payment account details in the same eight fields and types as FinanceRequest: an Alipay
 * account, and a bank card with its bank, branch, province and city. Each field is private with a
 * plain getter and setter, and only the order of declarations and accessors differs from the
 * request bean.
 */
package com.lorrebex.app.teacher.bean.response;

public class FinanceResponse {

    private String bankCardBranch; //string	银行卡支行
    /**
     * Province and city are int codes that read 0 until set, while the other fields are Strings
     * that stay null until set.
     */
    private int bankCardCity;//银行卡城市
    private String bankCardName;//	string	银行卡账户名称
    private int bankCardProvince;//	银行卡省份
    private String bankName;//string	银行名字
    private String alipayId;// string	支付宝账号
    private String alipayName;//string	支付宝账号成员名字
    private String bankCard;//string	银行卡号

    /**
     * Getters return the stored value unchanged, so a null card number or name goes straight to
     * the caller.
     */
    public String getBankCard() {
        return bankCard;
    }

    public void setBankCard(String bankCard) {
        this.bankCard = bankCard;
    }

    public String getBankCardName() {
        return bankCardName;
    }

    public void setBankCardName(String bankCardName) {
        this.bankCardName = bankCardName;
    }

    public String getAlipayName() {
        return alipayName;
    }

    public void setAlipayName(String alipayName) {
        this.alipayName = alipayName;
    }

    public String getAlipayId() {
        return alipayId;
    }

    public void setAlipayId(String alipayId) {
        this.alipayId = alipayId;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public int getBankCardProvince() {
        return bankCardProvince;
    }

    public void setBankCardProvince(int bankCardProvince) {
        this.bankCardProvince = bankCardProvince;
    }

    public int getBankCardCity() {
        return bankCardCity;
    }

    public void setBankCardCity(int bankCardCity) {
        this.bankCardCity = bankCardCity;
    }

    public String getBankCardBranch() {
        return bankCardBranch;
    }

    public void setBankCardBranch(String bankCardBranch) {
        this.bankCardBranch = bankCardBranch;
    }

}
