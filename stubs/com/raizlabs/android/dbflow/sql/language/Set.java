// Stand-in for DBFlow's Set: "UPDATE `table` SET `a`=?,`b`=?", its values bound as parameters.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.config.FlowManager;

import java.util.ArrayList;
import java.util.List;

public class Set<T> {

    private final Class<T> table;
    private final SQLOperator[] assignments;

    Set(Class<T> table, SQLOperator... assignments) {
        this.table = table;
        this.assignments = assignments;
    }

    public Where<T> where(SQLOperator... conditions) {
        StringBuilder head = new StringBuilder("UPDATE ")
                .append(FlowManager.getModelAdapter(table).getTableName()).append(" SET ");
        List<Object> args = new ArrayList<>();
        for (int i = 0; i < assignments.length; i++) {
            // Each assigned value is bound as a '?' parameter in args, while DBFlow writes the
            // values into the SQL text itself.
            if (i > 0) head.append(',');
            assignments[i].appendConditionToQuery(head, args);
        }
        return new Where<>(table, head.toString(), args, conditions);
    }
}
