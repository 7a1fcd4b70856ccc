/*
 * Holds one homework count, set through the setter because only the default constructor exists;
 * until then it reads zero.
 */
package com.lorrebex.app.teacher.eventbus.home.homework;

/**
 * 作业数量
 */

public class HomeworkNumEvent {
    private int homeworkNum;

    public int getHomeworkNum() {
        return homeworkNum;
    }

    public void setHomeworkNum(int homeworkNum) {
        this.homeworkNum = homeworkNum;
    }
}
