/*
 * Holds one profile entry's id, category and text, all as Strings.
 */
package com.lorrebex.app.teacher.bean.user.info;

/**
 * One profile feature entry. category: 1 strengths, 2 contests, 3 personal honours, 4 group honours, 6 results.
 */
public class FeatureInfo {

    /**
     * id is a String here, while MoreInfoRequest carries it as an int.
     */
    private String id;
    private String category;
    private String content;

    /**
     * Leaves every field null.
     */
    public FeatureInfo() {
    }

    /**
     * Sets only content, leaving id and category null.
     */
    public FeatureInfo(String content) {
        this.content = content;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
