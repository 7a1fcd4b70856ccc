package com.lorrebex.app.teacher.eventbus.course;

/**
 * 删除课程，刷新数据
 */

public class DelateRefreshCourseEvent {
}
