/*
 * Holds one teacher entry for a list, made of a name, an image, a level type, a time length and an
 * id, with plain getters and setters.
 */
package com.lorrebex.app.teacher.bean.home;

public class ListTopBean {
    private String teacherName;
    /**
     * An int code; this class gives its values no meaning, and it reads 0 when unset.
     */
    private int teacherLevelType;
    /**
     * Kept as text rather than a number, so any arithmetic or sorting on it needs parsing by the
     * caller.
     */
    private String timeLength;
    private String headImage;
    private int teacherId;

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public int getTeacherLevelType() {
        return teacherLevelType;
    }

    public void setTeacherLevelType(int teacherLevelType) {
        this.teacherLevelType = teacherLevelType;
    }

    public String getTimeLength() {
        return timeLength;
    }

    public void setTimeLength(String timeLength) {
        this.timeLength = timeLength;
    }

    public String getHeadImage() {
        return headImage;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public int getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(int teacherId) {
        this.teacherId = teacherId;
    }
}
