/*
 * Holds five lesson counters as private ints with getters and setters: unread announcements, and
 * lessons in progress, waiting to start, waiting for a comment and unfinished.
 */
package com.lorrebex.app.teacher.bean.response;

public class CourseCountResponse {

	/**
	 * 未阅读课程安排通知数量
	 */
	private int unReadAnnouncementTotal;

	/**
	 * 授课中
	 */
	private int processLessonTotal;

	/**
	 * 待开课
	 */
	private int initLessonTotal;

	/**
	 * 待评价
	 */
	private int unCommentLessonTotal;

	/**
	 * 未完结
	 */
	private int unFinishLessonTotal;

	/**
	 * Every counter is a primitive int, so a counter never set stays 0 rather than null, and a
	 * caller cannot tell an unset count from a real zero.
	 */
	public int getInitLessonTotal() {
		return initLessonTotal;
	}

	public void setInitLessonTotal(int initLessonTotal) {
		this.initLessonTotal = initLessonTotal;
	}

	public int getProcessLessonTotal() {
		return processLessonTotal;
	}

	public void setProcessLessonTotal(int processLessonTotal) {
		this.processLessonTotal = processLessonTotal;
	}

	public int getUnCommentLessonTotal() {
		return unCommentLessonTotal;
	}

	public void setUnCommentLessonTotal(int unCommentLessonTotal) {
		this.unCommentLessonTotal = unCommentLessonTotal;
	}

	public int getUnFinishLessonTotal() {
		return unFinishLessonTotal;
	}

	public void setUnFinishLessonTotal(int unFinishLessonTotal) {
		this.unFinishLessonTotal = unFinishLessonTotal;
	}

	public int getUnReadAnnouncementTotal() {
		return unReadAnnouncementTotal;
	}

	public void setUnReadAnnouncementTotal(int unReadAnnouncementTotal) {
		this.unReadAnnouncementTotal = unReadAnnouncementTotal;
	}

}
