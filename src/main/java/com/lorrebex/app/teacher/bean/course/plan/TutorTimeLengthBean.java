package com.lorrebex.app.teacher.bean.course.plan;

/**
 * A lesson length offered for a plan. value is the length; type is set by the adapter (1 when value > 10, else 2).
 */
public class TutorTimeLengthBean {

    private String name;
    private double value;
    private int type;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getValue() {
        return value;
    }

    public void setValue(double value) {
        this.value = value;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
