// Stand-in for DBFlow's SQLOperator: a piece of a WHERE or SET clause, written with '?' for each
// value, which is added to the argument list.
package com.raizlabs.android.dbflow.sql.language;

import java.util.List;

public interface SQLOperator {

    void appendConditionToQuery(StringBuilder sql, List<Object> args);
}
