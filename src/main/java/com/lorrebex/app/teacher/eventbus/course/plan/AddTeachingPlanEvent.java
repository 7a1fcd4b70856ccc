package com.lorrebex.app.teacher.eventbus.course.plan;

/**
 * 录入计划时进行的操作事件
 */

public class AddTeachingPlanEvent {
}
