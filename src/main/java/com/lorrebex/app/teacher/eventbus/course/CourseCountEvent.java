/*
 * Carries one CourseCountResponse in a public mutable field, so receivers read the response
 * directly without a getter.
 */
package com.lorrebex.app.teacher.eventbus.course;

import com.lorrebex.app.teacher.bean.response.CourseCountResponse;

public class CourseCountEvent {
    public CourseCountResponse courseCountResponse;

    public CourseCountEvent(CourseCountResponse courseCountResponse) {
        this.courseCountResponse = courseCountResponse;
    }
}
