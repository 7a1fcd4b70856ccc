/*
 * Holds no fields, so only the event's class carries meaning to a receiver.
 */
package com.lorrebex.app.teacher.eventbus.home;

public class CourseRefershDataEvent {
}
