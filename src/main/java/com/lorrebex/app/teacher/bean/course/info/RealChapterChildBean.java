/*
 * Carries the same six scalar fields as ChapterChildBean but no children list, so one instance
 * stands for a single node without its subtree.
 */
package com.lorrebex.app.teacher.bean.course.info;

/**
 * A chapter or knowledge point flattened out of the ChapterChildBean tree.
 */
public class RealChapterChildBean {

    private String code;
    private int id;
    private String name;
    private int pid;
    private int num;
    private String keyStr;

    /**
     * Leaves code, name and keyStr null and id, pid and num at 0.
     */
    public RealChapterChildBean() {
    }

    /**
     * Sets all six fields in the order code, id, name, pid, num, keyStr. Because id, pid and num
     * are all ints, passing them in the wrong order still compiles and silently stores swapped
     * values.
     */
    public RealChapterChildBean(String code, int id, String name, int pid, int num, String keyStr) {
        this.code = code;
        this.id = id;
        this.name = name;
        this.pid = pid;
        this.num = num;
        this.keyStr = keyStr;
    }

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
}
