/*
 * Holds two lists that come together: crmTrialDto entries, described by the nested
 * CrmTrialDtoBean, and rejectDto entries, typed by RejectDtoBean from the order package. Both
 * classes are plain field holders with getters and setters. The lists stay null until set, so
 * callers check them before iterating.
 */
package com.lorrebex.app.teacher.bean.home;

import com.lorrebex.app.teacher.bean.order.RejectDtoBean;

import java.util.List;

public class RecommendOrderBean {

    /**
     * Either list may be null or empty on its own; this class never fills one from the other.
     */
    private List<CrmTrialDtoBean> crmTrialDto;
    private List<RejectDtoBean> rejectDto;

    public List<CrmTrialDtoBean> getCrmTrialDto() {
        return crmTrialDto;
    }

    public void setCrmTrialDto(List<CrmTrialDtoBean> crmTrialDto) {
        this.crmTrialDto = crmTrialDto;
    }

    public List<RejectDtoBean> getRejectDto() {
        return rejectDto;
    }

    public void setRejectDto(List<RejectDtoBean> rejectDto) {
        this.rejectDto = rejectDto;
    }

    /**
     * Because it is static, instances are created on their own without an enclosing
     * RecommendOrderBean; it holds the 24 fields of one entry, mixing int codes and string values.
     */
    public static class CrmTrialDtoBean {

        private String courseCoachType;

        /**
         * An int code, unlike the strings beside it; it is separate from gender further down, and
         * both read 0 when unset.
         */
        private int expTeacherGender;

        /**
         * A string, so it is compared as text; this class converts it to nothing else.
         */
        private String isCommend;

        private String textbookVersion;

        /**
         * courseType and courseTypeStr are two independent strings, and setting one does not
         * update the other.
         */
        private String courseType;

        private String courseTypeStr;

        /**
         * The entry's own id, held apart from trialId below; the two are set separately, and
         * nothing here relates them.
         */
        private int id;

        private String name;

        /**
         * grade, subject and currentScore are ints that default to 0, so a missing value cannot be
         * told apart from a real 0.
         */
        private int grade;
        private int subject;
        private int currentScore;
        private String province;

        /**
         * Two separate schedule strings, with no parsing or ordering between them here; each comes
         * back exactly as it was set.
         */
        private String scheduletime;
        private String scheduletime2;

        /**
         * state and status are two distinct string fields; this class keeps both and ties neither
         * to the other.
         */
        private String state;

        /**
         * Held as a plain string; nothing here checks its form.
         */
        private String wbUrl;

        private String status;
        private String personality;
        private String expTeacherNature;
        /**
         * The exp-prefixed strings are each stored on their own as free text.
         */
        private String expContent;
        private String expFrequency;

        private String expOther;
        private int trialId;
        private int gender;

        /**
         * Getters return the stored references directly, so a string that was never set returns
         * null.
         */
        public String getCourseTypeStr() {
            return courseTypeStr;
        }

        public void setCourseTypeStr(String courseTypeStr) {
            this.courseTypeStr = courseTypeStr;
        }

        public String getCourseCoachType() {
            return courseCoachType;
        }

        public void setCourseCoachType(String courseCoachType) {
            this.courseCoachType = courseCoachType;
        }

        public int getExpTeacherGender() {
            return expTeacherGender;
        }

        public void setExpTeacherGender(int expTeacherGender) {
            this.expTeacherGender = expTeacherGender;
        }

        public String getIsCommend() {
            return isCommend;
        }

        public void setIsCommend(String isCommend) {
            this.isCommend = isCommend;
        }

        public String getTextbookVersion() {
            return textbookVersion;
        }

        public void setTextbookVersion(String textbookVersion) {
            this.textbookVersion = textbookVersion;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getGrade() {
            return grade;
        }

        public void setGrade(int grade) {
            this.grade = grade;
        }

        public int getSubject() {
            return subject;
        }

        public void setSubject(int subject) {
            this.subject = subject;
        }

        public int getCurrentScore() {
            return currentScore;
        }

        public void setCurrentScore(int currentScore) {
            this.currentScore = currentScore;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getScheduletime() {
            return scheduletime;
        }

        public void setScheduletime(String scheduletime) {
            this.scheduletime = scheduletime;
        }

        public String getScheduletime2() {
            return scheduletime2;
        }

        public void setScheduletime2(String scheduletime2) {
            this.scheduletime2 = scheduletime2;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public String getWbUrl() {
            return wbUrl;
        }

        public void setWbUrl(String wbUrl) {
            this.wbUrl = wbUrl;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getPersonality() {
            return personality;
        }

        public void setPersonality(String personality) {
            this.personality = personality;
        }

        public String getExpTeacherNature() {
            return expTeacherNature;
        }

        public void setExpTeacherNature(String expTeacherNature) {
            this.expTeacherNature = expTeacherNature;
        }

        public String getCourseType() {
            return courseType;
        }

        public void setCourseType(String courseType) {
            this.courseType = courseType;
        }

        public String getExpContent() {
            return expContent;
        }

        public void setExpContent(String expContent) {
            this.expContent = expContent;
        }

        public String getExpFrequency() {
            return expFrequency;
        }

        public void setExpFrequency(String expFrequency) {
            this.expFrequency = expFrequency;
        }

        public String getExpOther() {
            return expOther;
        }

        public void setExpOther(String expOther) {
            this.expOther = expOther;
        }

        /**
         * Returns 0 until setTrialId is called.
         */
        public int getTrialId() {
            return trialId;
        }

        public void setTrialId(int trialId) {
            this.trialId = trialId;
        }

        public int getGender() {
            return gender;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }
    }
}
