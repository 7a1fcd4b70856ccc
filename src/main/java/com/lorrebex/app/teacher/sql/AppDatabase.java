/*
 * Declares the DBFlow database name and schema version that the table classes and the definition
 * refer to.
 */
package com.lorrebex.app.teacher.sql;

import com.raizlabs.android.dbflow.annotation.Database;

/**
 * 本地数据库：登录用户信息、评测题目与培训视频
 */
@Database(name = AppDatabase.NAME, version = AppDatabase.VERSION)
public class AppDatabase {
    public static final String NAME = "TeacherDatabase";
    public static final int VERSION = 1;
}
