package com.lorrebex.app.teacher.bean.video;

import java.util.List;

/**
 * One page of the videos of the teacher test.
 */
public class TestVideoBean {

    private List<VideoBean> records;

    public List<VideoBean> getRecords() {
        return records;
    }

    public void setRecords(List<VideoBean> records) {
        this.records = records;
    }
}
