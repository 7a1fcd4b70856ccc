/*
 * Holds four lists: category, provinces and years as plain strings, and subjects as nested
 * SubjectsBean pairs of id and name.
 */
package com.lorrebex.app.teacher.bean.home.testpaper;

import java.util.List;

/**
 * The filter choices of the test paper list.
 */
public class TestPaperSelectBean {

    private List<String> category;
    private List<String> provinces;
    /**
     * Years are strings, so they sort as text unless parsed. All four lists are null until set.
     */
    private List<String> years;
    /**
     * Unlike the other three lists, each subject carries an id alongside its name.
     */
    private List<SubjectsBean> subjects;

    public List<String> getCategory() {
        return category;
    }

    public void setCategory(List<String> category) {
        this.category = category;
    }

    public List<String> getProvinces() {
        return provinces;
    }

    public void setProvinces(List<String> provinces) {
        this.provinces = provinces;
    }

    public List<String> getYears() {
        return years;
    }

    public void setYears(List<String> years) {
        this.years = years;
    }

    public List<SubjectsBean> getSubjects() {
        return subjects;
    }

    public void setSubjects(List<SubjectsBean> subjects) {
        this.subjects = subjects;
    }

    /**
     * A static nested pair of an int id and a display name; an unset id reads 0.
     */
    public static class SubjectsBean {

        private int subjectId;
        private String subjectName;

        public int getSubjectId() {
            return subjectId;
        }

        public void setSubjectId(int subjectId) {
            this.subjectId = subjectId;
        }

        public String getSubjectName() {
            return subjectName;
        }

        public void setSubjectName(String subjectName) {
            this.subjectName = subjectName;
        }
    }
}
