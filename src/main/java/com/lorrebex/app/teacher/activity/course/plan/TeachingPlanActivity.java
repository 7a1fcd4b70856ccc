/*
 * Shows a student's current teaching plan for one subject: a header with its stage and date, and a
 * list of its lessons. initialize asks the presenter for the newest plan; getPlanSuc either shows
 * the empty state and clears the cached values, or fills the screen. It also caches the lesson
 * list (LISTDATA) and the plan JSON (LISTTOJSON) in SPUtils, and HistoryTeachingPlanActivity reads
 * these. A NewTeachingPlanBeanEvent from EventBus repeats the same update with a plan sent by
 * another screen. The buttons open WriteTeachingPlanActivity either to continue this plan or to
 * add a new one.
 */
package com.lorrebex.app.teacher.activity.course.plan;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorrebex.app.teacher.R;
import com.lorrebex.app.teacher.adapter.course.plan.TeachingAdapter;
import com.lorrebex.app.teacher.base.mvp.BaseMvpActivity;
import com.lorrebex.app.teacher.bean.course.plan.NewTeachingPlanBean;
import com.lorrebex.app.teacher.bean.request.PlanLessonsBean;
import com.lorrebex.app.teacher.constant.Constants;
import com.lorrebex.app.teacher.eventbus.course.plan.NewTeachingPlanBeanEvent;
import com.lorrebex.app.teacher.mvp.contract.course.plan.TeachingPlanConstruct;
import com.lorrebex.app.teacher.mvp.presenter.course.plan.TeachingPlanPresenter;
import com.lorrebex.app.teacher.utils.SPUtils;
import com.lorrebex.app.teacher.utils.Utils;
import com.lorrebex.app.teacher.widget.DefaultLoadmoreView;
import com.lorrebex.fudaojunlib.widget.RoundView.RoundLoadingView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TeachingPlanActivity extends BaseMvpActivity<TeachingPlanPresenter> implements TeachingPlanConstruct.View {
    @BindView(R.id.tv_need_modify_plan)
    TextView mTvNeedModifyPlan;
    @BindView(R.id.ll_add_teaching_plan)
    LinearLayout llAddTeachingPlan;
    @BindView(R.id.tv_create_time)
    TextView mTvCreateTime;
    @BindView(R.id.tv_teaching_plan_content)
    TextView mTvTeachingPlanContent;
    private TeachingAdapter mAdapter;

    protected DefaultLoadmoreView mDefaultLoadmoreView;
    @BindView(R.id.rv_teaching_plan)
    RecyclerView mRvTeachingPlan;
    private String mStudentName;
    private int mStudentId;
    /**
     * Lessons of the current plan; null until a non-null plan arrives. The add button's route
     * depends on it.
     */
    private List<PlanLessonsBean> mList;
    @BindView(R.id.rl_modify_teaching_plan)
    RelativeLayout mRlModifyTeachingPlan;

    @Override
    protected int initLayout() {
        return R.layout.activity_teachingplan;
    }

    @Override
    protected TeachingPlanPresenter initPresenter() {
        return new TeachingPlanPresenter(this);
    }

    @BindView(R.id.out_view)
    LinearLayout mOutView;

    private int mSubjectId;
    @Override
    protected View initOutView() {
        return mOutView;
    }

    @BindView(R.id.text_right_top_bar)
    RoundLoadingView mTextRightTopBar;

    @Override
    public void initView() {
        mAdapter = new TeachingAdapter(R.layout.item_teaching_plan);
        mDefaultLoadmoreView=new DefaultLoadmoreView(getContext());
        mRvTeachingPlan.setAdapter(mAdapter);
        mRvTeachingPlan.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter.setFootView(mDefaultLoadmoreView.getView());
        // Student name, id and subject id come from SPUtils, with defaults "" and 0.
        mStudentName = SPUtils.getString("TEACHER_PLAN_STUDENT_NAME", "");
        mStudentId = SPUtils.getInt("TEACHER_PLAN_STUDENT_ID", 0);
        mSubjectId = SPUtils.getInt("TEACHING_PLAN_SUBJECT_ID",0);
        getMultiStateViewController().setEmptyTvText("您还未创建任何教学计划，请创建教学计划");
        getMultiStateViewController().setEmptyImageView(R.mipmap.default_icon_fail);
        getMultiStateViewController().setEmptyBtnVisible(View.INVISIBLE);
        getMultiStateViewController().setEmptyBtnVisible(View.VISIBLE);
        // The empty-state button ends up visible; a tap on it goes to onClickEmptyViewBtn.
        getMultiStateViewController().setEmptyBtnText("新增教学计划");
    }

    @Override
    protected void onClickEmptyViewBtn() {
        super.onClickEmptyViewBtn();
        // Opens the editor in add mode with no plan data.
        Bundle bundle=new Bundle();
        bundle.putBoolean("TEACHING_ADD_PLAN",true);
        goToActivity(WriteTeachingPlanActivity.class,bundle);
    }

    @Override
    public void initialize() {
        showLoading();
        // Ids are sent as strings; the result arrives in getPlanSuc.
        mPresenter.getNewPlan(String.valueOf(mStudentId), String.valueOf(mSubjectId));
    }

    @Override
    public void initTitleBar() {
        mTextRightTopBar.setTextColor(getResources().getColor(R.color.default_color_6));
        initTopbarWithRightBtn(mStudentName + "的教学计划", "历史计划", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToActivity(HistoryTeachingPlanActivity.class);
            }
        });
    }

    @Override
    public void getPlanSuc(NewTeachingPlanBean newTeachingPlanBean) {
        if (newTeachingPlanBean==null){
            // Clears both values that HistoryTeachingPlanActivity reads, so it has no earlier
            // lesson list to continue.
            SPUtils.setString(Constants.WriteTeachingPlanActivity.LISTDATA,"");
            SPUtils.setString(Constants.WriteTeachingPlanActivity.LISTTOJSON,"");
            showEmpty();
        }else{
            showContent();
            // The presenter gets this plan's JSON first; getTeachingPlanJson, read later, supplies
            // the plan JSON that is cached and passed to the editor.
            mPresenter.saveTeachingPlanBeanJson(Utils.toJson(newTeachingPlanBean));
            mTvTeachingPlanContent.setText("第" + newTeachingPlanBean.getStage() + "阶段教学计划");
            // Raw date strings are compared: if modifyAt differs from createAt, the modification
            // date is shown, otherwise the creation date.
            if (!newTeachingPlanBean.getModifyAt().equals(newTeachingPlanBean.getCreateAt())) {
                mTvCreateTime.setText("修改日期：" + (Utils.getDateString(Utils.getDateFromString(newTeachingPlanBean.getModifyAt()))));
            } else {
                mTvCreateTime.setText("编写日期：" + (Utils.getDateString(Utils.getDateFromString(newTeachingPlanBean.getCreateAt()))));
            }
            mList = newTeachingPlanBean.getPlanLessons();
            // Caches the lessons and the plan JSON so the history screen can decide whether to
            // continue this plan.
            SPUtils.setString(Constants.WriteTeachingPlanActivity.LISTDATA, Utils.toJson(mList));
            SPUtils.setString(Constants.WriteTeachingPlanActivity.LISTTOJSON,mPresenter.getTeachingPlanJson());
            needShowModifyText(mList);
            mAdapter.refreshDatas(mList);
        }

    }

    private void needShowModifyText(List<PlanLessonsBean> list) {
       // The label appears when at least one lesson is not yet used. For example, [used, used,
       // unused] returns true at the third lesson; a list where every lesson is used, or an empty
       // list, clears the label.
       if (showModifyTextOrNot(list)){
           mTvNeedModifyPlan.setText("修改");
       }else {
           mTvNeedModifyPlan.setText("");
       }
    }

    private boolean showModifyTextOrNot(List<PlanLessonsBean> list){
        for (PlanLessonsBean bean : list) {
            if (!bean.isIsUsed()) {
                return true;
            }
        }
        return false;
    }


    @OnClick({R.id.ll_add_teaching_plan, R.id.rl_modify_teaching_plan})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.ll_add_teaching_plan:
                // With a loaded list of fewer than 5 lessons, the current plan is continued in
                // new-plan mode; with no list loaded, or with 5 or more lessons, a blank plan is
                // opened. For example, 4 lessons continue the plan and 5 start a new one.
                if (mList!=null&&(mList==null||mList.size()<5)){
                    Bundle bundle1=new Bundle();
                    bundle1.putString(Constants.BUNDLE_KEY,mPresenter.getTeachingPlanJson());
                    bundle1.putString(Constants.WriteTeachingPlanActivity.NEWORHIS,Constants.WriteTeachingPlanActivity.NEWPLAN);
                    bundle1.putBoolean("TEACHING_ADD_PLAN",false);
                    goToActivity(WriteTeachingPlanActivity.class,bundle1);
                }else {
                    bundle.putBoolean("TEACHING_ADD_PLAN",true);
                    goToActivity(WriteTeachingPlanActivity.class,bundle);
                }
                break;
            case R.id.rl_modify_teaching_plan:
                // Modify always opens the current plan's JSON, whatever the lesson count.
                bundle.putString(Constants.BUNDLE_KEY,mPresenter.getTeachingPlanJson());
                bundle.putString(Constants.WriteTeachingPlanActivity.NEWORHIS,Constants.WriteTeachingPlanActivity.NEWPLAN);
                bundle.putBoolean("TEACHING_ADD_PLAN",false);
                goToActivity(WriteTeachingPlanActivity.class, bundle);
                break;
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(NewTeachingPlanBeanEvent event) {
        String value = event.getValue();
        NewTeachingPlanBean newTeachingPlanBean = Utils.getGson().fromJson(value, NewTeachingPlanBean.class);
        // Unlike getPlanSuc, the empty state here depends on the lesson count. The rest of the
        // update, including the SPUtils caches, runs either way.
        if (newTeachingPlanBean.getPlanLessons().size()>0){
            showContent();
        }else {
            showEmpty();
        }
        mList = newTeachingPlanBean.getPlanLessons();
        needShowModifyText(mList);
        mAdapter.refreshDatas(mList);
        mPresenter.saveTeachingPlanBeanJson(Utils.toJson(newTeachingPlanBean));
        mTvTeachingPlanContent.setText("第" + newTeachingPlanBean.getStage() + "阶段教学计划");
        if (!newTeachingPlanBean.getModifyAt().equals(newTeachingPlanBean.getCreateAt())) {
            mTvCreateTime.setText("修改日期：" + (Utils.getDateString(Utils.getDateFromString(newTeachingPlanBean.getModifyAt()))));
        } else {
            mTvCreateTime.setText("编写日期：" + (Utils.getDateString(Utils.getDateFromString(newTeachingPlanBean.getCreateAt()))));
        }
        // Written after the presenter has the new JSON, so both cached values describe the same
        // plan.
        SPUtils.setString(Constants.WriteTeachingPlanActivity.LISTDATA,Utils.toJson(mList));
        SPUtils.setString(Constants.WriteTeachingPlanActivity.LISTTOJSON,mPresenter.getTeachingPlanJson());
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration in onCreate is paired with unregistration in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
