/*
 * Describes one subject for display: its name and the image resource ids for its normal, disabled
 * and selected states, held in public fields.
 */
package com.lorrebex.app.teacher.bean.teacher;

/**
 * 学科名称类
 */
public class Subject {
    public int id;
    public String subjectName;//学科的名称
    public int imgNormalResourceId;//正常状态的资源Id
    public int imgDisableResourceId;//不可选状态的资源Id
    public int imgSelectedResourceId;//选择状态的资源Id

    public Subject() {
    }

    /**
     * Sets only the normal image and the name; id and the disabled and selected resource ids stay
     * 0.
     */
    public Subject(int imgNormalResourceId, String subjectName) {
        this.imgNormalResourceId = imgNormalResourceId;
        this.subjectName = subjectName;
    }

    public int getImgNormalResourceId() {
        return imgNormalResourceId;
    }

    public void setImgNormalResourceId(int imgNormalResourceId) {
        this.imgNormalResourceId = imgNormalResourceId;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }
}
