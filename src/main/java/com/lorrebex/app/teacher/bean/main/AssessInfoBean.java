/*
 * Groups review-related text for a teacher with section and subject codes. Every field is a plain
 * property, so an unset String reads null and an unset int reads 0.
 */
package com.lorrebex.app.teacher.bean.main;

public class AssessInfoBean {

    private String remark;
    private int section;
    private int subject;
    private String supervisorQq;
    private String trialContent;
    /**
     * Stored as a plain String, and nothing here checks that it parses as a URL.
     */
    private String webURL;
    /**
     * Kept apart from remark, so a failure reason and the general remark can each be set without
     * overwriting the other.
     */
    private String interviewFailRemark;//审核原因

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getSection() {
        return section;
    }

    public void setSection(int section) {
        this.section = section;
    }

    public int getSubject() {
        return subject;
    }

    public void setSubject(int subject) {
        this.subject = subject;
    }

    public String getSupervisorQq() {
        return supervisorQq;
    }

    public void setSupervisorQq(String supervisorQq) {
        this.supervisorQq = supervisorQq;
    }

    public String getTrialContent() {
        return trialContent;
    }

    public void setTrialContent(String trialContent) {
        this.trialContent = trialContent;
    }

    public String getWebURL() {
        return webURL;
    }

    public void setWebURL(String webURL) {
        this.webURL = webURL;
    }

    public String getInterviewFailRemark() {
        return interviewFailRemark;
    }

    public void setInterviewFailRemark(String interviewFailRemark) {
        this.interviewFailRemark = interviewFailRemark;
    }
}
