// Stand-in for DBFlow's Where: a SELECT or UPDATE with its conditions joined by AND; every value
// is bound as a parameter.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import java.util.ArrayList;
import java.util.List;

public class Where<T> {

    private final Class<T> table;
    private final String head;
    private final List<Object> headArgs;
    private final SQLOperator[] conditions;

    Where(Class<T> table, String head, List<Object> headArgs, SQLOperator... conditions) {
        this.table = table;
        this.head = head;
        this.headArgs = headArgs;
        this.conditions = conditions;
    }

    /**
     * Every value is bound to a '?' parameter here, where DBFlow writes values into the SQL text
     * as escaped literals.
     */
    private String sql(String start, List<Object> args) {
        StringBuilder sql = new StringBuilder(start);
        for (int i = 0; i < conditions.length; i++) {
            sql.append(i == 0 ? " WHERE " : " AND ");
            conditions[i].appendConditionToQuery(sql, args);
        }
        return sql.toString();
    }

    private static DatabaseStatement compile(DatabaseWrapper wrapper, String sql, List<Object> args) {
        DatabaseStatement statement = wrapper.compileStatement(sql);
        for (int i = 0; i < args.size(); i++) {
            statement.bindValue(i + 1, args.get(i));
        }
        return statement;
    }

    private DatabaseWrapper database() {
        return FlowManager.getWritableDatabaseForTable(table);
    }

    public List<T> queryList() {
        List<Object> args = new ArrayList<>(headArgs);
        ModelAdapter<T> adapter = FlowManager.getModelAdapter(table);
        List<T> models = new ArrayList<>();
        try (FlowCursor cursor = database().rawQuery(sql(head, args), args)) {
            while (cursor.moveToNext()) {
                T model = adapter.newInstance();
                adapter.loadFromCursor(cursor, model);
                models.add(model);
            }
        }
        return models;
    }

    /** The first matching row, or null when none matches. */
    public T querySingle() {
        List<T> models = queryList();
        return models.isEmpty() ? null : models.get(0);
    }

    /** Whether any row of the table matches the conditions. */
    public boolean hasData(DatabaseWrapper wrapper) {
        List<Object> args = new ArrayList<>();
        String sql = sql("SELECT COUNT(*) FROM " + FlowManager.getModelAdapter(table).getTableName(), args);
        DatabaseStatement statement = compile(wrapper, sql, args);
        try {
            return statement.simpleQueryForLong() > 0;
        } finally {
            statement.close();
        }
    }

    /** Runs the statement (an UPDATE) on the table's database. */
    public void execute() {
        List<Object> args = new ArrayList<>(headArgs);
        DatabaseStatement statement = compile(database(), sql(head, args), args);
        try {
            statement.executeUpdateDelete();
        } finally {
            statement.close();
        }
    }
}
