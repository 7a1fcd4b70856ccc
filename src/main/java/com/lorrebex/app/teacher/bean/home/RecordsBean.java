/*
 * Holds one item as an id, a title, content, a creation time string and two int flags, all through
 * plain accessors.
 */
package com.lorrebex.app.teacher.bean.home;

/**
 * One announcement. isimportant 1 marks an important one; read 0 means unread.
 */
public class RecordsBean {

    private int id;
    private String title;
    private String content;
    private String create_at;
    /**
     * An int rather than a boolean, so values other than 0 and 1 are not ruled out, and an unset
     * field reads 0.
     */
    private int isimportant;
    /**
     * Because an unset field reads 0, an item counts as unread unless this is explicitly set.
     */
    private int read;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreate_at() {
        return create_at;
    }

    public void setCreate_at(String create_at) {
        this.create_at = create_at;
    }

    public int getIsimportant() {
        return isimportant;
    }

    public void setIsimportant(int isimportant) {
        this.isimportant = isimportant;
    }

    public int getRead() {
        return read;
    }

    public void setRead(int read) {
        this.read = read;
    }
}
