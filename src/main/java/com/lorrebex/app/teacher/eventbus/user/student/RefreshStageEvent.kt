package com.lorrebex.app.teacher.eventbus.user.student

/**
 * 刷新学段列表
 */
class RefreshStageEvent {
}
