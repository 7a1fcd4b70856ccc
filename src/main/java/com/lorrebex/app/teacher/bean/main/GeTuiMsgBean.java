/*
 * Carries one push message entry as String fields plus an int teacher_id, and implements
 * Parcelable so it can be passed between Android components. writeToParcel and the Parcel
 * constructor walk the same thirteen fields in the same order, and CREATOR hands a received Parcel
 * to that constructor, so the two lists must be edited together.
 */
package com.lorrebex.app.teacher.bean.main;

import android.os.Parcel;
import android.os.Parcelable;

//客户发布任务动态
public class GeTuiMsgBean implements Parcelable {

    /*{
    "customer_id":"客户id",
            "trial_course_id":"通告id",
            "name":"姓名",
            "grade":"年级",
            "subject":"学科",
            "area":"所在地区",
            "score":"当前成绩",
            "url":"URL地址",
            "teacher_id":"候选老师id"
            }*/

    private String customer_id;
    private String trial_course_id;
    private String name;
    private String grade;
    private String subject;
    private String area;
    private String score;
    private String url;
    /**
     * This is the only int field. It travels with writeInt and readInt as the ninth value, so an
     * unset id arrives as 0 rather than null.
     */
    private int teacher_id;
    private String teacher_real_name;
    private String phone;
    private String schedule_time;
    private String notice_id;

    public String getCustomer_id() {
        return customer_id;
    }

    public void setCustomer_id(String customer_id) {
        this.customer_id = customer_id;
    }

    public String getTrial_course_id() {
        return trial_course_id;
    }

    public void setTrial_course_id(String trial_course_id) {
        this.trial_course_id = trial_course_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getTeacher_id() {
        return teacher_id;
    }

    public void setTeacher_id(int teacher_id) {
        this.teacher_id = teacher_id;
    }

    public String getTeacher_real_name() {
        return teacher_real_name;
    }

    public String getNotice_id() {
        return notice_id;
    }

    public void setNotice_id(String notice_id) {
        this.notice_id = notice_id;
    }

    public void setTeacher_real_name(String teacher_real_name) {
        this.teacher_real_name = teacher_real_name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getSchedule_time() {
        return schedule_time;
    }

    public void setSchedule_time(String schedule_time) {
        this.schedule_time = schedule_time;
    }

    /**
     * Returns 0 because no field is a file descriptor, so no special marshalling flag applies.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in a fixed order without names, so a reader knows each value only by its
     * position. Moving or inserting a line here without the same change in the Parcel constructor
     * shifts every later value. For example, writing phone before teacher_real_name would make the
     * receiver store the phone in teacher_real_name.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.customer_id);
        dest.writeString(this.trial_course_id);
        dest.writeString(this.name);
        dest.writeString(this.grade);
        dest.writeString(this.subject);
        dest.writeString(this.area);
        dest.writeString(this.score);
        dest.writeString(this.url);
        dest.writeInt(this.teacher_id);
        dest.writeString(this.teacher_real_name);
        dest.writeString(this.phone);
        dest.writeString(this.schedule_time);
        dest.writeString(this.notice_id);
    }

    /**
     * Sits alongside the Parcel constructor so code can build an empty message and fill it through
     * setters.
     */
    public GeTuiMsgBean() {
    }

    /**
     * Reads back in exactly the order writeToParcel wrote. readString returns null where a null
     * String was written, so null fields survive the round trip.
     */
    protected GeTuiMsgBean(Parcel in) {
        this.customer_id = in.readString();
        this.trial_course_id = in.readString();
        this.name = in.readString();
        this.grade = in.readString();
        this.subject = in.readString();
        this.area = in.readString();
        this.score = in.readString();
        this.url = in.readString();
        this.teacher_id = in.readInt();
        this.teacher_real_name = in.readString();
        this.phone = in.readString();
        this.schedule_time = in.readString();
        this.notice_id = in.readString();
    }

    /**
     * Android looks up this static CREATOR field to rebuild instances from a Parcel;
     * createFromParcel delegates to the protected constructor.
     */
    public static final Parcelable.Creator<GeTuiMsgBean> CREATOR = new Parcelable.Creator<GeTuiMsgBean>() {
        @Override
        public GeTuiMsgBean createFromParcel(Parcel source) {
            return new GeTuiMsgBean(source);
        }

        // Allocates an array of the requested size with every slot null, for Parcel code that
        // unpacks arrays of this type.
        @Override
        public GeTuiMsgBean[] newArray(int size) {
            return new GeTuiMsgBean[size];
        }
    };
}
