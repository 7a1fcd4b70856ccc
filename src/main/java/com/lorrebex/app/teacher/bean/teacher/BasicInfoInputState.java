/*
 * Carries a teacher's per-section input states as a Parcelable, so the object can travel between
 * Android components inside a Bundle or Intent. It holds an integer id, nine string states and two
 * integer flags, each with a plain getter and setter. writeToParcel and the Parcel constructor are
 * a matched pair. The first writes the twelve fields in a fixed order and the second reads them
 * back in that same order. CREATOR calls that constructor when the framework rebuilds the object.
 */
package com.lorrebex.app.teacher.bean.teacher;

import android.os.Parcel;
import android.os.Parcelable;

public class BasicInfoInputState implements Parcelable {
    private int id;
    /**
     * The string states may be null; Parcel.writeString and readString carry a null through
     * unchanged.
     */
    private String baseInfoState;
    private String headimageSate;
    private String studentIdState;
    private String subjectState;
    private String traineeshipState;
    private String trainSate;
    private String previewSate;
    private String idCardState;
    private String salaryState;
    private int teacherState;
    private int isCheckFull;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getBaseInfoState() {
        return baseInfoState;
    }

    public void setBaseInfoState(String baseInfoState) {
        this.baseInfoState = baseInfoState;
    }

    public String getTraineeshipState() {
        return traineeshipState;
    }

    public void setTraineeshipState(String traineeshipState) {
        this.traineeshipState = traineeshipState;
    }

    public int getTeacherState() {
        return teacherState;
    }

    public void setTeacherState(int teacherState) {
        this.teacherState = teacherState;
    }

    public String getStudentIdState() {
        return studentIdState;
    }

    public void setStudentIdState(String studentIdState) {
        this.studentIdState = studentIdState;
    }

    public String getTrainSate() {
        return trainSate;
    }

    public void setTrainSate(String trainSate) {
        this.trainSate = trainSate;
    }

    public String getPreviewSate() {
        return previewSate;
    }

    public void setPreviewSate(String previewSate) {
        this.previewSate = previewSate;
    }

    public String getIdCardState() {
        return idCardState;
    }

    public void setIdCardState(String idCardState) {
        this.idCardState = idCardState;
    }

    public String getSalaryState() {
        return salaryState;
    }

    public void setSalaryState(String salaryState) {
        this.salaryState = salaryState;
    }

    public String getSubjectState() {
        return subjectState;
    }

    public void setSubjectState(String subjectState) {
        this.subjectState = subjectState;
    }

    public String getHeadimageSate() {
        return headimageSate;
    }

    public void setHeadimageSate(String headimageSate) {
        this.headimageSate = headimageSate;
    }

    public int getIsCheckFull() {
        return isCheckFull;
    }

    public void setIsCheckFull(int isCheckFull) {
        this.isCheckFull = isCheckFull;
    }

    @Override
    public int describeContents() {
        // Returns 0 because none of the written fields is a file descriptor needing special flags.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is the wire format: id, then the nine strings from baseInfoState to
        // salaryState, then teacherState and isCheckFull. Any field added, removed or moved here
        // must change the same way in the Parcel constructor, or every later read picks up the
        // wrong value.
        dest.writeInt(this.id);
        dest.writeString(this.baseInfoState);
        dest.writeString(this.headimageSate);
        dest.writeString(this.studentIdState);
        dest.writeString(this.subjectState);
        dest.writeString(this.traineeshipState);
        dest.writeString(this.trainSate);
        dest.writeString(this.previewSate);
        dest.writeString(this.idCardState);
        dest.writeString(this.salaryState);
        dest.writeInt(this.teacherState);
        dest.writeInt(this.isCheckFull);
    }

    /**
     * Leaves the strings null and the three ints at 0 until the setters fill them.
     */
    public BasicInfoInputState() {
    }

    /**
     * Reads back in exactly the order writeToParcel wrote. For example, swapping the two final
     * readInt calls would put isCheckFull's value into teacherState.
     */
    protected BasicInfoInputState(Parcel in) {
        this.id = in.readInt();
        this.baseInfoState = in.readString();
        this.headimageSate = in.readString();
        this.studentIdState = in.readString();
        this.subjectState = in.readString();
        this.traineeshipState = in.readString();
        this.trainSate = in.readString();
        this.previewSate = in.readString();
        this.idCardState = in.readString();
        this.salaryState = in.readString();
        this.teacherState = in.readInt();
        this.isCheckFull = in.readInt();
    }

    /**
     * The framework uses createFromParcel to rebuild instances from a Parcel, and newArray to size
     * typed arrays of them.
     */
    public static final Creator<BasicInfoInputState> CREATOR = new Creator<BasicInfoInputState>() {
        @Override
        public BasicInfoInputState createFromParcel(Parcel source) {
            return new BasicInfoInputState(source);
        }

        @Override
        public BasicInfoInputState[] newArray(int size) {
            return new BasicInfoInputState[size];
        }
    };
}
