package com.lorrebex.app.teacher.bean.home.homework;

/**
 * Homework counts: c1 to correct (status 2), c2 not finished (status 1), c3 corrected (status 3),
 * in the order of the homework screen's tabs.
 */
public class HomeworkCountBean {

    private int c1;
    private int c2;
    private int c3;

    public int getC1() {
        return c1;
    }

    public void setC1(int c1) {
        this.c1 = c1;
    }

    public int getC2() {
        return c2;
    }

    public void setC2(int c2) {
        this.c2 = c2;
    }

    public int getC3() {
        return c3;
    }

    public void setC3(int c3) {
        this.c3 = c3;
    }
}
