/*
 * Holds one salary record of seven values and makes it Parcelable so it can be passed between
 * Android components. writeToParcel flattens the fields in a fixed order, and the Parcel
 * constructor, reached through CREATOR, reads them back in that same order; the two sequences must
 * stay aligned field for field.
 */
package com.lorrebex.app.teacher.bean.user.salary;

import android.os.Parcel;
import android.os.Parcelable;

public class SalaryRecordsBean implements Parcelable {

    /**
     * Android's Parcelable contract looks up this static CREATOR field to rebuild instances;
     * createFromParcel delegates to the protected constructor and newArray allocates an array of
     * the requested size.
     */
    public static final Creator<SalaryRecordsBean> CREATOR = new
            Creator<SalaryRecordsBean>() {
                @Override
                public SalaryRecordsBean createFromParcel(Parcel in) {
                    return new SalaryRecordsBean(in);
                }

                @Override
                public SalaryRecordsBean[] newArray(int size) {
                    return new SalaryRecordsBean[size];
                }
            };
    private int salaryId;
    private String month;
    private int sumMonthMoney;
    private String sumMoney;
    private String state;
    private double afterTax;
    private int quarterlyBonus;

    public SalaryRecordsBean() {
    }

    /**
     * Reads int, string, int, string, string, double, int, mirroring writeToParcel; adding a field
     * to one method but not the other shifts every later read and yields wrong values or a
     * failure.
     */
    protected SalaryRecordsBean(Parcel in) {
        salaryId = in.readInt();
        month = in.readString();
        sumMonthMoney = in.readInt();
        sumMoney = in.readString();
        state = in.readString();
        afterTax = in.readDouble();
        quarterlyBonus = in.readInt();
    }

    public int getSalaryId() {
        return salaryId;
    }

    public void setSalaryId(int salaryId) {
        this.salaryId = salaryId;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public int getSumMonthMoney() {
        return sumMonthMoney;
    }

    public void setSumMonthMoney(int sumMonthMoney) {
        this.sumMonthMoney = sumMonthMoney;
    }

    public String getSumMoney() {
        return sumMoney;
    }

    public void setSumMoney(String sumMoney) {
        this.sumMoney = sumMoney;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public double getAfterTax() {
        return afterTax;
    }

    public void setAfterTax(double afterTax) {
        this.afterTax = afterTax;
    }

    public int getQuarterlyBonus() {
        return quarterlyBonus;
    }

    public void setQuarterlyBonus(int quarterlyBonus) {
        this.quarterlyBonus = quarterlyBonus;
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the flattened form holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(salaryId);
        dest.writeString(month);
        dest.writeInt(sumMonthMoney);
        dest.writeString(sumMoney);
        dest.writeString(state);
        dest.writeDouble(afterTax);
        dest.writeInt(quarterlyBonus);
    }
}
