/*
 * Translates SqlUserInfo objects to and from rows of the SqlUserInfo table for DBFlow. The bind
 * methods fill the insert, update and delete statements whose SQL this class also returns.
 * loadFromCursor rebuilds an object from a query row, and getPrimaryConditionClause finds a row by
 * id. The static Property fields give query code typed column names.
 */
package com.lorrebex.app.teacher.sql;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

/**
 * DBFlow adapter for the SqlUserInfo table. Column order id, token, clienId, secretKey, account
 * is the same in ALL_COLUMN_PROPERTIES, the SQL strings and the bind indexes.
 */
public final class SqlUserInfo_Table extends ModelAdapter<SqlUserInfo> {

  public static final Property<Long> id = new Property<>(SqlUserInfo.class, "id");

  public static final Property<String> token = new Property<>(SqlUserInfo.class, "token");

  public static final Property<String> clienId = new Property<>(SqlUserInfo.class, "clienId");

  public static final Property<String> secretKey = new Property<>(SqlUserInfo.class, "secretKey");

  public static final Property<String> account = new Property<>(SqlUserInfo.class, "account");

  /**
   * getAllColumnProperties reports the columns in this array's order.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,token,clienId,secretKey,account};

  public SqlUserInfo_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<SqlUserInfo> getModelClass() {
    return SqlUserInfo.class;
  }

  @Override
  public final SqlUserInfo newInstance() {
    return new SqlUserInfo();
  }

  @Override
  public final Property getProperty(String name) {
    // quoteIfNeeded wraps a bare name in backticks, so both "token" and "`token`" match the quoted
    // case labels below.
    name = QueryBuilder.quoteIfNeeded(name);
    switch (name) {
      case "`id`":  return id;

      case "`token`":  return token;

      case "`clienId`":  return clienId;

      case "`secretKey`":  return secretKey;

      case "`account`":  return account;

      // An unknown name, such as a misspelled column, fails here rather than building a query on a
      // wrong column.
      default:  throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }

  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues contentValues,
      SqlUserInfo model) {
    contentValues.put("`id`", model.id);

    contentValues.put("`token`", model.token != null ? model.token : null);

    contentValues.put("`clienId`", model.clienId != null ? model.clienId : null);

    contentValues.put("`secretKey`", model.secretKey != null ? model.secretKey : null);

    contentValues.put("`account`", model.account != null ? model.account : null);

  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement databaseStatement,
      SqlUserInfo model, int start) {
    // start offsets every index so this row's values can follow other bound arguments; with start
    // 0 the indexes are 1 to 5, matching the five ? in getCompiledStatementQuery.
    databaseStatement.bindLong(1+start, model.id);

    databaseStatement.bindStringOrNull(2+start, model.token);

    databaseStatement.bindStringOrNull(3+start, model.clienId);

    databaseStatement.bindStringOrNull(4+start, model.secretKey);

    databaseStatement.bindStringOrNull(5+start, model.account);

  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement databaseStatement,
      SqlUserInfo model) {
    // Indexes 1 to 5 fill the SET list of getUpdateStatementQuery and 6 the WHERE id; since id is
    // bound to both, the row keeps its id.
    databaseStatement.bindLong(1, model.id);

    databaseStatement.bindStringOrNull(2, model.token);

    databaseStatement.bindStringOrNull(3, model.clienId);

    databaseStatement.bindStringOrNull(4, model.secretKey);

    databaseStatement.bindStringOrNull(5, model.account);

    databaseStatement.bindLong(6, model.id);

  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement databaseStatement,
      SqlUserInfo model) {
    // Binds the single ? of getDeleteStatementQuery, so only the row whose id matches is removed.
    databaseStatement.bindLong(1, model.id);

  }

  @Override
  public final void loadFromCursor(FlowCursor flowCursor,
      SqlUserInfo model) {
    // Columns are read by name, so the query's column order does not matter; a NULL or absent
    // column gives the getter's default.
    model.id = flowCursor.getLongOrDefault("id");

    model.token = flowCursor.getStringOrDefault("token");

    model.clienId = flowCursor.getStringOrDefault("clienId");

    model.secretKey = flowCursor.getStringOrDefault("secretKey");

    model.account = flowCursor.getStringOrDefault("account");

  }

  @Override
  public final boolean exists(SqlUserInfo model, DatabaseWrapper wrapper) {
    // Counts rows matching the id clause and is true when at least one exists; DBFlow uses this
    // check when saving.
    return SQLite.selectCountOf()
    .from(SqlUserInfo.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(SqlUserInfo model) {
    OperatorGroup clause = OperatorGroup.clause();
    // The id column alone identifies a row, matching PRIMARY KEY(`id`); for example, model.id 1
    // gives the condition `id`=1.
    clause.and(id.eq(model.id));
    return clause;
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `SqlUserInfo`(`id`,`token`,`clienId`,`secretKey`,`account`) VALUES (?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS means that repeating the statement on an existing database leaves the table
    // and its rows as they are.
    return "CREATE TABLE IF NOT EXISTS `SqlUserInfo`(`id` INTEGER, `token` TEXT, `clienId` TEXT, `secretKey` TEXT, `account` TEXT, PRIMARY KEY(`id`))";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `SqlUserInfo` WHERE `id`=?";
  }

  @Override
  public final String getTableName() {
    return "`SqlUserInfo`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `SqlUserInfo` SET `id`=?,`token`=?,`clienId`=?,`secretKey`=?,`account`=? WHERE `id`=?";
  }
}
