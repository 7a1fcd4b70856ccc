package com.lorrebex.app.teacher.bean.course.info;

/**
 * Abnormal state of a lesson; type "2" asks the teacher to report it.
 */
public class AbsNormalTypeBean {

    private String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
