package com.lorrebex.app.teacher.base;

/**
 * 基类 M
 */
public interface BaseModel {
}
