/*
 * Describes one option with int ids for subject, chapterF, pharseId and grade, a grade name, and
 * two comma lists of edition ids and names. Every accessor only reads or writes its field.
 */
package com.lorrebex.app.teacher.bean.course.info;

/**
 * One grade/edition option of the question bank. editionIds and editionNames are comma lists read by the same index.
 */
public class OptionListBean {

    private int subjectId;
    private int chapterF;
    private int pharseId;
    private int gradeId;
    private String gradeName;
    /**
     * Kept as one string. After splitting on commas, entry i pairs with entry i of editionNames,
     * so ids "3,7" with names "A,B" give 3 with A and 7 with B.
     */
    private String editionIds;
    /**
     * Nothing here checks that both lists have the same number of entries. If the counts differ,
     * indexing the shorter list past its end fails.
     */
    private String editionNames;

    public int getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
    }

    public int getChapterF() {
        return chapterF;
    }

    public void setChapterF(int chapterF) {
        this.chapterF = chapterF;
    }

    public int getPharseId() {
        return pharseId;
    }

    public void setPharseId(int pharseId) {
        this.pharseId = pharseId;
    }

    public int getGradeId() {
        return gradeId;
    }

    public void setGradeId(int gradeId) {
        this.gradeId = gradeId;
    }

    public String getGradeName() {
        return gradeName;
    }

    public void setGradeName(String gradeName) {
        this.gradeName = gradeName;
    }

    public String getEditionIds() {
        return editionIds;
    }

    public void setEditionIds(String editionIds) {
        this.editionIds = editionIds;
    }

    public String getEditionNames() {
        return editionNames;
    }

    public void setEditionNames(String editionNames) {
        this.editionNames = editionNames;
    }
}
