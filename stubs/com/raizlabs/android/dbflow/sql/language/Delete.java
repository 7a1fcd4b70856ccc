// Stand-in for DBFlow's Delete: only Delete.table, which empties a model's table.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.config.FlowManager;

public class Delete {

    public static <T> void table(Class<T> table) {
        FlowManager.getWritableDatabaseForTable(table)
                .execSQL("DELETE FROM " + FlowManager.getModelAdapter(table).getTableName());
    }
}
