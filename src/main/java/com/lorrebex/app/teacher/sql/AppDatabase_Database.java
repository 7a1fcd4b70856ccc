/*
 * Registers the table adapters with DBFlow's holder on construction and reports the name and
 * version from AppDatabase's constants.
 */
package com.lorrebex.app.teacher.sql;

import com.lorrebex.app.teacher.bean.teacher.EvaluationBean_Table;
import com.lorrebex.app.teacher.bean.video.VideoBean_Table;
import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;

/**
 * DBFlow definition of AppDatabase: its file name, version and the adapters of its tables.
 */
public final class AppDatabase_Database extends DatabaseDefinition {

  public AppDatabase_Database(DatabaseHolder holder) {
    // Each adapter is built with this definition and registered in holder; the three here are the
    // user, evaluation and video tables.
    addModelAdapter(new SqlUserInfo_Table(this), holder);
    addModelAdapter(new EvaluationBean_Table(this), holder);
    addModelAdapter(new VideoBean_Table(this), holder);
  }

  @Override
  public final String getDatabaseName() {
    return AppDatabase.NAME;
  }

  @Override
  public final int getDatabaseVersion() {
    return AppDatabase.VERSION;
  }
}
