package com.lorrebex.app.teacher.bean.request;

/**
 * Request body saving one profile feature entry; id is that of the entry replaced.
 */
public class MoreInfoRequest {

    private int id;
    private String category;
    private String content;

    public int getId() {
        return id;
    }

    public void setId(int id) {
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
