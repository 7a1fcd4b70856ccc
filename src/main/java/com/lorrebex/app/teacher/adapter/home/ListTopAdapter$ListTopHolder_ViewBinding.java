/*
 * Connects the six views of a ListTopHolder to their layout ids and disconnects them again. The
 * constructor finds each view in source by id and expected type and writes it into the holder's
 * matching field. unbind clears the holder reference first and then nulls all six fields.
 */
package com.lorrebex.app.teacher.adapter.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrebex.app.teacher.R;
import com.lorrebex.fudaojunlib.widget.FdjLine;

public class ListTopAdapter$ListTopHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. Null means the bindings are already gone.
   */
  private ListTopAdapter.ListTopHolder target;

  @UiThread
  public ListTopAdapter$ListTopHolder_ViewBinding(ListTopAdapter.ListTopHolder target,
      View source) {
    this.target = target;

    // A missing id or a view of an unexpected type makes the lookup fail, with the quoted field
    // name in the message.
    target.mTopIndex = Utils.findRequiredViewAsType(source, R.id.top_index, "field 'mTopIndex'", TextView.class);
    target.mTopName = Utils.findRequiredViewAsType(source, R.id.top_name, "field 'mTopName'", TextView.class);
    target.mTopLevel = Utils.findRequiredViewAsType(source, R.id.top_level, "field 'mTopLevel'", TextView.class);
    target.mTopTime = Utils.findRequiredViewAsType(source, R.id.top_time, "field 'mTopTime'", TextView.class);
    target.mTopLine = Utils.findRequiredViewAsType(source, R.id.top_line, "field 'mTopLine'", FdjLine.class);
    target.mSimpleDraweeView = Utils.findRequiredViewAsType(source, R.id.sdv, "field 'mSimpleDraweeView'", SimpleDraweeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ListTopAdapter.ListTopHolder target = this.target;
    // Checked first, so calling unbind twice fails with an IllegalStateException instead of
    // nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopIndex = null;
    target.mTopName = null;
    target.mTopLevel = null;
    target.mTopTime = null;
    target.mTopLine = null;
    target.mSimpleDraweeView = null;
  }
}
