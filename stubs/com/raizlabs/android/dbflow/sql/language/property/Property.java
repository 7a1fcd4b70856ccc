// Stand-in for DBFlow's Property: a typed column whose eq/is give a "`column`=?" condition.
package com.raizlabs.android.dbflow.sql.language.property;

import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.Operator;

public class Property<T> implements IProperty {

    private final String nameAsKey;

    /**
     * The table argument is ignored here; DBFlow keeps it as the property's table.
     */
    public Property(Class<?> table, String columnName) {
        this.nameAsKey = QueryBuilder.quoteIfNeeded(columnName);
    }

    @Override
    public String getNameAsKey() {
        return nameAsKey;
    }

    public Operator<T> eq(T value) {
        return new Operator<>(nameAsKey, "=", value);
    }

    public Operator<T> is(T value) {
        return eq(value);
    }
}
