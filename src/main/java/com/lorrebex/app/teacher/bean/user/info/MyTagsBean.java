/*
 * Models a tree of tags in which each node has an id, a name, a validity flag and a modification
 * time, and beanList holds child nodes of the same type.
 */
package com.lorrebex.app.teacher.bean.user.info;

import java.util.List;

/**
 * A tag type with the chosen tags under it (beanList), or a single tag.
 */
public class MyTagsBean {

    private int id;
    private String name;
    private int isValid;
    private String modifyTime;
    /**
     * Null until set, so a walk over the tree should treat null as no children.
     */
    private List<MyTagsBean> beanList;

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

    public int getIsValid() {
        return isValid;
    }

    public void setIsValid(int isValid) {
        this.isValid = isValid;
    }

    public String getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
    }

    public List<MyTagsBean> getBeanList() {
        return beanList;
    }

    public void setBeanList(List<MyTagsBean> beanList) {
        this.beanList = beanList;
    }
}
