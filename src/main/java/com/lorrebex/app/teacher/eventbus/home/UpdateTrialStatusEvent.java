/*
 * Empty signal event whose explicit no-argument constructor sets nothing.
 */
package com.lorrebex.app.teacher.eventbus.home;

public class UpdateTrialStatusEvent {

    public UpdateTrialStatusEvent() {

    }
}
