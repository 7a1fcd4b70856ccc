/*
 * Maps a training video to a DBFlow table in AppDatabase; extending BaseModel gives each instance
 * save, update and delete against that table. id is the primary key, and the four annotated
 * private fields are the other columns.
 */
package com.lorrebex.app.teacher.bean.video;

import com.lorrebex.app.teacher.sql.AppDatabase;
import com.raizlabs.android.dbflow.annotation.Column;
import com.raizlabs.android.dbflow.annotation.PrimaryKey;
import com.raizlabs.android.dbflow.annotation.Table;
import com.raizlabs.android.dbflow.structure.BaseModel;

/**
 * 培训视频，存入本地数据库，记录观看状态与进度
 */
@Table(database = AppDatabase.class)
public class VideoBean extends BaseModel {
    @PrimaryKey
    public Long id;
    @Column
    private String title;//标题
    @Column
    private String link;//视频地址
    @Column
    private int status;//0 未看，1 观看中，2 已完成
    @Column
    private int duration;//已观看到的位置

    public Long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }
}
