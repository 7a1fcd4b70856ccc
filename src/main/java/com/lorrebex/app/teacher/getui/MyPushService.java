/*
 * Empty subclass of the Getui PushService that keeps all inherited behaviour.
 */
package com.lorrebex.app.teacher.getui;

import com.igexin.sdk.PushService;

public class MyPushService extends PushService {
}
