/*
 * Shows a student's service team (head teacher, course advisor and course assistant) with avatar,
 * name and masked phone number, and lets the teacher rate each role or call them. onCreate reads
 * the student id from the launch bundle. bindEvent installs the refresh listener, and initView
 * fires a first refresh, which asks the presenter for that student's team. getHeadTeacherSuc keeps
 * the returned bean, fills or hides each role's block, and shows the empty state when the bean is
 * null. onViewClicked later reads phone numbers and comment data from the stored bean.
 */
package com.lorrebex.app.teacher.activity.user.student;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrebex.app.teacher.R;
import com.lorrebex.app.teacher.base.mvp.BaseMvpActivity;
import com.lorrebex.app.teacher.bean.user.student.TeamTeacherBean;
import com.lorrebex.app.teacher.mvp.contract.user.student.ServiceTeamContract;
import com.lorrebex.app.teacher.mvp.presenter.user.student.ServiceTeamPresenter;
import com.lorrebex.app.teacher.utils.Utils;
import com.lorrebex.app.teacher.widget.ServiceCommentDialog;
import com.lorrebex.app.teacher.widget.SwipeRefreshLayoutEx;

public class ServiceTeamActivity extends BaseMvpActivity<ServiceTeamPresenter> implements ServiceTeamContract.View {
    @BindView(R.id.img_teacher_layout)
    SimpleDraweeView mImgTeacherLayout;//班主任头像
    @BindView(R.id.tv_school_teacher_name)
    TextView mTvSchoolTeacherName;//班主任名称
    @BindView(R.id.tv_phone_number_head_teacher_layout)
    TextView mTvPhoneNumberHeadTeacherLayout;//班主任电话

    @BindView(R.id.ll_head_teacher)
    LinearLayout mLlHeadTeacher;
    @BindView(R.id.img_teacher_layout_assistant)
    SimpleDraweeView mImgTeacherLayoutAssistant;
    @BindView(R.id.tv_school_teacher_name_assistant)
    TextView mTvSchoolTeacherNameAssistant;
    @BindView(R.id.tv_phone_number_head_teacher_layout_assistant)
    TextView mTvPhoneNumberHeadTeacherLayoutAssistant;
    @BindView(R.id.ll_assistant)
    LinearLayout mLlAssistant;

    @BindView(R.id.img_teacher_layout_sale)
    SimpleDraweeView mImgTeacherLayoutSale;
    @BindView(R.id.tv_school_teacher_name_sale)
    TextView mTvSchoolTeacherNameSale;
    @BindView(R.id.tv_phone_number_head_teacher_layout_sale)
    TextView mTvPhoneNumberHeadTeacherLayoutSale;
    @BindView(R.id.ll_sale)
    LinearLayout mLlSale;

    @BindView(R.id.srl_myteacher_activity)
    SwipeRefreshLayoutEx mSrl;
    @BindView(R.id.all_view)
    View mOutView;

    /**
     * Kept as a field so initView can run the same refresh that a pull gesture triggers.
     */
    private SwipeRefreshLayout.OnRefreshListener mOnRefreshListener;
    /**
     * Latest result from getHeadTeacherSuc, read by onViewClicked for phone numbers and comment
     * dialogs. It is null until the first response arrives.
     */
    private TeamTeacherBean mTeamTeacherBean;
    /**
     * Call confirmation dialog, created on first use and reused for every role.
     */
    private AlertDialog mAlertDialog;
    /**
     * Student whose team is shown. It stays 0 when the bundle has no STUDENT_ID, and then
     * getTeacher sends no request.
     */
    private int mStudentId;

