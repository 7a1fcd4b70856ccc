/*
 * Holds one lesson comment as a plain mutable bean: two free-text fields, four integer scores, and
 * summary and weak text, each private field exposed through a matching getter and setter with no
 * checks or conversion.
 */
package com.lorrebex.app.teacher.bean.request;

public class CommentRequest {

    private String arrangement;
    private String advice;

    /**
     * The four scores are primitive ints, so a score that is never set reads as 0 and cannot be
     * told apart from a real score of 0.
     */
    private int score_accept;
    private int score_active;
    private int score_attention;// 注意力引导
    private int score_driving;// 驱动力构建

    private String summary;
    private String weak;


    public String getArrangement() {
        return arrangement;
    }

    public void setArrangement(String arrangement) {
        this.arrangement = arrangement;
    }

    public String getAdvice() {
        return advice;
    }

    public void setAdvice(String advice) {
        this.advice = advice;
    }

    /**
     * Bean property names follow these accessors, so getScore_accept maps to a property named
     * score_accept, underscore kept.
     */
    public int getScore_accept() {
        return score_accept;
    }

    public void setScore_accept(int score_accept) {
        this.score_accept = score_accept;
    }

    public int getScore_active() {
        return score_active;
    }

    public void setScore_active(int score_active) {
        this.score_active = score_active;
    }

    public int getScore_attention() {
        return score_attention;
    }

    public void setScore_attention(int score_attention) {
        this.score_attention = score_attention;
    }

    public int getScore_driving() {
        return score_driving;
    }

    public void setScore_driving(int score_driving) {
        this.score_driving = score_driving;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getWeak() {
        return weak;
    }

    public void setWeak(String weak) {
        this.weak = weak;
    }

}
