package com.lorrebex.app.teacher.eventbus.course.info;

/**
 * 知识点选完之后，回调用
 */

public class KnowledgeSelectEvent {
    //返回的信息
    private String chapter;
    //是否选择上
    private boolean select;
}
