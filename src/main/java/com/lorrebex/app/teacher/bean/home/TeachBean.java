/*
 * Holds a teacher's summary record as 20 fields with plain getters and setters and no logic:
 * several int flags or codes, string dates and identity values, a double length, and an int salary
 * and counts.
 */
package com.lorrebex.app.teacher.bean.home;

public class TeachBean {
    /**
     * Kept as an int rather than a boolean, as are isSetAudioTime, isEvaluation and isFull, so
     * callers compare numbers, and an unset value reads 0.
     */
    private int showAgreement;
    /**
     * The sign start and end times are separate strings; nothing here parses them or checks that
     * one comes before the other.
     */
    private String signStartTime;
    private String signEndTime;
    private int isSetAudioTime;
    private String realName;
    /**
     * Identity values such as phone, invitecode and teacherCard are plain strings with no format
     * checks.
     */
    private String phone;
    private String headimage;
    /**
     * An int, so it holds whole units only and cannot store a fractional amount.
     */
    private int totalSalary;
    /**
     * The only double field; notFinishLength is an int, so mixing the two in arithmetic widens to
     * double, e.g. 2.5 - 1 gives 1.5.
     */
    private double length;
    /**
     * Stored as text, so any ranking by level needs conversion by the caller.
     */
    private String level;
    private int notFinishLength;
    private String invitecode;
    private int practiceState;
    /**
     * practiceState and audioOrder are int values that are given no meaning here.
     */
    private int audioOrder;
    private int isEvaluation;
    private String teacherCard;
    /**
     * Kept as a raw string; its accessors sit at the end of the class, out of field order.
     */
    private String systemDate;
    private int isFull;
    private int foreignAidTeacher;
    private int renewalAgreement;

    public int getShowAgreement() {
        return showAgreement;
    }

    public void setShowAgreement(int showAgreement) {
        this.showAgreement = showAgreement;
    }

    public String getSignStartTime() {
        return signStartTime;
    }

    public void setSignStartTime(String signStartTime) {
        this.signStartTime = signStartTime;
    }

    public String getSignEndTime() {
        return signEndTime;
    }

    public void setSignEndTime(String signEndTime) {
        this.signEndTime = signEndTime;
    }

    public int getIsSetAudioTime() {
        return isSetAudioTime;
    }

    public void setIsSetAudioTime(int isSetAudioTime) {
        this.isSetAudioTime = isSetAudioTime;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getHeadimage() {
        return headimage;
    }

    public void setHeadimage(String headimage) {
        this.headimage = headimage;
    }

    public int getTotalSalary() {
        return totalSalary;
    }

    public void setTotalSalary(int totalSalary) {
        this.totalSalary = totalSalary;
    }

    public double getLength() {
        return length;
    }

    public void setLength(double length) {
        this.length = length;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public int getNotFinishLength() {
        return notFinishLength;
    }

    public void setNotFinishLength(int notFinishLength) {
        this.notFinishLength = notFinishLength;
    }

    public String getInvitecode() {
        return invitecode;
    }

    public void setInvitecode(String invitecode) {
        this.invitecode = invitecode;
    }

    public int getPracticeState() {
        return practiceState;
    }

    public void setPracticeState(int practiceState) {
        this.practiceState = practiceState;
    }

    public int getAudioOrder() {
        return audioOrder;
    }

    public void setAudioOrder(int audioOrder) {
        this.audioOrder = audioOrder;
    }

    public int getIsEvaluation() {
        return isEvaluation;
    }

    public void setIsEvaluation(int isEvaluation) {
        this.isEvaluation = isEvaluation;
    }

    public String getTeacherCard() {
        return teacherCard;
    }

    public void setTeacherCard(String teacherCard) {
        this.teacherCard = teacherCard;
    }

    public int getIsFull() {
        return isFull;
    }

    public void setIsFull(int isFull) {
        this.isFull = isFull;
    }

    public int getForeignAidTeacher() {
        return foreignAidTeacher;
    }

    public void setForeignAidTeacher(int foreignAidTeacher) {
        this.foreignAidTeacher = foreignAidTeacher;
    }

    public int getRenewalAgreement() {
        return renewalAgreement;
    }

    public void setRenewalAgreement(int renewalAgreement) {
        this.renewalAgreement = renewalAgreement;
    }

    /**
     * Returns null until setSystemDate is called.
     */
    public String getSystemDate() {
        return systemDate;
    }

    public void setSystemDate(String systemDate) {
        this.systemDate = systemDate;
    }
}
