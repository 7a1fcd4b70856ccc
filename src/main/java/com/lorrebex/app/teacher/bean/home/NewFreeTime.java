/*
 * Maps a JSON object with keys "1" to "7" onto seven integer lists through Gson @SerializedName,
 * one field per key, each read and written through get_$N and set_$N.
 */
package com.lorrebex.app.teacher.bean.home;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * No method covers all seven lists, so a caller that needs every key calls each of the seven
 * getters in turn.
 */
public class NewFreeTime {
    /**
     * A Java field name cannot begin with a digit, so each numeric key is bound by annotation; a
     * key missing from the JSON leaves its field null, not an empty list.
     */
    @SerializedName("1")
    private List<Integer> freeTimesDay1;
    @SerializedName("2")
    private List<Integer> freeTimesDay2;
    @SerializedName("3")
    private List<Integer> freeTimesDay3;
    @SerializedName("4")
    private List<Integer> freeTimesDay4;
    @SerializedName("5")
    private List<Integer> freeTimesDay5;
    @SerializedName("6")
    private List<Integer> freeTimesDay6;
    @SerializedName("7")
    private List<Integer> freeTimesDay7;

    /**
     * The accessor suffix matches the JSON key, so get_$1 returns the list stored under "1".
     */
    public List<Integer> get_$1() {
        return freeTimesDay1;
    }

    public void set_$1(List<Integer> freeTimesDay1) {
        this.freeTimesDay1 = freeTimesDay1;
    }

    public List<Integer> get_$2() {
        return freeTimesDay2;
    }

    public void set_$2(List<Integer> freeTimesDay2) {
        this.freeTimesDay2 = freeTimesDay2;
    }

    public List<Integer> get_$3() {
        return freeTimesDay3;
    }

    public void set_$3(List<Integer> freeTimesDay3) {
        this.freeTimesDay3 = freeTimesDay3;
    }

    public List<Integer> get_$4() {
        return freeTimesDay4;
    }

    public void set_$4(List<Integer> freeTimesDay4) {
        this.freeTimesDay4 = freeTimesDay4;
    }

    public List<Integer> get_$5() {
        return freeTimesDay5;
    }

    public void set_$5(List<Integer> freeTimesDay5) {
        this.freeTimesDay5 = freeTimesDay5;
    }

    public List<Integer> get_$6() {
        return freeTimesDay6;
    }

    public void set_$6(List<Integer> freeTimesDay6) {
        this.freeTimesDay6 = freeTimesDay6;
    }

    public List<Integer> get_$7() {
        return freeTimesDay7;
    }

    public void set_$7(List<Integer> freeTimesDay7) {
        this.freeTimesDay7 = freeTimesDay7;
    }
}
