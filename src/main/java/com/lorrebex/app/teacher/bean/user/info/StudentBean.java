/*
 * Holds a student's int id, name and head image text, and can be written to and rebuilt from an
 * Android Parcel, so it can travel inside intents or other Parcelable objects.
 */
package com.lorrebex.app.teacher.bean.user.info;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A student.
 */
public class StudentBean implements Parcelable {

    /**
     * MentorResponse.compareTo orders entries of the same subject by this id.
     */
    private int id;
    private String name;
    private String headimg;

    public StudentBean() {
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

    public String getHeadimg() {
        return headimg;
    }

    public void setHeadimg(String headimg) {
        this.headimg = headimg;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here must match the Parcel constructor: int id, then name, then headimg; a
        // mismatch reads values into the wrong fields.
        dest.writeInt(this.id);
        dest.writeString(this.name);
        dest.writeString(this.headimg);
    }

    protected StudentBean(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
        this.headimg = in.readString();
    }

    /**
     * Public, static and named CREATOR so that Android can find it when rebuilding a StudentBean
     * from a Parcel.
     */
    public static final Creator<StudentBean> CREATOR = new Creator<StudentBean>() {
        @Override
        public StudentBean createFromParcel(Parcel source) {
            return new StudentBean(source);
        }

        @Override
        public StudentBean[] newArray(int size) {
            return new StudentBean[size];
        }
    };
}
