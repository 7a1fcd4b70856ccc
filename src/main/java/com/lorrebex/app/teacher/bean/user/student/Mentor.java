package com.lorrebex.app.teacher.bean.user.student;

import com.lorrebex.app.teacher.bean.teacher.Subject;

import java.util.ArrayList;
import java.util.List;

/**
 * The teacher's students of one subject. The fields are public and also have accessors; the
 * student list starts empty so callers can add to it at once.
 */
public class Mentor {
    public Subject subject;
    public List<StudentBeanWrap> studentBeanWraps = new ArrayList<>();

    public Subject getSubject() {
        return subject;
    }

    public void setSubject(Subject subject) {
        this.subject = subject;
    }

    public List<StudentBeanWrap> getStudentBeanWraps() {
        return studentBeanWraps;
    }

    public void setStudentBeanWraps(List<StudentBeanWrap> studentBeanWraps) {
        this.studentBeanWraps = studentBeanWraps;
    }
}
