package com.lorrebex.app.teacher.eventbus.user.info;

/**
 * A photo taken for the ID card check: its path and whether it shows the front side.
 */
public class CheckIdCardEvent {
    private String path;
    private boolean isFront;

    public CheckIdCardEvent(String path, boolean isFront) {
        this.path = path;
        this.isFront = isFront;
    }

    public String getPath() {
        return path;
    }

    public boolean isFront() {
        return isFront;
    }
}
