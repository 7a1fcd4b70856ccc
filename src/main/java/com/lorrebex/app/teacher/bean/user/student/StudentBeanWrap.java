/*
 * Wraps a StudentBean with extra per-student values (a double, a subject int, a stage flag and
 * several strings) and makes the whole set Parcelable. writeToParcel writes the nested StudentBean
 * first, then each field in declaration order, and the Parcel constructor, invoked through
 * CREATOR, reads them back in exactly that sequence. Any field added must be written and read at
 * the same position, or every later value comes back shifted.
 */
package com.lorrebex.app.teacher.bean.user.student;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorrebex.app.teacher.bean.user.info.StudentBean;

public class StudentBeanWrap implements Parcelable {
    private StudentBean studentBean;
    private double avail;
    private String roleName;
    private String addLessonCount;
    public String priceLabel;
    private String grade;
    private int subject;
    private String dateTime;
    private boolean hasStage;

    public boolean isHasStage() {
        return hasStage;
    }

    public void setHasStage(boolean hasStage) {
        this.hasStage = hasStage;
    }

    public String getAddLessonCount() {
        return addLessonCount;
    }

    public void setAddLessonCount(String addLessonCount) {
        this.addLessonCount = addLessonCount;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public double getAvail() {
        return avail;
    }

    public void setAvail(double avail) {
        this.avail = avail;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public StudentBean getStudentBean() {
        return studentBean;
    }

    public void setStudentBean(StudentBean studentBean) {
        this.studentBean = studentBean;
    }

    public String getPriceLabel() {
        return priceLabel;
    }

    public void setPriceLabel(String priceLabel) {
        this.priceLabel = priceLabel;
    }

    public int getSubject() {
        return subject;
    }

    public void setSubject(int subject) {
        this.subject = subject;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // StudentBean must itself implement Parcelable for this call to compile; its data is
        // nested inside this parcel ahead of the other fields.
        dest.writeParcelable(this.studentBean, flags);
        dest.writeDouble(this.avail);
        dest.writeString(this.roleName);
        dest.writeString(this.addLessonCount);
        dest.writeString(this.priceLabel);
        dest.writeString(this.grade);
        dest.writeInt(this.subject);
        dest.writeString(this.dateTime);
        // hasStage is encoded as a byte: true writes 1 and false writes 0, and the constructor
        // maps any nonzero byte back to true, so 1 round-trips to true and 0 to false.
        dest.writeByte(this.hasStage ? (byte) 1 : (byte) 0);
    }

    public StudentBeanWrap() {
    }

    protected StudentBeanWrap(Parcel in) {
        // The StudentBean class loader is passed so the nested object's class can be resolved when
        // it is recreated.
        this.studentBean = in.readParcelable(StudentBean.class.getClassLoader());
        this.avail = in.readDouble();
        this.roleName = in.readString();
        this.addLessonCount = in.readString();
        this.priceLabel = in.readString();
        this.grade = in.readString();
        this.subject = in.readInt();
        this.dateTime = in.readString();
        this.hasStage = in.readByte() != 0;
    }

    /**
     * Required by the Parcelable contract; createFromParcel delegates to the protected constructor
     * and newArray returns an array of nulls of the given size.
     */
    public static final Creator<StudentBeanWrap> CREATOR = new Creator<StudentBeanWrap>() {
        @Override
        public StudentBeanWrap createFromParcel(Parcel source) {
            return new StudentBeanWrap(source);
        }

        @Override
        public StudentBeanWrap[] newArray(int size) {
            return new StudentBeanWrap[size];
        }
    };
}
