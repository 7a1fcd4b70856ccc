/*
 * Holds one stage summary of a student: id, title, test content, test result, plan adjustment and
 * creation time, all kept as received. It implements Parcelable so it can travel in an Intent or
 * Bundle. writeToParcel and the Parcel constructor move the six fields in the same order, and
 * CREATOR rebuilds instances from a Parcel through that constructor.
 */
package com.lorrebex.app.teacher.bean.user.student;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One stage summary of a student.
 */
public class StageHistory implements Parcelable {

    private int id;
    private String stageTitle;
    private String stageTestContent;
    private String stageTestResult;
    private String planAdjustment;
    /**
     * createTime is kept as the text received and is not parsed into a date.
     */
    private String createTime;

    public StageHistory() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getStageTitle() {
        return stageTitle;
    }

    public void setStageTitle(String stageTitle) {
        this.stageTitle = stageTitle;
    }

    public String getStageTestContent() {
        return stageTestContent;
    }

    public void setStageTestContent(String stageTestContent) {
        this.stageTestContent = stageTestContent;
    }

    public String getStageTestResult() {
        return stageTestResult;
    }

    public void setStageTestResult(String stageTestResult) {
        this.stageTestResult = stageTestResult;
    }

    public String getPlanAdjustment() {
        return planAdjustment;
    }

    public void setPlanAdjustment(String planAdjustment) {
        this.planAdjustment = planAdjustment;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order (one int, then five Strings) must be mirrored exactly by the Parcel
        // constructor; a mismatch shifts every later field.
        dest.writeInt(this.id);
        dest.writeString(this.stageTitle);
        dest.writeString(this.stageTestContent);
        dest.writeString(this.stageTestResult);
        dest.writeString(this.planAdjustment);
        dest.writeString(this.createTime);
    }

    /**
     * Reads the fields back in write order; a null String written by writeString comes back as
     * null.
     */
    protected StageHistory(Parcel in) {
        this.id = in.readInt();
        this.stageTitle = in.readString();
        this.stageTestContent = in.readString();
        this.stageTestResult = in.readString();
        this.planAdjustment = in.readString();
        this.createTime = in.readString();
    }

    public static final Creator<StageHistory> CREATOR = new Creator<StageHistory>() {
        @Override
        public StageHistory createFromParcel(Parcel source) {
            return new StageHistory(source);
        }

        @Override
        public StageHistory[] newArray(int size) {
            // Lets the framework allocate typed arrays when several of these are read from a
            // Parcel.
            return new StageHistory[size];
        }
    };
}
