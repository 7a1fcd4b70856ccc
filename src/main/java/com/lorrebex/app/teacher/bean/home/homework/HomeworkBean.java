/*
 * Holds a list of nested RecordsBean items, each describing one homework: its id, lesson token,
 * content, subject code, closing time, student name, grade and two counts. The outer class only
 * stores and returns the list; nothing is computed or checked.
 */
package com.lorrebex.app.teacher.bean.home.homework;

import java.util.List;

/**
 * One page of homework.
 */
public class HomeworkBean {

    /**
     * Null until set, and returned by reference.
     */
    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    /**
     * A static nested class with the same simple name as the RecordsBean in the home package but a
     * different type, so imports must pick the right one.
     */
    public static class RecordsBean {

        private int homeworkId;
        private String lessonToken;
        private String content;
        private int subject;
        /**
         * A string that is not parsed into a time here.
         */
        private String closeTime;
        private String stuName;
        /**
         * grade is a String here, while subject is an int code.
         */
        private String grade;
        /**
         * number and rightCount are plain ints that default to 0. Any ratio of the two is left to
         * callers, who must guard against a number of 0 before dividing.
         */
        private int number;
        private int rightCount;

        public int getHomeworkId() {
            return homeworkId;
        }

        public void setHomeworkId(int homeworkId) {
            this.homeworkId = homeworkId;
        }

        public String getLessonToken() {
            return lessonToken;
        }

        public void setLessonToken(String lessonToken) {
            this.lessonToken = lessonToken;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getSubject() {
            return subject;
        }

        public void setSubject(int subject) {
            this.subject = subject;
        }

        public String getCloseTime() {
            return closeTime;
        }

        public void setCloseTime(String closeTime) {
            this.closeTime = closeTime;
        }

        public String getStuName() {
            return stuName;
        }

        public void setStuName(String stuName) {
            this.stuName = stuName;
        }

        public String getGrade() {
            return grade;
        }

        public void setGrade(String grade) {
            this.grade = grade;
        }

        public int getNumber() {
            return number;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public int getRightCount() {
            return rightCount;
        }

        public void setRightCount(int rightCount) {
            this.rightCount = rightCount;
        }
    }
}
