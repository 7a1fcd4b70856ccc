/*
 * Callback for progress changes and for the start and end of touch tracking.
 */
package com.lorrebex.app.teacher.widget.video;

public interface IProgressChangeListener {
    void onProgressChanged(String position,long length);

    void onStartTrackingTouch();

    void onStopTrackingTouch();
}
