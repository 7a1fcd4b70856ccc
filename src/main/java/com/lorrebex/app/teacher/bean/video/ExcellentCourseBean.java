/*
 * Wraps one page of a tag's videos with the ExcellentVideo records, the page size and the total
 * count. All three are plain properties with no checks, so records may be null until set.
 */
package com.lorrebex.app.teacher.bean.video;

import java.util.List;

/**
 * One page of videos of a tag.
 */
public class ExcellentCourseBean {

    private List<ExcellentVideo> records;
    private int size;
    private int total;

    public List<ExcellentVideo> getRecords() {
        return records;
    }

    public void setRecords(List<ExcellentVideo> records) {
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
