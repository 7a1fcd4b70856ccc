/*
 * Builds a tree of options: each node has an id, a name, a pharse_id and a list of child nodes of
 * the same class.
 */
package com.lorrebex.app.teacher.bean.course.info;

import java.util.List;

/**
 * A node of the grade/edition option tree.
 */
public class OptionNode {

    private int id;
    private String name;
    private int pharse_id;
    /**
     * Null until set, so leaf checks must handle null as well as an empty list.
     */
    private List<OptionNode> optionNodeList;

    /**
     * Leaves id and pharse_id at 0 and both name and the child list null.
     */
    public OptionNode() {
    }

    /**
     * Leaves pharse_id at 0 and the child list null. Use the three-argument form when pharse_id
     * matters.
     */
    public OptionNode(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public OptionNode(int id, String name, int pharse_id) {
        this.id = id;
        this.name = name;
        this.pharse_id = pharse_id;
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

    public int getPharse_id() {
        return pharse_id;
    }

    public void setPharse_id(int pharse_id) {
        this.pharse_id = pharse_id;
    }

    public List<OptionNode> getOptionNodeList() {
        return optionNodeList;
    }

    public void setOptionNodeList(List<OptionNode> optionNodeList) {
        this.optionNodeList = optionNodeList;
    }
}
