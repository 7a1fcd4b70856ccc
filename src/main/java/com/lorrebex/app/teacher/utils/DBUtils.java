/*
 * Returns the single stored SqlUserInfo row through a DBFlow query, first creating and saving an
 * empty one when the table has none.
 */
package com.lorrebex.app.teacher.utils;

import com.lorrebex.app.teacher.sql.SqlUserInfo;
import com.lorrebex.fudaojunlib.utils.LibUtils;
import com.raizlabs.android.dbflow.sql.language.Select;

public class DBUtils {

    public static SqlUserInfo getSqlUserInfo() {
        SqlUserInfo sqlUserInfo = new Select().from(SqlUserInfo.class).querySingle();
        // Saving here means later calls find this same row.
        if (sqlUserInfo == null) {
            sqlUserInfo = new SqlUserInfo();
            sqlUserInfo.save();
        }
        LibUtils.myLog("getSqlUserInfo " + sqlUserInfo.toString());
        return sqlUserInfo;
    }
}
