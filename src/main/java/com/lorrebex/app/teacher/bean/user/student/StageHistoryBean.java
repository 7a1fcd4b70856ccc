/*
 * Wraps one page of a student's stage summaries as a list of StageHistory; records stays null
 * until setRecords is called.
 */
package com.lorrebex.app.teacher.bean.user.student;

import java.util.List;

/**
 * One page of stage summaries.
 */
public class StageHistoryBean {

    private List<StageHistory> records;

    public List<StageHistory> getRecords() {
        return records;
    }

    public void setRecords(List<StageHistory> records) {
        this.records = records;
    }
}
