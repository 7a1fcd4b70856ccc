/*
 * Models a tag tree in which each node holds an id, a name, selected and unfold flags, and its
 * children in childrens, a list of the same type.
 */
package com.lorrebex.app.teacher.bean.user.info;

import java.util.List;

/**
 * A tag type with its tags (childrens). selected and unfold are 1 or 0.
 */
public class TagListBean {

    private int id;
    private String name;
    /**
     * Both flags are ints and read as 0 when never set.
     */
    private int selected;
    private int unfold;
    /**
     * Null until set, so code walking the tree must treat null as no children.
     */
    private List<TagListBean> childrens;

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

    public int getSelected() {
        return selected;
    }

    public void setSelected(int selected) {
        this.selected = selected;
    }

    public int getUnfold() {
        return unfold;
    }

    public void setUnfold(int unfold) {
        this.unfold = unfold;
    }

    public List<TagListBean> getChildrens() {
        return childrens;
    }

    public void setChildrens(List<TagListBean> childrens) {
        this.childrens = childrens;
    }
}
