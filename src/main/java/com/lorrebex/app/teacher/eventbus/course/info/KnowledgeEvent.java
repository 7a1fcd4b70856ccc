/*
 * Bundles an index with a string from an add or edit step. The constructor sets both values, and
 * the setters let a holder change either one after the event is created.
 */
package com.lorrebex.app.teacher.eventbus.course.info;

/**
 * 添加修改知识点模块事件
 */

public class KnowledgeEvent {

    //索引
    private int mIndex;
    //添加或编辑过来的字符串
    private String mAddString;

    public int getIndex() {
        return mIndex;
    }

    public void setIndex(int mIndex) {
        this.mIndex = mIndex;
    }

    public String getAddString() {
        return mAddString;
    }

    public void setAddString(String mAddString) {
        this.mAddString = mAddString;
    }


    /**
     * There is no no-argument constructor, so every instance starts with both the index and the
     * string supplied.
     */
    public KnowledgeEvent(int mIndex, String mAddString) {
        this.mIndex = mIndex;
        this.mAddString = mAddString;
    }
}
