/*
 * Maps a JSON object whose keys are the numbers "8" through "22" onto fifteen boolean fields
 * through Gson @SerializedName, each with an isPeriodN getter and a setPeriodN setter named after
 * its key.
 */
package com.lorrebex.app.teacher.bean.home;

import com.google.gson.annotations.SerializedName;

/**
 * No array or map is kept, so to test every key a caller calls all fifteen getters, isPeriod8
 * through isPeriod22.
 */
public class TrialTimeBean {
    /**
     * Each numeric key needs the annotation because a Java field name cannot start with a digit;
     * the field suffix equals the key, so period8 holds the value under "8".
     */
    @SerializedName("8")
    private boolean period8;
    /**
     * A key absent from the JSON leaves its field false, the primitive default, so a missing key
     * and an explicit false look the same to callers.
     */
    @SerializedName("9")
    private boolean period9;
    @SerializedName("10")
    private boolean period10;
    @SerializedName("11")
    private boolean period11;
    @SerializedName("12")
    private boolean period12;
    @SerializedName("13")
    private boolean period13;
    @SerializedName("14")
    private boolean period14;
    @SerializedName("15")
    private boolean period15;
    @SerializedName("16")
    private boolean period16;
    @SerializedName("17")
    private boolean period17;
    @SerializedName("18")
    private boolean period18;
    @SerializedName("19")
    private boolean period19;
    @SerializedName("20")
    private boolean period20;
    @SerializedName("21")
    private boolean period21;
    /**
     * "22" is the last key; by Gson's default, any other key in the JSON has no field here and is
     * ignored.
     */
    @SerializedName("22")
    private boolean period22;

    /**
     * Returns the stored flag directly, with no lookup by key.
     */
    public boolean isPeriod8() {
        return period8;
    }

    /**
     * Setting a field changes only that key's value; the fields do not affect each other.
     */
    public void setPeriod8(boolean period8) {
        this.period8 = period8;
    }

    public boolean isPeriod9() {
        return period9;
    }

    public void setPeriod9(boolean period9) {
        this.period9 = period9;
    }

    public boolean isPeriod10() {
        return period10;
    }

    public void setPeriod10(boolean period10) {
        this.period10 = period10;
    }

    public boolean isPeriod11() {
        return period11;
    }

    public void setPeriod11(boolean period11) {
        this.period11 = period11;
    }

    public boolean isPeriod12() {
        return period12;
    }

    public void setPeriod12(boolean period12) {
        this.period12 = period12;
    }

    public boolean isPeriod13() {
        return period13;
    }

    public void setPeriod13(boolean period13) {
        this.period13 = period13;
    }

    public boolean isPeriod14() {
        return period14;
    }

    public void setPeriod14(boolean period14) {
        this.period14 = period14;
    }

    public boolean isPeriod15() {
        return period15;
    }

    public void setPeriod15(boolean period15) {
        this.period15 = period15;
    }

    public boolean isPeriod16() {
        return period16;
    }

    public void setPeriod16(boolean period16) {
        this.period16 = period16;
    }

    public boolean isPeriod17() {
        return period17;
    }

    public void setPeriod17(boolean period17) {
        this.period17 = period17;
    }

    public boolean isPeriod18() {
        return period18;
    }

    public void setPeriod18(boolean period18) {
        this.period18 = period18;
    }

    public boolean isPeriod19() {
        return period19;
    }

    public void setPeriod19(boolean period19) {
        this.period19 = period19;
    }

    public boolean isPeriod20() {
        return period20;
    }

    public void setPeriod20(boolean period20) {
        this.period20 = period20;
    }

    public boolean isPeriod21() {
        return period21;
    }

    public void setPeriod21(boolean period21) {
        this.period21 = period21;
    }

    public boolean isPeriod22() {
        return period22;
    }

    public void setPeriod22(boolean period22) {
        this.period22 = period22;
    }
}
