/*
 * Holds one page of the course list as received: records carries the page's courses, and size and
 * total are two numbers passed through plain getters and setters.
 */
package com.lorrebex.app.teacher.bean.course;

import com.lorrebex.app.teacher.bean.course.info.CourseListSingleBean;

import java.util.List;

/**
 * One page of the course list.
 */
public class CourselistBean {

    private List<CourseListSingleBean> records;
    private int size;
    private int total;

    public List<CourseListSingleBean> getRecords() {
        return records;
    }

    public void setRecords(List<CourseListSingleBean> records) {
        this.records = records;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
