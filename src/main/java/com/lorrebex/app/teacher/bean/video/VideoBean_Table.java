/*
 * Maps VideoBean objects to and from rows of the `VideoBean` SQLite table through DBFlow's
 * ModelAdapter. The static Property fields name the five columns. The bind methods copy model
 * fields into ContentValues or into prepared statements whose placeholders follow the SQL strings
 * returned further down. loadFromCursor reads a row back into a bean. exists, the update statement
 * and the delete statement all find a row by id alone, through getPrimaryConditionClause. The
 * column order id, title, link, status, duration must stay the same across ALL_COLUMN_PROPERTIES,
 * the bind methods and those SQL strings.
 */
package com.lorrebex.app.teacher.bean.video;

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

public final class VideoBean_Table extends ModelAdapter<VideoBean> {

  /**
   * Primary key for this table.
   */
  public static final Property<Long> id = new Property<>(VideoBean.class, "id");

  public static final Property<String> title = new Property<>(VideoBean.class, "title");

  public static final Property<String> link = new Property<>(VideoBean.class, "link");

  public static final Property<Integer> status = new Property<>(VideoBean.class, "status");

  public static final Property<Integer> duration = new Property<>(VideoBean.class, "duration");

  /**
   * Kept in the same order as the column lists in the insert and update SQL.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = {id, title, link, status, duration};

  public VideoBean_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<VideoBean> getModelClass() {
    return VideoBean.class;
  }

  @Override
  public final VideoBean newInstance() {
    return new VideoBean();
  }

  @Override
  public final Property getProperty(String columnName) {
    // quoteIfNeeded adds backticks to a bare name, so both "title" and "`title`" reach the `title`
    // case; any other name falls to the exception.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`id`":
        return id;
      case "`title`":
        return title;
      case "`link`":
        return link;
      case "`status`":
        return status;
      case "`duration`":
        return duration;
      default:
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues values, VideoBean model) {
    // A null id is stored as NULL, and because id is the table's INTEGER primary key SQLite then
    // assigns a new rowid.
    values.put("`id`", model.id != null ? model.id : null);
    values.put("`title`", model.getTitle() != null ? model.getTitle() : null);
    values.put("`link`", model.getLink() != null ? model.getLink() : null);
    // status and duration are put straight from their getters, with no null mapping like the
    // fields above.
    values.put("`status`", model.getStatus());
    values.put("`duration`", model.getDuration());
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement sqLiteStatement, VideoBean model, int start) {
    // start shifts every index so these five values can follow others in a larger statement; with
    // start 0, id fills the first ? of getCompiledStatementQuery.
    sqLiteStatement.bindNumberOrNull(1 + start, model.id != null ? model.id : null);
    sqLiteStatement.bindStringOrNull(2 + start, model.getTitle() != null ? model.getTitle() : null);
    sqLiteStatement.bindStringOrNull(3 + start, model.getLink() != null ? model.getLink() : null);
    sqLiteStatement.bindLong(4 + start, model.getStatus());
    sqLiteStatement.bindLong(5 + start, model.getDuration());
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement sqLiteStatement, VideoBean model) {
    // Indexes 1–5 fill the SET list of getUpdateStatementQuery in column order.
    sqLiteStatement.bindNumberOrNull(1, model.id != null ? model.id : null);
    sqLiteStatement.bindStringOrNull(2, model.getTitle() != null ? model.getTitle() : null);
    sqLiteStatement.bindStringOrNull(3, model.getLink() != null ? model.getLink() : null);
    sqLiteStatement.bindLong(4, model.getStatus());
    sqLiteStatement.bindLong(5, model.getDuration());
    // Index 6 is the WHERE `id`=? placeholder, so the row updated is the one holding the model's
    // current id.
    sqLiteStatement.bindNumberOrNull(6, model.id != null ? model.id : null);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement sqLiteStatement, VideoBean model) {
    // The only placeholder in getDeleteStatementQuery.
    sqLiteStatement.bindNumberOrNull(1, model.id != null ? model.id : null);
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, VideoBean model) {
    // The OrDefault readers give a default value instead of throwing when a column is absent or
    // NULL.
    model.id = cursor.getLongOrDefault("id");
    model.setTitle(cursor.getStringOrDefault("title"));
    model.setLink(cursor.getStringOrDefault("link"));
    model.setStatus(cursor.getIntOrDefault("status"));
    model.setDuration(cursor.getIntOrDefault("duration"));
  }

  @Override
  public final boolean exists(VideoBean model, DatabaseWrapper wrapper) {
    // Counts rows whose id equals the model's id; the result is true when that count is above
    // zero.
    return SQLite.selectCountOf()
    .from(VideoBean.class)
    .where(getPrimaryConditionClause(model))
    .hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(VideoBean model) {
    // Only id forms the key, so two beans with the same id refer to the same row.
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.id));
    return clause;
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `VideoBean`(`id`,`title`,`link`,`status`,`duration`) VALUES (?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS lets this run again against an existing database without error.
    return "CREATE TABLE IF NOT EXISTS `VideoBean`(`id` INTEGER, `title` TEXT, `link` TEXT, `status` INTEGER, `duration` INTEGER, PRIMARY KEY(`id`))";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `VideoBean` WHERE `id`=?";
  }

  @Override
  public final String getTableName() {
    // Returned in backticks, the same form the SQL strings above use.
    return "`VideoBean`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `VideoBean` SET `id`=?,`title`=?,`link`=?,`status`=?,`duration`=? WHERE `id`=?";
  }
}
