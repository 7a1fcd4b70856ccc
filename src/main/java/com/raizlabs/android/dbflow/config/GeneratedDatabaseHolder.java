package com.raizlabs.android.dbflow.config;

import com.lorrebex.app.teacher.sql.AppDatabase_Database;

/**
 * The app's databases, found by FlowManager.init under this name.
 */
public final class GeneratedDatabaseHolder extends DatabaseHolder {

  public GeneratedDatabaseHolder() {
    new AppDatabase_Database(this);
  }
}
