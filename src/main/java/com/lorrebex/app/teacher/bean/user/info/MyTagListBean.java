/*
 * Describes one tag the teacher has chosen, with its tag type, the teacher, a validity flag and a
 * modification time, and can be written to and rebuilt from an Android Parcel. writeToParcel
 * writes the nine fields in a fixed order, and the Parcel constructor reads them back in that same
 * order. CREATOR is what Android calls to rebuild instances.
 */
package com.lorrebex.app.teacher.bean.user.info;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One tag the teacher has chosen, with its tag type.
 */
public class MyTagListBean implements Parcelable {

    private int id;
    private int tagTypeId;
    private String tagTypeName;
    private int tagId;
    private String tagName;
    private int teaId;
    private String teaName;
    private int isValid;
    private String modifyTime;

    /**
     * Kept beside the Parcel constructor so instances can also be made empty and then filled by
     * setters.
     */
    public MyTagListBean() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getTagTypeId() {
        return tagTypeId;
    }

    public void setTagTypeId(int tagTypeId) {
        this.tagTypeId = tagTypeId;
    }

    public String getTagTypeName() {
        return tagTypeName;
    }

    public void setTagTypeName(String tagTypeName) {
        this.tagTypeName = tagTypeName;
    }

    public int getTagId() {
        return tagId;
    }

    public void setTagId(int tagId) {
        this.tagId = tagId;
    }

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public int getTeaId() {
        return teaId;
    }

    public void setTeaId(int teaId) {
        this.teaId = teaId;
    }

    public String getTeaName() {
        return teaName;
    }

    public void setTeaName(String teaName) {
        this.teaName = teaName;
    }

    public int getIsValid() {
        return isValid;
    }

    public void setIsValid(int isValid) {
        this.isValid = isValid;
    }

    public String getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in the Parcel constructor exactly. A new field
        // must be added to both at the same position, or later values are read into the wrong
        // fields.
        dest.writeInt(this.id);
        dest.writeInt(this.tagTypeId);
        dest.writeString(this.tagTypeName);
        dest.writeInt(this.tagId);
        dest.writeString(this.tagName);
        dest.writeInt(this.teaId);
        dest.writeString(this.teaName);
        dest.writeInt(this.isValid);
        dest.writeString(this.modifyTime);
    }

    protected MyTagListBean(Parcel in) {
        // Reads in the order writeToParcel wrote: int, int, string, int, string, int, string, int,
        // string.
        this.id = in.readInt();
        this.tagTypeId = in.readInt();
        this.tagTypeName = in.readString();
        this.tagId = in.readInt();
        this.tagName = in.readString();
        this.teaId = in.readInt();
        this.teaName = in.readString();
        this.isValid = in.readInt();
        this.modifyTime = in.readString();
    }

    /**
     * Android looks up this public static field by the name CREATOR to rebuild the bean from a
     * Parcel, so the name and modifiers must stay as they are.
     */
    public static final Creator<MyTagListBean> CREATOR = new Creator<MyTagListBean>() {
        @Override
        public MyTagListBean createFromParcel(Parcel source) {
            return new MyTagListBean(source);
        }

        @Override
        public MyTagListBean[] newArray(int size) {
            // Returns an array of nulls of the given size for the Parcel framework to fill.
            return new MyTagListBean[size];
        }
    };
}
