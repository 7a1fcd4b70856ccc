/*
 * Maps EvaluationBean objects to the EvaluationBean SQLite table for the DBFlow library: seven
 * columns, with id as the primary key. The static Property constants name the columns for typed
 * queries, and getProperty looks them up by name. Writes go through the bind methods, which fill
 * the placeholders of the query strings at the end of the class in column order. loadFromCursor
 * fills a model back from a query row. exists and the update and delete statements all locate a
 * row through the id column alone.
 */
package com.lorrebex.app.teacher.bean.teacher;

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

public final class EvaluationBean_Table extends ModelAdapter<EvaluationBean> {

  public static final Property<Integer> id = new Property<>(EvaluationBean.class, "id");

  public static final Property<String> topic = new Property<>(EvaluationBean.class, "topic");

  public static final Property<String> option = new Property<>(EvaluationBean.class, "option");

  public static final Property<String> answer = new Property<>(EvaluationBean.class, "answer");

  public static final Property<String> explanation = new Property<>(EvaluationBean.class, "explanation");

  public static final Property<Integer> isAnswered = new Property<>(EvaluationBean.class, "isAnswered");

  public static final Property<Integer> selected = new Property<>(EvaluationBean.class, "selected");

  /**
   * Listed in table column order, matching the order of the INSERT and CREATE statements.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,topic,option,answer,explanation,isAnswered,selected};

  public EvaluationBean_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<EvaluationBean> getModelClass() {
    return EvaluationBean.class;
  }

  @Override
  public final EvaluationBean newInstance() {
    return new EvaluationBean();
  }

  @Override
  public final Property getProperty(String name) {
    // Names are quoted first, so both id and `id` reach the same case; an unknown name throws
    // rather than returning null.
    name = QueryBuilder.quoteIfNeeded(name);
    switch (name) {
      case "`id`":  return id;

      case "`topic`":  return topic;

      case "`option`":  return option;

      case "`answer`":  return answer;

      case "`explanation`":  return explanation;

      case "`isAnswered`":  return isAnswered;

      case "`selected`":  return selected;

      default:  throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }

  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues contentValues,
      EvaluationBean model) {
    // Each key is the backtick-quoted column name; null strings are stored as SQL NULL.
    contentValues.put("`id`", model.getId());

    contentValues.put("`topic`", model.getTopic() != null ? model.getTopic() : null);

    contentValues.put("`option`", model.getOption() != null ? model.getOption() : null);

    contentValues.put("`answer`", model.getAnswer() != null ? model.getAnswer() : null);

    contentValues.put("`explanation`", model.getExplanation() != null ? model.getExplanation() : null);

    contentValues.put("`isAnswered`", model.getIsAnswered());

    contentValues.put("`selected`", model.getSelected());

  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement databaseStatement,
      EvaluationBean model, int start) {
    // start shifts every index so this block can sit after other bound values. With start 0, the
    // seven values fill placeholders 1 to 7 of the INSERT query.
    databaseStatement.bindLong(1+start, model.getId());

    databaseStatement.bindStringOrNull(2+start, model.getTopic());

    databaseStatement.bindStringOrNull(3+start, model.getOption());

    databaseStatement.bindStringOrNull(4+start, model.getAnswer());

    databaseStatement.bindStringOrNull(5+start, model.getExplanation());

    databaseStatement.bindLong(6+start, model.getIsAnswered());

    databaseStatement.bindLong(7+start, model.getSelected());

  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement databaseStatement,
      EvaluationBean model) {
    // Placeholders 1 to 7 are the SET list and 8 is the WHERE id. The row is therefore found and
    // rewritten by the model's current id, which keeps that id unchanged.
    databaseStatement.bindLong(1, model.getId());

    databaseStatement.bindStringOrNull(2, model.getTopic());

    databaseStatement.bindStringOrNull(3, model.getOption());

    databaseStatement.bindStringOrNull(4, model.getAnswer());

    databaseStatement.bindStringOrNull(5, model.getExplanation());

    databaseStatement.bindLong(6, model.getIsAnswered());

    databaseStatement.bindLong(7, model.getSelected());

    databaseStatement.bindLong(8, model.getId());

  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement databaseStatement,
      EvaluationBean model) {
    // The only placeholder is the id in the DELETE query's WHERE clause.
    databaseStatement.bindLong(1, model.getId());

  }

  @Override
  public final void loadFromCursor(FlowCursor flowCursor,
      EvaluationBean model) {
    // Columns are read by name, so their position in the cursor does not matter; a missing or null
    // column yields a default instead of failing.
    model.setId(flowCursor.getIntOrDefault("id"));

    model.setTopic(flowCursor.getStringOrDefault("topic"));

    model.setOption(flowCursor.getStringOrDefault("option"));

    model.setAnswer(flowCursor.getStringOrDefault("answer"));

    model.setExplanation(flowCursor.getStringOrDefault("explanation"));

    model.setIsAnswered(flowCursor.getIntOrDefault("isAnswered"));

    model.setSelected(flowCursor.getIntOrDefault("selected"));

  }

  @Override
  public final boolean exists(EvaluationBean model, DatabaseWrapper wrapper) {
    // Counts rows matching the model's id clause. hasData reports whether that count is above
    // zero, so a model whose id is not yet stored returns false.
    return SQLite.selectCountOf()
    .from(EvaluationBean.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(EvaluationBean model) {
    OperatorGroup clause = OperatorGroup.clause();
    // Only id is part of the key, matching PRIMARY KEY(`id`) in the creation query.
    clause.and(id.eq(model.getId()));
    return clause;
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `EvaluationBean`(`id`,`topic`,`option`,`answer`,`explanation`,`isAnswered`,`selected`) VALUES (?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS lets this run again on an existing database without error; id is a plain
    // INTEGER key with no AUTOINCREMENT.
    return "CREATE TABLE IF NOT EXISTS `EvaluationBean`(`id` INTEGER, `topic` TEXT, `option` TEXT, `answer` TEXT, `explanation` TEXT, `isAnswered` INTEGER, `selected` INTEGER, PRIMARY KEY(`id`))";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `EvaluationBean` WHERE `id`=?";
  }

  @Override
  public final String getTableName() {
    return "`EvaluationBean`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `EvaluationBean` SET `id`=?,`topic`=?,`option`=?,`answer`=?,`explanation`=?,`isAnswered`=?,`selected`=? WHERE `id`=?";
  }
}
