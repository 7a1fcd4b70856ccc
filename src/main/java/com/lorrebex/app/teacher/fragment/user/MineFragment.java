/*
 * Shows the teacher's profile tab: a header with name, avatar, level and account, a score row, and
 * a list of entries that open other screens. Data arrives through the presenter callbacks
 * getIntegerateSuc and getTeachInfoSuc, and through two EventBus events handled on the main
 * thread. Teacher info always passes through setTeacherBean, which stores the bean in the
 * presenter so that later taps on the protocol and certification entries can read it. Taps go
 * through OnClick, which first gates most entries on review, official and evaluation state held
 * outside this class, then opens the matching screen.
 */
package com.lorrebex.app.teacher.fragment.user;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrebex.app.teacher.R;
import com.lorrebex.app.teacher.activity.home.ListTopActivity;
import com.lorrebex.app.teacher.activity.main.NewMainActivity;
import com.lorrebex.app.teacher.activity.user.AnnouncementActivity;
import com.lorrebex.app.teacher.activity.user.FeedBackActivity;
import com.lorrebex.app.teacher.activity.user.ForeignHelpActivity;
import com.lorrebex.app.teacher.activity.user.MineCertificationActivity;
import com.lorrebex.app.teacher.activity.user.ProtocolActivity;
import com.lorrebex.app.teacher.activity.user.info.EditProfileActivity;
import com.lorrebex.app.teacher.activity.user.info.MineInfomationActivity;
import com.lorrebex.app.teacher.activity.user.salary.MineSalaryActivity;
import com.lorrebex.app.teacher.activity.user.setting.SettingActivity;
import com.lorrebex.app.teacher.activity.user.student.MentorActivity;
import com.lorrebex.app.teacher.activity.webview.WebViewActivity;
import com.lorrebex.app.teacher.api.Api;
import com.lorrebex.app.teacher.base.mvp.BaseMvpFragment;
import com.lorrebex.app.teacher.bean.home.TeachBean;
import com.lorrebex.app.teacher.constant.Constants;
import com.lorrebex.app.teacher.eventbus.user.MineFragmentEvent;
import com.lorrebex.app.teacher.eventbus.user.UpdateUserInfoEvent;
import com.lorrebex.app.teacher.mvp.contract.user.MineConstract;
import com.lorrebex.app.teacher.mvp.presenter.user.MinePresenter;
import com.lorrebex.app.teacher.utils.DataUtils;
import com.lorrebex.app.teacher.utils.SPUtils;
import com.lorrebex.app.teacher.utils.SpKeyConstant;
import com.lorrebex.app.teacher.utils.TencentMTAUtils;
import com.lorrebex.app.teacher.widget.FdjMineInfoView;
import com.lorrebex.app.teacher.widget.ReboundScrollView;
import com.lorrebex.fudaojunlib.widget.FdjLine;
import com.lorrebex.fudaojunlib.widget.RoundView.RoundLoadingView;
import com.lorrebex.fudaojunlib.widget.RoundView.RoundTextView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineFragment extends BaseMvpFragment<MinePresenter> implements MineConstract.View {

    @BindView(R.id.fdj_mine_info_protocol)
    FdjMineInfoView mFdjMineInfoProtocol;
    @BindView(R.id.fdj_mine_top)
    FdjMineInfoView mFdjMineTopView;
    @BindView(R.id.fdj_mine_certification)
    FdjMineInfoView mFdjMineCertification;
    @BindView(R.id.fdj_mine_foregin_help_time)
    FdjMineInfoView mFdjMineForeginHelpTime;
    @BindView(R.id.view_status_bar)
    View mView;
    @BindView(R.id.back_top_bar)
    RelativeLayout mBackTopBar;
    @BindView(R.id.text_top_bar)
    TextView mTextTopBar;
    @BindView(R.id.text_right_top_bar)
    RoundLoadingView mTextRightTopBar;
    @BindView(R.id.sd_account_picture)
    SimpleDraweeView mHeadSdv;
    @BindView(R.id.iv_user_level)
    ImageView mIvUserLevel;
    @BindView(R.id.tv_username)
    TextView mTvName;
    @BindView(R.id.tv_account)
    TextView mTvAccount;
    @BindView(R.id.fdj_mine_level_rules)
    View mFdjMineLevelRules;
    @BindView(R.id.line0)
    View mLine0;
    @BindView(R.id.fdj_mine_premonth)
    FdjMineInfoView mFdjMinePremonth;
    @BindView(R.id.fdj_mine_salary)
    View mFdjMineSalary;
    @BindView(R.id.line1)
    FdjLine mLine1;
    @BindView(R.id.fdj_mine_certificate)
    FdjMineInfoView mFdjMineCertificate;
    @BindView(R.id.line2)
    View mLine2;
    @BindView(R.id.line4)
    View mLine4;
    @BindView(R.id.line5)
    View mLine5;
    @BindView(R.id.line6)
    View mLine;
    @BindView(R.id.rt_user_level)
    RoundTextView mRtUserLevel;
    @BindView(R.id.fl_foregin_help_time)
    View mLine6;
    @BindView(R.id.sv_mine)
    ReboundScrollView mSvMine;

    /**
     * Builds the fragment with the given string stored in its arguments bundle under the TRANSMIT
     * key, so the value is kept when the system re-creates the fragment.
     */
    public static MineFragment getInstance(String transmit) {
        MineFragment mineFragment = new MineFragment();

        Bundle bundle = new Bundle();
        bundle.putString("TRANSMIT",transmit);
        mineFragment.setArguments(bundle);
        return mineFragment;
    }

    @Override
    protected MinePresenter initPresenter() {
        return new MinePresenter(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so both handleEvent methods receive
        // events for as long as this fragment instance lives.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(UpdateUserInfoEvent updateUserInfoEvent) {
        mTvName.setText(updateUserInfoEvent.getName());
        mHeadSdv.setImageURI(updateUserInfoEvent.getHeadImg());
        // The level name is mapped to a drawable through Constants, and the same name is also
        // shown as text on the level badge.
        mIvUserLevel.setImageResource(Constants.getResourceIdByLevelName(updateUserInfoEvent.getLevel()));
        mRtUserLevel.setText(updateUserInfoEvent.getLevel());
        mTvAccount.setText(updateUserInfoEvent.getAccount());
        if (updateUserInfoEvent.getPracticeState() == 1) {
            //可以查看实习证明
            mFdjMineCertificate.setVisibility(View.VISIBLE);
            mLine1.setVisibility(View.VISIBLE);
        }else{
            mFdjMineCertificate.setVisibility(View.GONE);
            mLine1.setVisibility(View.GONE);
        }
    }

    @Override
    protected int initLayout() {
        return R.layout.fragment_mine;
    }

    @Override
    public void initView() {
        mSvMine.setInitCanPullDown(true);
    }

    @Override
    public void initialize() {
        // Only the score is requested at start. In this class, teacher info is requested by
        // onHiddenChanged and onClickErrorViewBtn, and it can also arrive through
        // MineFragmentEvent.
        mPresenter.getIntegrate();
    }


    @OnClick({R.id.fdj_mine_level_rules, R.id.fdj_mine_students,
            R.id.fdj_mine_salary, R.id.fdj_mine_certificate, R.id.text_right_top_bar,
            R.id.fdj_mine_top,R.id.fdj_mine_inviting,R.id.fdj_mine_info_protocol,
            R.id.fdj_mine_feedback,R.id.fdj_mine_announcement, R.id.rl_edite_profile,
            R.id.fdj_mine_information, R.id.fdj_mine_foregin_help_time, R.id.fdj_mine_certification})
    public void OnClick(View view) {
        // Three gates run in order and each covers only the ten ids listed in its condition. The
        // level rules, settings, protocol and edit profile entries skip all of them. If the user's
        // review has not succeeded, the main activity's review-state check runs and nothing opens.
        if (!DataUtils.isReviewSucUser() && (view.getId() == R.id.fdj_mine_information 
                || view.getId() == R.id.fdj_mine_students || view.getId() == R.id.fdj_mine_salary 
                || view.getId() == R.id.fdj_mine_certificate || view.getId() == R.id.fdj_mine_top 
                || view.getId() == R.id.fdj_mine_inviting || view.getId() == R.id.fdj_mine_announcement 
                || view.getId() == R.id.fdj_mine_certification || view.getId() == R.id.fdj_mine_foregin_help_time 
                || view.getId() == R.id.fdj_mine_feedback)) {
            NewMainActivity mActivity = (NewMainActivity) this.mActivity;
            mActivity.getPresenter().checkReviewState(mActivity.getBasicInfoInputState(),true);
            return;
        }

        // Second gate: a user who passed review but is not official triggers the main activity's
        // trace-info request instead of navigation.
        if (!DataUtils.isOfficialUser() && (view.getId() == R.id.fdj_mine_information 
                || view.getId() == R.id.fdj_mine_students || view.getId() == R.id.fdj_mine_salary 
                || view.getId() == R.id.fdj_mine_certificate || view.getId() == R.id.fdj_mine_top 
                || view.getId() == R.id.fdj_mine_inviting || view.getId() == R.id.fdj_mine_announcement 
                || view.getId() == R.id.fdj_mine_certification || view.getId() == R.id.fdj_mine_foregin_help_time 
                || view.getId() == R.id.fdj_mine_feedback)) {
            ((NewMainActivity)mActivity).getPresenter().getTraceInfo();
            return;
        }
        
        // Third gate: an evaluation status of 0 blocks the same entries. Because the default is 1,
        // a missing key lets the tap through. A user who has not accepted the protocol gets the
        // protocol dialog first; otherwise the stored status, which is 0 on this path, goes to
        // checkEvaluationed.
        if (0 == SPUtils.getInt(SpKeyConstant.getEvaluationStatusKey(), 1) && (view.getId() == R.id.fdj_mine_information 
                || view.getId() == R.id.fdj_mine_students || view.getId() == R.id.fdj_mine_salary 
                || view.getId() == R.id.fdj_mine_certificate || view.getId() == R.id.fdj_mine_top 
                || view.getId() == R.id.fdj_mine_inviting || view.getId() == R.id.fdj_mine_announcement 
                || view.getId() == R.id.fdj_mine_certification || view.getId() == R.id.fdj_mine_foregin_help_time 
                || view.getId() == R.id.fdj_mine_feedback)) {
            if (!DataUtils.isProtocolUser()) {
                ((NewMainActivity)mContext).protocolDialog();
                return;
            }
            ((NewMainActivity) mActivity).getPresenter().checkEvaluationed(SPUtils.getInt(SpKeyConstant.getEvaluationStatusKey(), 1));
            return;
        }
        
        // One bundle is shared by the branches that pass extras. Branches that open a screen
        // without extras leave it unused.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            // Opens the web view with a title and a share key instead of a URL.
            case R.id.fdj_mine_certificate: {
                TencentMTAUtils.trackCustomKVEvent(mContext, "th_internship_certificate", "实习证明");
                bundle.putString("WEB_VIEW_TITLE", "实习证明");
                bundle.putString("URL_WEB_SHARE", "WEB_SHARE_CERTIFICATE");
                mActivity.goToActivity(WebViewActivity.class, bundle);
            }
            break;

            case R.id.rl_edite_profile:
                mActivity.goToActivity(EditProfileActivity.class);
                break;
            case R.id.fdj_mine_salary:
                mActivity.goToActivity(MineSalaryActivity.class);
                break;
            case R.id.text_right_top_bar:
                mActivity.goToActivity(SettingActivity.class);
                break;
            case R.id.fdj_mine_students: {
                TencentMTAUtils.trackCustomKVEvent(mContext, "th_mine_student", "我的学生");
                mActivity.goToActivity(MentorActivity.class);
            }
            break;
            case R.id.fdj_mine_top:
                mActivity.goToActivity(ListTopActivity.class);
                break;
            case R.id.fdj_mine_inviting:{
                TencentMTAUtils.trackCustomKVEvent(mContext, "th_invitation_page", "邀请有礼");
                // The invitation page address carries the current token and client id, which
                // createInvitationUrl puts into it.
                bundle.putString("URL_WEB_ACTIVITY", createInvitationUrl());
                bundle.putString("WEB_VIEW_TITLE", "邀请老师");
                bundle.putBoolean("INVITE", true);
                mActivity.goToActivity(WebViewActivity.class, bundle);
            }
            break;
            case R.id.fdj_mine_announcement:{
                TencentMTAUtils.trackCustomKVEvent(mContext, "th_announcement", "我的公告");
                mActivity.goToActivity(AnnouncementActivity.class);
            }
            break;
            case R.id.fdj_mine_information: {
                TencentMTAUtils.trackCustomKVEvent(mContext, "th_mine_info", "我的信息");
                mActivity.goToActivity(MineInfomationActivity.class);
            }
            break;
            case R.id.fdj_mine_level_rules: {
                TencentMTAUtils.trackCustomKVEvent(mContext, "th_specification", "教师规范");
                bundle.putString("URL_WEB_ACTIVITY", "https://m.tutorapp.example/app/standard.html");
                bundle.putString("WEB_VIEW_TITLE", "教师规范");
                mActivity.goToActivity(WebViewActivity.class, bundle);
            }
            break;

            case R.id.fdj_mine_info_protocol: {
                // Without a presenter or a stored teacher bean the tap does nothing. The bean is
                // stored by setTeacherBean.
                if (mPresenter == null || mPresenter.getTeachBean() == null)
                    break;
                bundle.putString("START_PRO_TIME", mPresenter.getTeachBean().getSignStartTime());
                bundle.putString("END_PRO_TIME", mPresenter.getTeachBean().getSignEndTime());
                mActivity.goToActivity(ProtocolActivity.class, bundle);
            }
            break;
            case R.id.fdj_mine_feedback: {
                mActivity.goToActivity(FeedBackActivity.class);
            }
            break;
            case R.id.fdj_mine_foregin_help_time: {
                mActivity.goToActivity(ForeignHelpActivity.class);
            }
            break;
            case R.id.fdj_mine_certification: {
                // The analytics event is sent even when the bean is missing. In that case return
                // skips navigation, which ends the same way as break because nothing follows the
                // switch.
                TencentMTAUtils.trackCustomKVEvent(mContext, "th_mine_certificate", "我的资格证");
                if (mPresenter == null || mPresenter.getTeachBean() == null)
                    return;
                bundle.putString("CERTIFICATION_STATUS", mPresenter.getTeachBean().getTeacherCard());
                mActivity.goToActivity(MineCertificationActivity.class, bundle);
            }
            break;
            default:

                break;
        }
    }

    @NonNull
    private String createInvitationUrl() {
        return "https://m.tutorapp.example/app/inviteTeacher.html?http_token="+ Api.getToken()+"&client="+Api.getCientId()+"&versioncode=2.7.0&platform=com.lorrebex.app.teacher.android";
    }

    @Override
    public void initTitleBar() {
        // Sizes the placeholder view to the status bar height and turns the shared top bar into a
        // title-only bar with a settings label on the right. That label's id is an OnClick target
        // that opens SettingActivity.
        setStatusBarHeight(mView);
        mBackTopBar.setVisibility(View.GONE);
        mTextTopBar.setText("我的");
        mTextTopBar.setTextSize(18);
        mTextTopBar.setTextColor(getResources().getColor(R.color.default_color_3));
        mTextRightTopBar.setVisibility(View.VISIBLE);
        mTextRightTopBar.setText("设置");
        mTextRightTopBar.setTextSize(16);
        mTextRightTopBar.setTextColor(getResources().getColor(R.color.default_color_6));
    }

    @Override
    public void getIntegerateSuc(Integer integer) {
        // Shows the score followed by the 分 suffix, so 85 is displayed as 85分.
        mFdjMinePremonth.setRightText(integer+"分");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(MineFragmentEvent event) {
        setTeacherBean(event.getTeachBean());
    }

    @Override
    public void getTeachInfoSuc(TeachBean bean) {
        // Foreign-aid flag 1 shows the help-time entry and its wrapper. Other values leave their
        // current visibility unchanged.
        if (bean.getForeignAidTeacher() == 1) {
            mLine6.setVisibility(View.VISIBLE);
            mFdjMineForeginHelpTime.setVisibility(View.VISIBLE);
        }
        setTeacherBean(bean);
    }

    private void setTeacherBean(TeachBean bean) {
        // Stored first so the protocol and certification click branches can read the sign times
        // and the card status.
        mPresenter.setTeachBean(bean);
        setCertification(bean.getTeacherCard());
        updateView(bean.getIsFull());
        // Full flag 1 always hides the protocol entry and mLine1. Otherwise both are shown only
        // when showAgreement is 1.
        if (1 == bean.getIsFull()) {
            mFdjMineInfoProtocol.setVisibility(View.GONE);
            mLine1.setVisibility(View.GONE);
        } else {
            if (bean.getShowAgreement() == 1) {
                mFdjMineInfoProtocol.setVisibility(View.VISIBLE);
                mLine1.setVisibility(View.VISIBLE);
            } else {
                mFdjMineInfoProtocol.setVisibility(View.GONE);
                mLine1.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Only isFull 1 changes anything: it hides the level rules, salary and previous-month score
     * rows with their dividers, and shows the line6 divider. Other values leave these rows as they
     * are.
     */
    private void updateView(int isFull) {
        if (1 == isFull) {
            mFdjMineLevelRules.setVisibility(View.GONE);
            mLine0.setVisibility(View.GONE);
            mFdjMineSalary.setVisibility(View.GONE);
            mLine4.setVisibility(View.GONE);
            mFdjMinePremonth.setVisibility(View.GONE);
            mLine5.setVisibility(View.GONE);
            mLine.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Maps the status string to a label and colour. "1" and "2" both show the under-review label
     * in blue, "3" the not-passed label in red, and "4" the passed label in blue. Anything else,
     * including null, shows the not-uploaded label in grey.
     */
    private void setCertification(String teacherCard) {
        if ("1".equalsIgnoreCase(teacherCard)) {
            mFdjMineCertification.setRightText("审核中");
            mFdjMineCertification.setRightTextColor(mContext.getResources().getColor(R.color.blue));
        } else if ("2".equalsIgnoreCase(teacherCard)) {
            mFdjMineCertification.setRightText("审核中");
            mFdjMineCertification.setRightTextColor(mContext.getResources().getColor(R.color.blue));
        } else if ("3".equalsIgnoreCase(teacherCard)) {
            mFdjMineCertification.setRightTextColor(mContext.getResources().getColor(R.color.mainRed));
            mFdjMineCertification.setRightText("审核未通过");
        } else if ("4".equalsIgnoreCase(teacherCard)) {
            mFdjMineCertification.setRightTextColor(mContext.getResources().getColor(R.color.blue));
            mFdjMineCertification.setRightText("审核通过");
        } else {
            mFdjMineCertification.setRightText("未上传");
            mFdjMineCertification.setRightTextColor(mContext.getResources().getColor(R.color.default_color_9));
        }
    }

    @Override
    protected void onClickErrorViewBtn() {
        mPresenter.getIntegrate();
        mPresenter.getTeachInfo();

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            if (mSvMine == null) {
                return;
            }
            mSvMine.smoothScrollTo(0, 0);
            mSvMine.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (mSvMine == null) {
                        return;
                    }
                    mPresenter.getTeachInfo();
                }
            }, 200);
        }
    }
}
