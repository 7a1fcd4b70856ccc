package com.lorrebex.app.teacher.eventbus.teacher;

/**
 * 结束相应的Activity
 */

public class FinishActivityEvent {
}
