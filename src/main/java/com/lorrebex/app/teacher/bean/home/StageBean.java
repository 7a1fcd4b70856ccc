/*
 * Holds a student id and a subject code and implements Parcelable so Android can pass it between
 * components. writeToParcel and the Parcel constructor must handle the fields in the same order.
 */
package com.lorrebex.app.teacher.bean.home;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A student and subject whose stage summary is due.
 */
public class StageBean implements Parcelable {

    private int studentId;
    private int subject;

    public StageBean() {
    }

    public int getStudentId() {
        return studentId;
    }

    public void setStudentId(int studentId) {
        this.studentId = studentId;
    }

    public int getSubject() {
        return subject;
    }

    public void setSubject(int subject) {
        this.subject = subject;
    }

    @Override
    public int describeContents() {
        // Returns 0 because neither field is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes studentId before subject, and the constructor below reads them back in that
        // order. Changing the order on only one side would swap the two values.
        dest.writeInt(this.studentId);
        dest.writeInt(this.subject);
    }

    protected StageBean(Parcel in) {
        this.studentId = in.readInt();
        this.subject = in.readInt();
    }

    /**
     * Android uses CREATOR to rebuild instances and arrays. newArray returns an array of nulls of
     * the given size.
     */
    public static final Creator<StageBean> CREATOR = new Creator<StageBean>() {
        @Override
        public StageBean createFromParcel(Parcel source) {
            return new StageBean(source);
        }

        @Override
        public StageBean[] newArray(int size) {
            return new StageBean[size];
        }
    };
}
