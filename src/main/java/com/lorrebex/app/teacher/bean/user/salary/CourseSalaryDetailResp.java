/*
 * Holds one page of lesson salary details from the server, with the records, the page size and the
 * lesson total. Every field is a plain property set and read through accessors with no checks.
 */
package com.lorrebex.app.teacher.bean.user.salary;

import java.util.List;

/**
 * One page of lesson salaries; total is the number of lessons.
 */
public class CourseSalaryDetailResp {

    private List<CourseSalaryDetail> records;
    private int size;
    private int total;

    public List<CourseSalaryDetail> getRecords() {
        return records;
    }

    public void setRecords(List<CourseSalaryDetail> records) {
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
