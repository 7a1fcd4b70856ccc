/*
 * Carries a position, a read state as an int and a type.
 */
package com.lorrebex.app.teacher.eventbus.user;

public class AnnouncementStateEvent {

    //对应的序号位置
    public int postion;
    //看过或者没看
    public int read;
    public int type;

    public AnnouncementStateEvent(int postion, int read) {
        this.read = read;
        this.postion = postion;
    }

    /**
     * The argument order differs from the two-argument constructor, with read first and postion
     * second; that constructor leaves type at zero.
     */
    public AnnouncementStateEvent(int read, int postion, int type) {
        this.read = read;
        this.postion = postion;
        this.type = type;
    }
}
