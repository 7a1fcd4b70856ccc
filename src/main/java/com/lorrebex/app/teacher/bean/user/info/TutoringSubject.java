/*
 * Holds one subject name with a list of section names, set and read as given.
 */
package com.lorrebex.app.teacher.bean.user.info;

import java.util.List;

/**
 * A subject the teacher tutors, with its school sections.
 */
public class TutoringSubject {

    private String subjectName;
    /**
     * The setter keeps the list by reference, and the field stays null until it is set.
     */
    private List<String> sectionName;

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public List<String> getSectionName() {
        return sectionName;
    }

    public void setSectionName(List<String> sectionName) {
        this.sectionName = sectionName;
    }
}
