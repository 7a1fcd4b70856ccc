/*
 * Wraps one page of monthly salary records with its page size; unlike the lesson salary page, it
 * carries no total count.
 */
package com.lorrebex.app.teacher.bean.user.salary;

import java.util.List;

/**
 * One page of monthly salaries.
 */
public class SalaryBean {

    private List<SalaryRecordsBean> records;
    private int size;

    public List<SalaryRecordsBean> getRecords() {
        return records;
    }

    public void setRecords(List<SalaryRecordsBean> records) {
        this.records = records;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }
}
