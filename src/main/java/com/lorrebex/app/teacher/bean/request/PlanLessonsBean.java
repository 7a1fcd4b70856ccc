/*
 * Describes one lesson plan as a mutable bean: its id, title, content, lesson count, durations,
 * start and end times, price label and flags. Start and end times are kept as Strings exactly as
 * given and are never parsed here. A token travels in the same object as the plan data.
 */
package com.lorrebex.app.teacher.bean.request;

public class PlanLessonsBean {

	/**
	 * Class hours and time length are doubles, so a fractional value such as 1.5 is kept as given.
	 */
	private double classHour;//课时
	private String endTime;//	结束时间
	private String priceLabel;//	方案标签
	private String token;
	private boolean updated;
	private boolean isUsed;//	是否使用
	private String timeSpace;//	时间段
	private int lessonId;//	课程方案id
	/**
	 * isOld is an int flag, not a boolean, unlike isUsed and updated.
	 */
	private int isOld;
	private String lessonContent;//	课程内容
	private int lessonNum;//	授课节数
	private String startTime;//	开始时间
	private double timeLength;//	授课时长
	private String title;//	授课方案标题

	public int getIsOld() {
		return isOld;
	}

	public void setIsOld(int isOld) {
		this.isOld = isOld;
	}

	public double getClassHour() {
		return classHour;
	}

	public void setClassHour(double classHour) {
		this.classHour = classHour;
	}

	public String getEndTime() {
		return endTime;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	public String getPriceLabel() {
		return priceLabel;
	}

	public void setPriceLabel(String priceLabel) {
		this.priceLabel = priceLabel;
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	/**
	 * Both isUsed()/setUsed and isIsUsed()/setIsUsed read and write the same isUsed field. Under
	 * bean naming the field therefore shows as both a used and an isUsed property, and the two
	 * always hold one shared value.
	 */
	public boolean isUsed() {
		return isUsed;
	}

	public void setUsed(boolean isUsed) {
		this.isUsed = isUsed;
	}

	public boolean isUpdated() {
		return updated;
	}

	public void setUpdated(boolean updated) {
		this.updated = updated;
	}

	public String getTimeSpace() {
		return timeSpace;
	}

	public void setTimeSpace(String timeSpace) {
		this.timeSpace = timeSpace;
	}

	public int getLessonId() {
		return lessonId;
	}

	public void setLessonId(int lessonId) {
		this.lessonId = lessonId;
	}

	public boolean isIsUsed() {
		return isUsed;
	}

	public void setIsUsed(boolean isUsed) {
		this.isUsed = isUsed;
	}

	public String getLessonContent() {
		return lessonContent;
	}

	public void setLessonContent(String lessonContent) {
		this.lessonContent = lessonContent;
	}

	public int getLessonNum() {
		return lessonNum;
	}

	public void setLessonNum(int lessonNum) {
		this.lessonNum = lessonNum;
	}

	public String getStartTime() {
		return startTime;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	public double getTimeLength() {
		return timeLength;
	}

	public void setTimeLength(double timeLength) {
		this.timeLength = timeLength;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

}