    @Override
    public void initView() {
        // Posting delays the call until current setup has finished; by then bindEvent must have
        // assigned mOnRefreshListener. setRefreshing is needed to show the spinner, because
        // calling the listener directly does not show it.
        mSrl.post(new Runnable() {
            @Override
            public void run() {
                mSrl.setRefreshing(true);
                mOnRefreshListener.onRefresh();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getBundle();
        if (bundle != null && bundle.containsKey("STUDENT_ID")) {
            mStudentId = bundle.getInt("STUDENT_ID");
        }
    }

    @Override
    public void initialize() {

    }

    @Override
    protected View initOutView() {
        // Hands the root content view to the base class; the comment dialogs receive the same
        // view.
        return mOutView;
    }

    @Override
    public void initTitleBar() {
        initTopbarWithBackBtn("服务团队");
        // Sets up the empty state that showEmpty displays when no team comes back; its button is
        // hidden, so the empty state offers no action.
        getMultiStateViewController().setEmptyTvText("暂无服务团队");
        getMultiStateViewController().setEmptyImageView(R.mipmap.default_icon_notice);
        getMultiStateViewController().setEmptyBtnVisible(View.GONE);
    }

    @Override
    public void bindEvent() {
        mOnRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getTeacher();
            }
        };
        mSrl.setOnRefreshListener(mOnRefreshListener);
    }

    @Override
    protected ServiceTeamPresenter initPresenter() {
        return new ServiceTeamPresenter(this);
    }

    private void getTeacher() {
        // A missing student id skips the request entirely.
        if (mStudentId != 0) {
            mPresenter.getHeadTeacher(mStudentId);
        }
    }

    @Override
    public void getHeadTeacherSuc(TeamTeacherBean teamTeacherBean) {
        // The bean is stored even when null, so later taps read whatever the latest response held.
        mTeamTeacherBean = teamTeacherBean;
        if (teamTeacherBean != null) {
            // Each role's block is shown only when its id is present and greater than zero.
            // Otherwise the block is hidden, so a role that disappears on refresh is no longer
            // displayed.
            if (teamTeacherBean.getHeahTeacherId() != null && teamTeacherBean.getHeahTeacherId() > 0) {
                mLlHeadTeacher.setVisibility(View.VISIBLE);
                mImgTeacherLayout.setImageURI(teamTeacherBean.getHeahTeacherAvatar());
                mTvSchoolTeacherName.setText(teamTeacherBean.getHeadTeacher());
                // The regex masks four digits inside any run of eleven: 12345678901 becomes
                // 123****8901. A string with no eleven consecutive digits is shown unchanged.
                mTvPhoneNumberHeadTeacherLayout.setText(teamTeacherBean.getHeadTeacherPhone().replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
            } else {
                mLlHeadTeacher.setVisibility(View.GONE);
            }

            if (teamTeacherBean.getSaleId() != null && teamTeacherBean.getSaleId() > 0) {
                mLlSale.setVisibility(View.VISIBLE);
                mImgTeacherLayoutSale.setImageURI(teamTeacherBean.getSaleAvatar());
                mTvSchoolTeacherNameSale.setText(teamTeacherBean.getSale());
                mTvPhoneNumberHeadTeacherLayoutSale.setText(teamTeacherBean.getSalePhone().replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
            } else {
                mLlSale.setVisibility(View.GONE);
            }

            if (teamTeacherBean.getSalesAssistantId() != null && teamTeacherBean.getSalesAssistantId() > 0) {
                mLlAssistant.setVisibility(View.VISIBLE);
                mImgTeacherLayoutAssistant.setImageURI(teamTeacherBean.getSalesAssistantAvatar());
                mTvSchoolTeacherNameAssistant.setText(teamTeacherBean.getSalesAssistant());
                mTvPhoneNumberHeadTeacherLayoutAssistant.setText(teamTeacherBean.getSalesAssistantPhone().replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));

            } else {
                mLlAssistant.setVisibility(View.GONE);
            }
            // Returning here means only a null bean reaches showEmpty.
            return;
        }
        showEmpty();
    }

    @Override
    public void hideLoadingProgress() {
        // Only stops the pull-to-refresh spinner; the base implementation is not called.
        mSrl.setRefreshing(false);
    }

    @OnClick({R.id.tv_comment_my_teacher_item, R.id.tv_comment_my_teacher_item_sale, R.id.tv_comment_my_teacher_item_assistant, R.id.right_arrow_teacherlayout, R.id.right_arrow_teacherlayout_sale, R.id.right_arrow_teacherlayout_assistant})
    public void onViewClicked(View view) {
        // The last ServiceCommentDialog argument picks the rated role: 1 head teacher, 2 course
        // advisor, 3 course assistant, matching each click source.
        switch (view.getId()) {
            case R.id.tv_comment_my_teacher_item://评价班主任
                new ServiceCommentDialog(mContext, mOutView, mTeamTeacherBean, mStudentId, 1).show();
                break;
            case R.id.tv_comment_my_teacher_item_sale://评价课程顾问
                new ServiceCommentDialog(mContext, mOutView, mTeamTeacherBean, mStudentId, 2).show();
                break;
            case R.id.tv_comment_my_teacher_item_assistant://评价课程助理
                new ServiceCommentDialog(mContext, mOutView, mTeamTeacherBean, mStudentId, 3).show();
                break;
            case R.id.right_arrow_teacherlayout://点击班主任电话
                // Phone numbers come unmasked from the stored bean and are trimmed before dialing.
                callPhoneNum(mTeamTeacherBean.getHeadTeacherPhone().trim(), "班主任");
                break;
            case R.id.right_arrow_teacherlayout_sale://点击课程顾问电话
                callPhoneNum(mTeamTeacherBean.getSalePhone().trim(), "课程顾问");
                break;
            case R.id.right_arrow_teacherlayout_assistant://点击课程助理电话
                callPhoneNum(mTeamTeacherBean.getSalesAssistantPhone().trim(), "课程助理");
                break;
        }
    }

    /**
     * Reuses one dialog, rewriting its message and confirm action on each call so the chosen role
     * and number apply.
     */
    private void callPhoneNum(final String number, String msg) {
        if (mAlertDialog == null) {
            mAlertDialog = getDialog("拨打电话？", null, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (mAlertDialog != null && mAlertDialog.isShowing() && !isFinishing()) {
                        mAlertDialog.cancel();
                    }
                }
            });
        }
        mAlertDialog.setMessage("是否拨打" + msg + "电话？");
        mAlertDialog.show();
        // AlertDialog buttons exist only after show(), so the confirm listener is attached
        // afterwards. Setting it directly on the button replaces the dialog's own click handling,
        // which is why the dialog is cancelled by hand after dialing.
        Button confirmButton = mAlertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.callNumber(ServiceTeamActivity.this, number);
                // Cancels only a dialog that is still showing while the activity is not finishing.
                if (mAlertDialog != null && mAlertDialog.isShowing() && !isFinishing()) {
                    mAlertDialog.cancel();
                }
            }
        });
        Button cancleButton = mAlertDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        cancleButton.setTextColor(getResources().getColor(R.color.black));
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_service_team;
    }
}
