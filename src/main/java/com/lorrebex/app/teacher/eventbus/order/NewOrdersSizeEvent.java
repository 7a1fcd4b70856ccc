package com.lorrebex.app.teacher.eventbus.order;

/**
 * Number of new orders, shown as the badge of the new-orders tab.
 */
public class NewOrdersSizeEvent {
    private int size;

    public NewOrdersSizeEvent(int size) {
        this.size = size;
    }

    public int getSize() {
        return size;
    }
}
