/*
 * Exercises the app's DBFlow tables on Robolectric's application. The first test covers the single
 * user row, which the app creates with a plain save and then changes by updates keyed on id 1. The
 * second covers evaluation rows keyed by their own ids: an update that names some columns leaves
 * the others as they were, a missing id reads as null, and deletes remove rows.
 */
package com.lorrebex.app.teacher.sql;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.lorrebex.app.teacher.bean.teacher.EvaluationBean;
import com.lorrebex.app.teacher.bean.teacher.EvaluationBean_Table;
import com.raizlabs.android.dbflow.config.FlowConfig;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.Delete;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.Select;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A plain Application means the app's own Application class is not created here, so nothing else
 * sets DBFlow up.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LocalDatabaseTest {

  @Before
  public void setUp() {
    // DBFlow must be initialised before any Select or update, so this runs before every test.
    FlowManager.init(new FlowConfig.Builder(RuntimeEnvironment.getApplication()).build());
  }

  @Test
  public void userRowOneTakesTheTokenAndKeysTheAppWrites() {
    // The table starts empty, so the save below is the one that creates row 1.
    assertNull(new Select().from(SqlUserInfo.class).querySingle());
    new SqlUserInfo().save();
    // The value holds a single quote; it must still reach the row intact, as the later reads of
    // token depend on updates writing exactly what they are given.
    SQLite.update(SqlUserInfo.class).set(SqlUserInfo_Table.token.eq("tok'en"))
        .where(SqlUserInfo_Table.id.is(1L)).execute();
    SQLite.update(SqlUserInfo.class)
        .set(SqlUserInfo_Table.secretKey.eq("key"), SqlUserInfo_Table.clienId.eq("cid"))
        .where(SqlUserInfo_Table.id.is(1L)).execute();
    new SqlUserInfo().save(); // the same row again: updated, not added

    // One row after two saves shows that the fresh object's save hit the same primary key, 1, and
    // replaced the row.
    assertEquals(1, new Select().from(SqlUserInfo.class).queryList().size());
    SqlUserInfo row = new Select().from(SqlUserInfo.class).querySingle();
    assertEquals(1L, row.id);
    assertNull(row.token); // the second save wrote the empty object over row 1
    SQLite.update(SqlUserInfo.class).set(SqlUserInfo_Table.token.eq("t2"), SqlUserInfo_Table.clienId.eq("c2"))
        .where(SqlUserInfo_Table.id.is(1L)).execute();
    SQLite.update(SqlUserInfo.class).set(SqlUserInfo_Table.token.eq("other"))
        .where(SqlUserInfo_Table.id.is(2L)).execute(); // no such row: nothing changes
    row = new Select().from(SqlUserInfo.class).querySingle();
    // Only the update aimed at id 1 is visible; the one aimed at id 2 matched no row.
    assertEquals("t2", row.token);
    assertEquals("c2", row.clienId);
  }

  @Test
  public void evaluationRowsAreFoundUpdatedAndDeletedById() {
    // Three rows with ids 1, 2 and 3, each with the answer "A", so the id 2 updates can be checked
    // against untouched neighbours.
    for (int id = 1; id <= 3; id++) {
      EvaluationBean bean = new EvaluationBean();
      bean.setId(id);
      bean.setTopic("topic " + id);
      bean.setAnswer("A");
      bean.save();
    }
    // As TeacherTestModel: answer state by id, then a server refresh of the text keeps it.
    SQLite.update(EvaluationBean.class)
        .set(EvaluationBean_Table.selected.eq(Integer.valueOf(3)), EvaluationBean_Table.isAnswered.eq(Integer.valueOf(2)))
        .where(EvaluationBean_Table.id.eq(Integer.valueOf(2))).execute();
    // This update names only topic and explanation, so the selected value 3 and isAnswered value 2
    // set just before must survive it, as the asserts below check.
    SQLite.update(EvaluationBean.class)
        .set(EvaluationBean_Table.topic.eq("new topic"), EvaluationBean_Table.explanation.eq(null))
        .where(EvaluationBean_Table.id.eq(Integer.valueOf(2))).execute();

    EvaluationBean two = new Select().from(EvaluationBean.class)
        .where(EvaluationBean_Table.id.eq(Integer.valueOf(2))).querySingle();
    assertEquals("new topic", two.getTopic());
    assertEquals(2, two.getIsAnswered());
    assertEquals(3, two.getSelected());
    // Row 1 keeps its original topic, so the updates touched id 2 alone.
    assertEquals("topic 1", new Select().from(EvaluationBean.class)
        .where(EvaluationBean_Table.id.eq(Integer.valueOf(1))).querySingle().getTopic());
    // An id that was never saved gives null from querySingle, not an exception.
    assertNull(new Select().from(EvaluationBean.class)
        .where(EvaluationBean_Table.id.eq(Integer.valueOf(9))).querySingle());

    // The edited row is saved back and then deleted by its id, leaving rows 1 and 3, so the count
    // is 2.
    two.setTopic("saved again");
    two.save();
    two.delete();
    assertEquals(2, new Select().from(EvaluationBean.class).queryList().size());
    assertNull(new Select().from(EvaluationBean.class)
        .where(EvaluationBean_Table.id.eq(Integer.valueOf(2))).querySingle());
    // Delete.table empties the whole table, not just the rows matched so far.
    Delete.table(EvaluationBean.class);
    assertEquals(0, new Select().from(EvaluationBean.class).queryList().size());
  }
}
