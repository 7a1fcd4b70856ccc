/*
 * Holds one reply for a list of applications: retcode and msg next to four int counters and a list
 * of RecordsBean entries, each a flat set of properties for one listed item. Nothing is computed
 * here; values arrive through setters and the getters return them unchanged, with null for unset
 * references and 0 for unset ints. Several entries keep a value twice, once raw and once as a
 * ...Str string, and this code never keeps those pairs in step.
 */
package com.lorrebex.app.teacher.bean.order;

import java.util.List;

/*新的申请列表*/
public class NewApplyOrderBean {

    /**
     * num, total, size and current are plain ints with no relation enforced between them, so a
     * caller must not assume, for example, that size never exceeds total.
     */
    private int num;
    private int total;
    private int size;
    private int current;
    /**
     * retcode and msg are stored as received; this class does not interpret any retcode value.
     */
    private int retcode;
    private String msg;
    /**
     * May be null when unset, so a caller iterating it should check first. The getter returns the
     * same list object rather than a copy.
     */
    private List<RecordsBean> records;

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public int getCurrent() {
        return current;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public int getRetcode() {
        return retcode;
    }

    public void setRetcode(int retcode) {
        this.retcode = retcode;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<RecordsBean> getRecords() {
        return records;
    }

    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    /**
     * This is a static nested class, so a RecordsBean can be created without an enclosing
     * NewApplyOrderBean. Its only constructor is the implicit no-argument one, and its fields are
     * filled one setter at a time.
     */
    public static class RecordsBean {

        private int id;
        private String name;
        /**
         * grade, subject and currentScore are int codes here, unlike the String grade and subject
         * in GeTuiMsgBean, so values from the two beans cannot be compared without conversion.
         */
        private int grade;
        private int subject;
        private int currentScore;
        private String province;
        /**
         * scheduletime and scheduletime2 hold raw strings, while scheduletimeStr and
         * scheduletime2Str below are separate fields; setting one does not update its partner.
         */
        private String scheduletime;
        private String scheduletime2;
        /**
         * state is an int and status a String; the two are independent fields, and neither setter
         * changes the other.
         */
        private int state;
        private String wbUrl;
        private String status;
        private String personality;// "个性化"
        private String expTeacherNature;// 老师性质
        private String courseType;// 课程类型
        private String expContent;// 内容
        private String expFrequency;// 频率
        private String expOther;// 其他1
        private int trialId;
        private int gender;
        private String textbookVersion;//教材版本
        /**
         * isCommend and applyCount are Strings, although their comments describe a yes/no flag and
         * a count. Arithmetic or boolean tests therefore need parsing first, and the caller must
         * handle a null or non-numeric value.
         */
        private String isCommend;// 是否推荐
        private String stuImg;// 学生头像
        private String applyCount;// 申请数
        /**
         * Holds a list of RejectDtoBean entries by reference; it is null when unset.
         */
        private List<RejectDtoBean> rejectDto;
        /**
         * Unlike isCommend, this flag is an int, so an unset record reads 0.
         */
        private int hasOrder;// 是否申请或者排期
        private String courseCoachType;// 课程辅导类型
        private String pushTimeStr;//推送时间
        private String scheduletimeStr;//试讲授课时间
        private String scheduletime2Str;//申请时的期望授课时间
        /**
         * Kept apart from courseType above; the two can disagree, since nothing links them.
         */
        private String courseTypeStr;//课程类型
        private String matchStatus;//匹配状态

        /**
         * The setter for scheduletime2Str sits here while its getter is the last member of the
         * class; both touch the same field.
         */
        public void setScheduletime2Str(String scheduletime2Str) {
            this.scheduletime2Str = scheduletime2Str;
        }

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

        public String getMatchStatus() {
            return matchStatus;
        }

        public void setMatchStatus(String matchStatus) {
            this.matchStatus = matchStatus;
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

        public int getState() {
            return state;
        }

        public void setState(int state) {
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

        public String getTextbookVersion() {
            return textbookVersion;
        }

        public void setTextbookVersion(String textbookVersion) {
            this.textbookVersion = textbookVersion;
        }

        public String getIsCommend() {
            return isCommend;
        }

        public void setIsCommend(String isCommend) {
            this.isCommend = isCommend;
        }

        public String getStuImg() {
            return stuImg;
        }

        public void setStuImg(String stuImg) {
            this.stuImg = stuImg;
        }

        public String getApplyCount() {
            return applyCount;
        }

        public void setApplyCount(String applyCount) {
            this.applyCount = applyCount;
        }

        public List<RejectDtoBean> getRejectDto() {
            return rejectDto;
        }

        public void setRejectDto(List<RejectDtoBean> rejectDto) {
            this.rejectDto = rejectDto;
        }

        public int getHasOrder() {
            return hasOrder;
        }

        public void setHasOrder(int hasOrder) {
            this.hasOrder = hasOrder;
        }

        public String getPushTimeStr() {
            return pushTimeStr;
        }

        public void setPushTimeStr(String pushTimeStr) {
            this.pushTimeStr = pushTimeStr;
        }

        public String getScheduletimeStr() {
            return scheduletimeStr;
        }

        public void setScheduletimeStr(String scheduletimeStr) {
            this.scheduletimeStr = scheduletimeStr;
        }

        /**
         * Returns the value passed to setScheduletime2Str, or null if that setter was never
         * called.
         */
        public String getScheduletime2Str() {
            return scheduletime2Str;
        }
    }
}
