/*
 * Empty signal event that carries no data beyond its class.
 */
package com.lorrebex.app.teacher.eventbus.main;

public class RefershTraceInfoDataEvent {
}
