/*
 * Shows every tag type from the presenter as a foldable list and marks the tags the teacher
 * already has, which arrive through the intent extras, then submits the chosen tags. initView
 * reads typeId, the teacher fields and the existing selection, and attaches an empty adapter.
 * initialize requests all tags; getAllTagsSuc fills the list, unfolds the type matching typeId and
 * scrolls to it. Reset folds everything and restores the selection from the extras. Ok turns the
 * selected children into MyTagListBean records for the presenter, and editTags posts a
 * RefreshInfoEvent and closes.
 */
package com.lorrebex.app.teacher.activity.user.info;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorrebex.app.teacher.R;
import com.lorrebex.app.teacher.adapter.user.info.TagsEditFirstAdapter;
import com.lorrebex.app.teacher.base.mvp.BaseMvpActivity;
import com.lorrebex.app.teacher.bean.user.info.MyTagListBean;
import com.lorrebex.app.teacher.bean.user.info.TagListBean;
import com.lorrebex.app.teacher.eventbus.user.info.RefreshInfoEvent;
import com.lorrebex.app.teacher.mvp.contract.user.info.TagsEditConstract;
import com.lorrebex.app.teacher.mvp.presenter.user.info.TagsEditPresenter;
import com.lorrebex.fudaojunlib.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TagsEditActivtity extends BaseMvpActivity<TagsEditPresenter>
    implements TagsEditConstract.View {

  @BindView(R.id.rv_content)
  RecyclerView mRvContent;

  /**
   * The adapter receives this list instance in initView and it is filled in place later, which is
   * why notifyDataSetChanged is enough to show new data.
   */
  private List<TagListBean> allTagList;
  private List<MyTagListBean> myTagListBeanList; // 用于匹配已选择的个性标签

  /**
   * Missing extras leave typeId and teacherId at 0 and teacherName empty.
   */
  private int  typeId;
  private int teacherId; // 教员
  private String teacherName;
  private TagsEditFirstAdapter tagsEditFirstAdapter;

  @Override
  protected TagsEditPresenter initPresenter() {
    return new TagsEditPresenter(this);
  }

  @Override
  public void initView() {
    super.initView();
    myTagListBeanList = new ArrayList<>();

    Bundle bundle = getIntent().getExtras();
    if (bundle != null) {
      typeId = bundle.getInt("typeId", 0);
      teacherId = bundle.getInt("teacherId", 0);
      teacherName = bundle.getString("teacherName", "");

      if (bundle.containsKey("list")) {
        myTagListBeanList.addAll(
            bundle.<MyTagListBean>getParcelableArrayList("list"));
      }
    }

    allTagList = new ArrayList<>();
    tagsEditFirstAdapter = new TagsEditFirstAdapter(mContext, typeId);

    tagsEditFirstAdapter.update(allTagList);
    mRvContent.setLayoutManager(new LinearLayoutManager(mContext,
        LinearLayoutManager.VERTICAL, false));
    mRvContent.setAdapter(tagsEditFirstAdapter);
    tagsEditFirstAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
      @Override
      public void onItemChildClick(
          BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
          case R.id.iv_fold: // 折叠/展开
          case R.id.tv_fold:
            // Passing the "fold" payload lets the adapter rebind that row partially instead of
            // fully.
            adapter.notifyItemChanged(position, "fold");
            break;
        }
      }
    });
  }

  @Override
  public void initialize() {
    super.initialize();
    mPresenter.getAllTags();
  }

  @Override
  public void getAllTagsSuc(List<TagListBean> links) {
    if (links != null) {
      allTagList.addAll(links);

      // idx ends at the index of the first type whose id equals typeId; with type ids 3, 5, 8 and
      // typeId 5 it stops at 1. If no type matches, it ends equal to the list size.
      int idx = 0;
      for (TagListBean obj : allTagList) {
        if (obj.getId() == typeId) {
          obj.setUnfold(1); // 默认展开
          break;
        }
        idx++;
      }

      // 已选择数据匹配
      for (TagListBean primaryObj : allTagList) {
        // Counts children from 1, so any selected child from the tenth onward forces its parent
        // open. Example: 12 children with only the eleventh selected gives multipleIdx 11 > 9, and
        // the type is unfolded.
        int multipleIdx = 1;
        for (TagListBean secondaryObj : primaryObj.getChildrens()) {
          int selected = solveSelected(primaryObj.getId(), secondaryObj.getId());
          secondaryObj.setSelected(selected);
          if (multipleIdx > 9 && secondaryObj.getSelected() == 1) {
            primaryObj.setUnfold(1);
          }
          multipleIdx++;
        }
      }
      tagsEditFirstAdapter.notifyDataSetChanged();
      mRvContent.scrollToPosition(idx);
    }
  }

  /**
   * Returns 1 when the type and tag pair is in the selection from the extras and 0 otherwise. It
   * scans that whole list once per child.
   */
  private int solveSelected(int tagTypeId, int tagId) {
    for (MyTagListBean obj : myTagListBeanList) {
      if (obj.getTagTypeId() == tagTypeId && obj.getTagId() == tagId) {
        return 1;
      }
    }
    return 0;
  }

  @Override
  public void getTagsSuc(List<MyTagListBean> lists) {
    // do nothing
  }

  @Override
  public void editTags() {
    EventBus.getDefault().post(new RefreshInfoEvent());
    finish();
  }

  @OnClick({R.id.iv_close, R.id.tv_reset, R.id.tv_ok})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.iv_close:
        finish();
        break;
      case R.id.tv_reset:
        // 全部折叠
        for (TagListBean obj : allTagList) {
          obj.setUnfold(0);
        }

        // 已选择数据匹配, 重新处理
        for (TagListBean primaryObj : allTagList) {
          for (TagListBean secondaryObj : primaryObj.getChildrens()) {
            int selected = solveSelected(primaryObj.getId(), secondaryObj.getId());
            secondaryObj.setSelected(selected);
          }
        }

        tagsEditFirstAdapter.notifyDataSetChanged();
        mRvContent.scrollToPosition(0);
        break;
      case R.id.tv_ok:
        List<MyTagListBean> lists = solveFinalResult();
        mPresenter.editTags(lists);
        break;
    }
  }

  /**
   * Creates one record per selected child across all types, stamped with TimeUtils.getFullDate and
   * the teacher id and name from the extras.
   */
  private List<MyTagListBean> solveFinalResult() {
    List<MyTagListBean> lists = new ArrayList<>();
    for (TagListBean primaryObj : allTagList) {
      for (TagListBean secondaryObj : primaryObj.getChildrens()) {
        if (secondaryObj.getSelected() == 1) {
          MyTagListBean obj = new MyTagListBean();
          obj.setId(getRealId(primaryObj.getId(), secondaryObj.getId()));
          obj.setIsValid(1);
          obj.setModifyTime(TimeUtils.getFullDate());
          obj.setTagTypeId(primaryObj.getId());
          obj.setTagTypeName(primaryObj.getName());
          obj.setTagId(secondaryObj.getId());
          obj.setTagName(secondaryObj.getName());
          obj.setTeaId(teacherId);
          obj.setTeaName(teacherName);
          lists.add(obj);
        }
      }
    }
    return lists;
  }

  /**
   * Reuses the id of the matching record from the extras, so a tag the teacher already had keeps
   * its id; a newly picked tag gets 0.
   */
  private int getRealId(int tagTypeId, int tagId) {
    for (MyTagListBean obj : myTagListBeanList) {
      if (obj.getTagTypeId() == tagTypeId && obj.getTagId() == tagId) {
        return obj.getId();
      }
    }
    return 0;
  }

  @Override
  protected int initLayout() {
    return R.layout.activity_tags_edit;
  }

  @Override
  public void finish() {
    super.finish();
    // The slide-out animation runs on every way out, including the close button and the exit after
    // a save.
    overridePendingTransition(0, R.anim.slide_out_to_bottom);
  }
}
