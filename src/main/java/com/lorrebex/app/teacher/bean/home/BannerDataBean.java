/*
 * Wraps a list of BannerData entries. The list is null until set and is returned by reference.
 */
package com.lorrebex.app.teacher.bean.home;

import java.util.List;

/**
 * One page of banners.
 */
public class BannerDataBean {

    private List<BannerData> records;

    public List<BannerData> getRecords() {
        return records;
    }

    public void setRecords(List<BannerData> records) {
        this.records = records;
    }
}
