/*
 * Callbacks MentorFragment sets on its adapter, for taps on a student's teaching plan or stage
 * summary.
 */
package com.lorrebex.app.teacher.fragment.user.student;

import com.lorrebex.app.teacher.bean.user.student.StudentBeanWrap;

public interface OnItemClickListener {

    void onTeacherPlanItemClick(StudentBeanWrap studentBeanWrap, int teacherNumber, String subject);

    void onStageSummaryItemClick(StudentBeanWrap studentBeanWrap);
}
