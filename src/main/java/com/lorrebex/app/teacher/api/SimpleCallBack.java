/*
 * Abstract, empty implementation of MyCallBack; subclasses must supply all three methods.
 */
package com.lorrebex.app.teacher.api;

public abstract class SimpleCallBack<T> implements MyCallBack<T> {

}
