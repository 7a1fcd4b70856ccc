/*
 * Models one tree node. Each instance holds its own code, id, name, parent id, count and key, plus
 * a list of child nodes of the same class, so a whole hierarchy is reached by walking children
 * down from its roots.
 */
package com.lorrebex.app.teacher.bean.course.info;

import java.util.List;

/**
 * A chapter or knowledge point; children nest the same type.
 */
public class ChapterChildBean {

    private String code;
    private int id;
    private String name;
    /**
     * pid is a plain int, so a node whose parent was never set reads 0.
     */
    private int pid;
    private int num;
    private String keyStr;
    /**
     * Null until set and possibly empty for a leaf, so any walk over the tree must check both
     * before recursing.
     */
    private List<ChapterChildBean> children;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getKeyStr() {
        return keyStr;
    }

    public void setKeyStr(String keyStr) {
        this.keyStr = keyStr;
    }

    public List<ChapterChildBean> getChildren() {
        return children;
    }

    public void setChildren(List<ChapterChildBean> children) {
        this.children = children;
    }
}
