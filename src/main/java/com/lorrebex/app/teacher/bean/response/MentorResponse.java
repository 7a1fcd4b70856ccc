/*
 * Pairs one student with the teacher and a subject, plus a grade, a date text, the remaining hours
 * and two labels. Its compareTo lets a list of these be sorted so that entries of the same subject
 * sit together, ordered by student id within each subject. The nested TeacherBean holds the
 * teacher's id and name.
 */
package com.lorrebex.app.teacher.bean.response;

import com.lorrebex.app.teacher.bean.user.info.StudentBean;

/**
 * One student of the teacher in one subject. avail is the number of lesson hours left.
 */
public class MentorResponse implements Comparable<MentorResponse> {

    private StudentBean student;
    private TeacherBean teacher;
    private int subject;
    private int grade;
    private String dateTime;
    /**
     * A double, so a fractional number of hours such as 1.5 can be held.
     */
    private double avail;
    private String roleName;
    private String addLessonCount;
    private String o2oPriceLabel;

    public StudentBean getStudent() {
        return student;
    }

    public void setStudent(StudentBean student) {
        this.student = student;
    }

    public TeacherBean getTeacher() {
        return teacher;
    }

    public void setTeacher(TeacherBean teacher) {
        this.teacher = teacher;
    }

    public int getSubject() {
        return subject;
    }

    public void setSubject(int subject) {
        this.subject = subject;
    }

    public int getGrade() {
        return grade;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public double getAvail() {
        return avail;
    }

    public void setAvail(double avail) {
        this.avail = avail;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getAddLessonCount() {
        return addLessonCount;
    }

    public void setAddLessonCount(String addLessonCount) {
        this.addLessonCount = addLessonCount;
    }

    public String getO2oPriceLabel() {
        return o2oPriceLabel;
    }

    public void setO2oPriceLabel(String o2oPriceLabel) {
        this.o2oPriceLabel = o2oPriceLabel;
    }

    /**
     * Orders by subject, then by student id.
     */
    @Override
    public int compareTo(MentorResponse o) {
        // Subjects are compared with explicit branches rather than by subtraction, so large or
        // negative codes cannot overflow; subject 2 against subject 5 gives -1.
        if (subject != o.subject) {
            return subject < o.subject ? -1 : 1;
        }
        // A missing student counts as id 0, so within one subject an entry with no student sorts
        // before any student with a positive id, and no NullPointerException is thrown.
        int a = student == null ? 0 : student.getId();
        int b = o.student == null ? 0 : o.student.getId();
        // Equal subjects and equal student ids give 0; for example, two entries for subject 3 and
        // student 12.
        return a < b ? -1 : (a == b ? 0 : 1);
    }

    /**
     * Static, so it can be created without an enclosing MentorResponse.
     */
    public static class TeacherBean {

        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
