/*
 * Holds one page of announcement records along with two counts, size and total, stored as given
 * with nothing derived.
 */
package com.lorrebex.app.teacher.bean.user;

import com.lorrebex.app.teacher.bean.home.RecordsBean;

import java.util.List;

/**
 * One page of announcements.
 */
public class AnnouncementBean {

    /**
     * Null until set; size and total are stored separately and are not computed from this list.
     */
    private List<RecordsBean> records;
    private int size;
    private int total;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public void setRecords(List<RecordsBean> records) {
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
