/*
 * Describes one salary part of a month and can be passed between Android components through a
 * Parcel. writeToParcel writes the five fields in a fixed order, and the protected Parcel
 * constructor reads them back in that same order. CREATOR builds each instance through that
 * constructor.
 */
package com.lorrebex.app.teacher.bean.user.salary;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One part of a month's salary. money is in fen; category 2 formal, 3 trial, 17 correction, 20 bonus.
 */
public class TeacherSalaryDetailDTOBean implements Parcelable {

    private long salaryPartId;
    private int category;
    private String type;
    /**
     * count is kept as the server's text rather than parsed into a number.
     */
    private String count;
    /**
     * An int in fen, so a part worth 320.00 yuan arrives as 32000.
     */
    private int money;

    public TeacherSalaryDetailDTOBean() {
    }

    public long getSalaryPartId() {
        return salaryPartId;
    }

    public void setSalaryPartId(long salaryPartId) {
        this.salaryPartId = salaryPartId;
    }

    public int getCategory() {
        return category;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public int getMoney() {
        return money;
    }

    public void setMoney(int money) {
        this.money = money;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the Parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order (long, int, String, String, int) must match the reads in the Parcel
        // constructor exactly. Adding or moving a field means changing both places, or every later
        // field is read from the wrong bytes.
        dest.writeLong(this.salaryPartId);
        dest.writeInt(this.category);
        dest.writeString(this.type);
        dest.writeString(this.count);
        dest.writeInt(this.money);
    }

    protected TeacherSalaryDetailDTOBean(Parcel in) {
        this.salaryPartId = in.readLong();
        this.category = in.readInt();
        this.type = in.readString();
        this.count = in.readString();
        this.money = in.readInt();
    }

    public static final Creator<TeacherSalaryDetailDTOBean> CREATOR = new Creator<TeacherSalaryDetailDTOBean>() {
        @Override
        public TeacherSalaryDetailDTOBean createFromParcel(Parcel source) {
            return new TeacherSalaryDetailDTOBean(source);
        }

        @Override
        public TeacherSalaryDetailDTOBean[] newArray(int size) {
            return new TeacherSalaryDetailDTOBean[size];
        }
    };
}
