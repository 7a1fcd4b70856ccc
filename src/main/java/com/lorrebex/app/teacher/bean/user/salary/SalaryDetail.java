/*
 * Holds a lesson price and level as strings plus a list of TeacherSalaryDetailDTOBean entries; all
 * three are plain accessor-backed fields with no conversion or checks.
 */
package com.lorrebex.app.teacher.bean.user.salary;

import java.util.List;

public class SalaryDetail {

    private String lessonPrice;
    private String level;
    /**
     * Null until set; the getter returns the stored reference, so edits to the returned list
     * change this bean's data.
     */
    private List<TeacherSalaryDetailDTOBean> teacherSalaryDetailDTO;

    public String getLessonPrice() {
        return lessonPrice;
    }

    public void setLessonPrice(String lessonPrice) {
        this.lessonPrice = lessonPrice;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public List<TeacherSalaryDetailDTOBean> getTeacherSalaryDetailDTO() {
        return teacherSalaryDetailDTO;
    }

    public void setTeacherSalaryDetailDTO(List<TeacherSalaryDetailDTOBean> teacherSalaryDetailDTO) {
        this.teacherSalaryDetailDTO = teacherSalaryDetailDTO;
    }

}
