/*
 * Holds one intention order's details as a plain bean: the parent's name, grade, subject, current
 * score, province, schedule time, state, a web URL and the order id, each with a getter and setter
 * that store and return the value unchanged.
 */
package com.lorrebex.app.teacher.bean.response;

public class ApplyOrderResponse {

    private String name;//	意向订单家长姓名
    /**
     * Grade, subject and state are stored as int codes, not names, and each reads 0 until set.
     */
    private int grade;//	年级
    private int subject;//	科目
    private int currentScore;//	当前分数
    private String province;//	意向订单发布的所在省份
    /**
     * The schedule time is kept as a String as given, with no date parsing.
     */
    private String scheduletime;//	订单要求的期限
    private int state;//	订单状态
    private String wbUrl;
    /**
     * The order id is a String, unlike the int ids in the request beans, so compare it with
     * equals, not ==.
     */
    private String id;//	意向订单id

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getGrade() {
        return grade;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    public int getSubject() {
        return subject;
    }

    public void setSubject(int subject) {
        this.subject = subject;
    }

    public int getCurrentScore() {
        return currentScore;
    }

    public void setCurrentScore(int currentScore) {
        this.currentScore = currentScore;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getScheduletime() {
        return scheduletime;
    }

    public void setScheduletime(String scheduletime) {
        this.scheduletime = scheduletime;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getWbUrl() {
        return wbUrl;
    }

    public void setWbUrl(String wbUrl) {
        this.wbUrl = wbUrl;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

}
