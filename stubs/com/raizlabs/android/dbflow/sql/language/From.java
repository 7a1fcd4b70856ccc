// Stand-in for DBFlow's From: "SELECT ... FROM `table`", queried as it is or narrowed by where.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.config.FlowManager;

import java.util.ArrayList;
import java.util.List;

public class From<T> {

    private final Select select;
    private final Class<T> table;

    From(Select select, Class<T> table) {
        this.select = select;
        this.table = table;
    }

    public Where<T> where(SQLOperator... conditions) {
        String head = "SELECT " + select.columns + " FROM " + FlowManager.getModelAdapter(table).getTableName();
        return new Where<>(table, head, new ArrayList<>(), conditions);
    }

    public List<T> queryList() {
        return where().queryList();
    }

    public T querySingle() {
        return where().querySingle();
    }
}
