/*
 * Carries no data, so the event's class alone is the whole signal to a receiver.
 */
package com.lorrebex.app.teacher.eventbus.course;

public class CourseListEvent {
}
