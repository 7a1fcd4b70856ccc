// Stand-in for DBFlow's DatabaseHolder: the map from model class to its database, filled by the
// app's GeneratedDatabaseHolder (com.raizlabs.android.dbflow.config, in the app's sources).
package com.raizlabs.android.dbflow.config;

import java.util.HashMap;
import java.util.Map;

public abstract class DatabaseHolder {

    final Map<Class<?>, DatabaseDefinition> databaseForTable = new HashMap<>();

    void putDatabaseForTable(Class<?> table, DatabaseDefinition database) {
        databaseForTable.put(table, database);
    }
}
