package com.lorrebex.app.teacher.bean.api;

/**
 * The server's envelope around every answer: retcode 1 means success, msg is the server's text and
 * data the payload.
 */
public class CommenBean<T> {
    private int retcode;
    private String msg;
    private T data;

    public int getRetcode() {
        return retcode;
    }

    public void setRetcode(int retcode) {
        this.retcode = retcode;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
