/*
 * Empty class with no fields or methods, so only its type can tell an instance apart.
 */
package com.lorrebex.app.teacher.eventbus.webview;

public class ShareSucEvent {
}
