/*
 * Runs the four-tab main screen and walks an applicant teacher through the review and onboarding
 * states, one dialog at a time. On start it checks for an app update and loads either the special
 * basic info (official, review-passed users) or the trace state. The presenter's answers then
 * chain. A trace leads to checkReviewState and then to one state callback that shows a dialog.
 * Basic info leads to more info, then checkIdCardState, then an id-card callback, then teach info,
 * which ends in the evaluation and protocol checks. The callbacks share mBasicInfoInputState,
 * mLegalScore and mLegalPersonalDes, so later steps read what earlier ones stored. EventBus events
 * from other screens reload the trace or switch tabs.
 */
package com.lorrebex.app.teacher.activity.main;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.text.Html;

import butterknife.BindView;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.lorrebex.app.teacher.R;
import com.lorrebex.app.teacher.activity.home.AppointRehearsalActivity;
import com.lorrebex.app.teacher.activity.teacher.TeacherCharacterActivity;
import com.lorrebex.app.teacher.activity.teacher.TeacherTestActivity;
import com.lorrebex.app.teacher.activity.user.ProtocolActivity;
import com.lorrebex.app.teacher.activity.user.info.MineInfomationActivity;
import com.lorrebex.app.teacher.activity.video.WatchVideoActivity;
import com.lorrebex.app.teacher.base.mvp.BaseMvpActivity;
import com.lorrebex.app.teacher.bean.home.TeachBean;
import com.lorrebex.app.teacher.bean.main.AssessInfoBean;
import com.lorrebex.app.teacher.bean.main.GeTuiMsgBean;
import com.lorrebex.app.teacher.bean.main.TabEntity;
import com.lorrebex.app.teacher.bean.main.UpdateBean;
import com.lorrebex.app.teacher.bean.response.CourseCountResponse;
import com.lorrebex.app.teacher.bean.teacher.BasicInfoInputState;
import com.lorrebex.app.teacher.bean.teacher.FailInfo;
import com.lorrebex.app.teacher.bean.user.info.FeatureInfo;
import com.lorrebex.app.teacher.bean.user.info.PersonalSkills;
import com.lorrebex.app.teacher.constant.Constants;
import com.lorrebex.app.teacher.eventbus.course.CourseCountEvent;
import com.lorrebex.app.teacher.eventbus.home.UpdateTrialStatusEvent;
import com.lorrebex.app.teacher.eventbus.main.ApplyOrderEvent;
import com.lorrebex.app.teacher.eventbus.main.GoToSubTabEvent;
import com.lorrebex.app.teacher.eventbus.main.GoToTabEvent;
import com.lorrebex.app.teacher.eventbus.main.RefershTraceInfoDataEvent;
import com.lorrebex.app.teacher.eventbus.teacher.FinishActivityEvent;
import com.lorrebex.app.teacher.eventbus.teacher.ReviewInfoEvent;
import com.lorrebex.app.teacher.eventbus.user.AnnouncementStateEvent;
import com.lorrebex.app.teacher.fragment.course.CourseFragment;
import com.lorrebex.app.teacher.fragment.home.HomeFragment;
import com.lorrebex.app.teacher.fragment.order.OrdersFragment;
import com.lorrebex.app.teacher.fragment.user.MineFragment;
import com.lorrebex.app.teacher.mvp.contract.main.NewMainConstract;
import com.lorrebex.app.teacher.mvp.presenter.main.NewMainPresenter;
import com.lorrebex.app.teacher.utils.CourseUtils;
import com.lorrebex.app.teacher.utils.DataUtils;
import com.lorrebex.app.teacher.utils.SPUtils;
import com.lorrebex.app.teacher.utils.SpKeyConstant;
import com.lorrebex.app.teacher.widget.CommonTabLayout;
import com.lorrebex.app.teacher.widget.dialog.CommonReviewDialog;
import com.lorrebex.app.teacher.widget.dialog.CommonTipDialog;
import com.lorrebex.app.teacher.widget.dialog.ProtocolDialog;
import com.lorrebex.app.teacher.widget.dialog.ReviewInfoDialog;
import com.lorrebex.app.teacher.widget.dialog.ReviewInfoDialog2;
import com.lorrebex.fudaojunlib.utils.ClipboardUtils;
import com.lorrebex.fudaojunlib.utils.LibUtils;
import com.meituan.android.walle.WalleChannelReader;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewMainActivity extends BaseMvpActivity<NewMainPresenter> implements NewMainConstract.View {

    /**
     * Tab bar bound through ButterKnife. Index 1 is the course tab, which carries the
     * unfinished-lesson badge, and index 2 is the orders tab, whose sub-page the handler switches.
     */
    @BindView(R.id.ctl_tab)
    CommonTabLayout mCtlTab;
    /**
     * Each dialog below is created on first use and then reused, so showing a new state replaces
     * the content and listener of the one already on screen.
     */
    private CommonReviewDialog mCommonReviewDialog;
    private CommonTipDialog mCommonTipDialog;
    /**
     * Latest review trace. It comes from the launch bundle, getTraceInfoSuc or a ReviewInfoEvent,
     * and may still be null before any of these has run.
     */
    private BasicInfoInputState mBasicInfoInputState;
    private ReviewInfoDialog mReviewInfoDialog;
    private ReviewInfoDialog2 mReviewInfoDialog2;
    /**
     * Set only in getTeachInfoSuc. The protocol dialog's confirm button reads its sign times, so
     * that button depends on getTeachInfoSuc having run first.
     */
    private TeachBean mTeachBean;

    /**
     * Set to true by getMoreInfoSuc when the feature list is non-empty, and never set back to
     * false in this class.
     */
    private boolean mLegalScore;
    /**
     * Set to true by getBasicInfoSpecialSuc when the description is non-empty. Like mLegalScore,
     * it is passed to checkIdCardState and to the id-card dialog.
     */
    private boolean mLegalPersonalDes;

    //获取trace状态后是否显示审核中Dialog
    private boolean mShowReviewIngDialog = true;

    @Override
    protected int initLayout() {
        return R.layout.activity_main_new;
    }

    /**
     * Created on the first protocol request and reused afterwards.
     */
    private ProtocolDialog mProtocolDialog;
    /**
     * Delivers the delayed orders sub-page switch. onDestroy clears its queue.
     */
    private final MyHandler myHandler = new MyHandler(this);

    /**
     * Filled in initialize in the same order as mTitles, so index 2 is always the OrdersFragment
     * that the handler casts.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * The titles are the tab labels and also the arguments of each fragment's getInstance. The two
     * icon arrays must keep the same length and order.
     */
    private String[] mTitles = {"首页", "课程", "接单", "我的"};
    private int[] mIconUnselectIds = {
            R.mipmap.tab_ic_1_nor,
            R.mipmap.tab_ic_2_nor,
            R.mipmap.tab_ic_3_nor,
            R.mipmap.tab_ic_4_nor};
    private int[] mIconSelectIds = {
            R.mipmap.tab_ic_1_sel,
            R.mipmap.tab_ic_2_sel,
            R.mipmap.tab_ic_3_sel,
            R.mipmap.tab_ic_4_sel};
    /**
     * One TabEntity per title, built from the same index in the title and icon arrays.
     */
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registered once per instance and unregistered in onDestroy, so the @Subscribe methods
        // below only get events while the activity exists.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (myHandler != null) {
            // A null token removes every pending message, so a delayed sub-page switch cannot
            // reach a destroyed activity.
            myHandler.removeCallbacksAndMessages(null);
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * Without the super call, nothing from this activity or its fragments is written to outState.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        //不调用super，不保存实例状态
    }

    @Override
    public void initView() {
        //查看更新
        if (!Constants.LATESTAPP.equals(WalleChannelReader.getChannel(getApplicationContext())))
            mPresenter.getUpadateInfo();

        // The bundle can be null, and each key is read only when it is present.
        Bundle bundle = getBundle();
        if (bundle != null && bundle.containsKey("STATE_TRACE"))
            mBasicInfoInputState = bundle.getParcelable("STATE_TRACE");

        if (bundle != null && bundle.containsKey("SHOW_DIALOG_REVIEW_ING")) {
            // A missing value falls back to true, so the in-review dialog is shown unless the
            // caller passes false.
            mShowReviewIngDialog = bundle.getBoolean("SHOW_DIALOG_REVIEW_ING", true);
        }

        // Users who are both official and review-passed go straight to the basic-info chain.
        // Everyone else first loads the trace, whose result picks a state dialog.
        if (DataUtils.isOfficialUser() && DataUtils.isReviewSucUser()) {
            mPresenter.getBasicInfoSpecial();
        } else {
            mPresenter.getTraceInfo();
        }

        //检测隐私指南
        showPrivacypolisy();
    }

    @Override
    public void initialize() {
        // Fragment order must match the titles and the tab indices used elsewhere (1 for course, 2
        // for orders).
        mFragments.add(HomeFragment.getInstance(mTitles[0]));
        mFragments.add(CourseFragment.getInstance(mTitles[1]));
        mFragments.add(OrdersFragment.getInstance(mTitles[2]));
        mFragments.add(MineFragment.getInstance(mTitles[3]));

        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], mIconSelectIds[i], mIconUnselectIds[i]));
        }

        // Fragments are swapped inside the container R.id.fl_change as tabs are selected.
        mCtlTab.setTabData(mTabEntities, this, R.id.fl_change, mFragments);

        if (getIntent() != null) {
            // "tab" is an int extra, but "type" arrives as a string and goes through
            // Integer.parseInt. A non-numeric value throws NumberFormatException. Example: tab=2
            // and type="2" selects the orders tab, then switches it to sub-page 2.
            int currentTab = getIntent().getIntExtra("tab", 0);
            int subTab = 0;
            if (getIntent().getStringExtra("type") != null){
                subTab = Integer.parseInt((getIntent().getStringExtra("type")));
            }
            // Tab 0 is the default selection, so only a non-zero tab triggers a switch.
            if (currentTab != 0)
                gotoTab(currentTab, subTab);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the course badge is refreshed each time the screen returns to
        // the front.
        if (DataUtils.isReviewSucUser() && DataUtils.isOfficialUser()) {
            mPresenter.getUnfinishCourseCount();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Same extras handling as in initialize, but for an intent delivered to the running
        // instance.
        int currentTab = intent.getIntExtra("tab", 0);
        int subTab = 0;
        if (intent.getStringExtra("type") != null){
            subTab = Integer.parseInt((intent.getStringExtra("type")));
        }
        if (currentTab != 0)
            gotoTab(currentTab, subTab);
    }

    /**
     * Only tab 2 has sub-pages. The message's what field is the sub-page index, and it is handled
     * 500 ms after the tab switch is requested. Indices other than 0 and 2 are ignored by the
     * handler.
     */
    private void gotoTab(int tabPosition, int subTab) {
        mCtlTab.setCurrentTab(tabPosition);

        switch (tabPosition) {
            case 2:
                myHandler.sendEmptyMessageDelayed(subTab, 500);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void gotoTab(GoToTabEvent event) {
        // Only tab 1 is acted on. The subTab "comment" or "init" is forwarded as a
        // GoToSubTabEvent, and any other subTab only switches the tab.
        if (event.getTab() == 1) {
            mCtlTab.setCurrentTab(Constants.COURSE_FRAGMENT);
            if ("comment".equals(event.getSubTab())) {
                EventBus.getDefault().post(new GoToSubTabEvent("comment"));
            } else if ("init".equals(event.getSubTab())) {
                EventBus.getDefault().post(new GoToSubTabEvent("init"));
            }
        }
    }

    @Override
    public void getUpadateInfo(UpdateBean updateBean) {
        if (updateBean != null) {
            //检测App 更新
            compareVersion(updateBean.getVerson_name(), updateBean);
            setOnDismissListener(() -> {
                if (mBasicInfoInputState != null &&  DataUtils.isReviewSucUser()) {
                    mPresenter.getTraceInfo();
                }
            });
            //一进入app就检测UpdateBean的逻辑(审核状态)：1.必须审核通过，2.弹出框必须关闭
            if (mNeedReqTrace && mBasicInfoInputState != null && DataUtils.isReviewSucUser()) {
                mPresenter.getTraceInfo();
            }
        } else {
            // With no update info, non-official but review-passed users re-check the stored trace
            // with the in-review dialog allowed.
            if (!DataUtils.isOfficialUser() && mBasicInfoInputState != null && DataUtils.isReviewSucUser())
                mPresenter.checkReviewState(mBasicInfoInputState, true);
        }
    }

    @Override
    public void getTraceInfoSuc(BasicInfoInputState trace) {
        // A null trace is ignored and the previous state is kept. Otherwise the new trace is
        // stored before checkReviewState reads it.
        if (trace != null) {
            this.mBasicInfoInputState = trace;
            mPresenter.checkReviewState(mBasicInfoInputState, mShowReviewIngDialog);
        }
    }

    @Override
    public void getUpdataInfoError() {
        // When the update request fails, the flow continues straight to the id-card check with the
        // current flags.
        if (mBasicInfoInputState != null && DataUtils.isReviewSucUser())
            mPresenter.checkIdCardState(mBasicInfoInputState, mLegalScore, mLegalPersonalDes);
    }

    @Override
    public void getFailInfoSuc(List<FailInfo> failInfos) {
        // An empty or null list leaves the dialog untouched.
        if (failInfos == null || failInfos.size() == 0) return;

        if (mReviewInfoDialog != null && mReviewInfoDialog.isShowing() && !isFinishing()) {
            for (FailInfo failInfo : failInfos) {
                // Only entries with type 0 and state 3 set the id-card error text. If several
                // match, the last one's remark stays.
                if (failInfo.getType() == 0 && failInfo.getState() == 3) {
                    mReviewInfoDialog.setIdCardErrorText(failInfo.getRemark());
                }
            }
        }
    }

    @Override
    public void getBasicInfoSpecialSuc(PersonalSkills personalSkills) {
        // A non-empty description marks the description as valid and requests more info with "1".
        // Otherwise the more-info step is skipped and the id-card check runs with
        // mLegalPersonalDes unchanged, for example still false when the description is "".
        if (personalSkills != null && LibUtils.notNullNorEmpty(personalSkills.getDescription())) {
            mLegalPersonalDes = true;
            mPresenter.getMoreInfo("1");
        } else {
            mPresenter.checkIdCardState(mBasicInfoInputState, mLegalScore, mLegalPersonalDes);
        }
    }

    @Override
    public void getMoreInfoSuc(List<FeatureInfo> moreInfo) {
        if (moreInfo != null && moreInfo.size() > 0) {
            mLegalScore = true;
        }
        // Runs whether or not the list was empty. Only mLegalScore depends on the list.
        mPresenter.checkIdCardState(mBasicInfoInputState, mLegalScore, mLegalPersonalDes);
    }

    @Override
    public void getUnfinishCourseCount(CourseCountResponse courseCountResponse) {
        if (courseCountResponse != null) {
            // Example: a total of 3 shows 3 on tab 1, and 0 or less hides the badge. The response
            // is then reposted as a CourseCountEvent for other subscribers.
            if (courseCountResponse.getUnFinishLessonTotal() > 0) {
                mCtlTab.showMsg(1, courseCountResponse.getUnFinishLessonTotal());
            } else {
                mCtlTab.hideMsg(1);
            }
            EventBus.getDefault().post(new CourseCountEvent(courseCountResponse));
        }
    }

    /**
     * 接收审核信息事件
     *
     * @param reviewEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ReviewInfoEvent reviewEvent) {
        // An event whose value is MineInfomationActivity's class name reloads the trace. An
        // "UPDATE_BASEINFO_STATE" event with a state only replaces the stored trace and does not
        // re-run the review check.
        if (MineInfomationActivity.class.getName().equals(reviewEvent.value))
            mPresenter.getTraceInfo();
        else if ("UPDATE_BASEINFO_STATE".equals(reviewEvent.key) && reviewEvent.mBasicInfoInputState != null)
            mBasicInfoInputState = reviewEvent.mBasicInfoInputState;

    }

    /**
     * 重新加载trace信息
     *
     * @param eventBo
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setData(RefershTraceInfoDataEvent eventBo) {
        // Every RefershTraceInfoDataEvent reloads the trace, which in turn re-runs
        // checkReviewState.
        mPresenter.getTraceInfo();
    }

    /**
     * 通知更新试讲状态并重新加载trace信息
     *
     * @param bo
     */
    @Subscribe
    public void onMessageEvent(FinishActivityEvent bo) {
        // No threadMode is given, so EventBus uses POSTING and this runs on the poster's thread.
        // It posts UpdateTrialStatusEvent before reloading the trace.
        EventBus.getDefault().post(new UpdateTrialStatusEvent());
        mPresenter.getTraceInfo();
    }

    @Override
    public void getNewestOrdrApplySuc(GeTuiMsgBean geTuiMsgBean) {
        // A null bean shows nothing. applyOrderDialog belongs to the base class.
        if (geTuiMsgBean != null)
            applyOrderDialog(geTuiMsgBean);
    }

    /**
     * ASYNC mode runs this on an EventBus background thread, not the main thread.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onMessageEvent(ApplyOrderEvent applyOrderEvent) {
        GeTuiMsgBean msgBean = applyOrderEvent.getmGetuiMsgBean();
        if (msgBean == null) return;
        applyOrderDialog(msgBean);
    }

    /**
     * Static, with a weak reference to the activity, so queued messages do not hold the activity
     * in memory. The no-argument Handler constructor binds to the looper of the thread that
     * creates it, here the activity's constructing thread.
     */
    private static class MyHandler extends Handler {

        private WeakReference<NewMainActivity> weakReference;

        public MyHandler(NewMainActivity activity) {
            weakReference = new WeakReference<NewMainActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            NewMainActivity activity = weakReference.get();
            // If the activity has already been collected, the message is dropped.
            if (activity == null) return;

            //切换接单页的子页面
            switch (msg.what) {
                case 0:
                    ((OrdersFragment) activity.mFragments.get(2)).setCurrentPage(0);
                    break;
                case 2:
                    ((OrdersFragment) activity.mFragments.get(2)).setCurrentPage(2);
                    break;
            }
        }
    }

    @Override
    protected NewMainPresenter initPresenter() {
        return new NewMainPresenter(this);
    }

    /**
     * 检查「审核状态」，未申请
     */
    @Override
    public void checkReviewNotState(BasicInfoInputState trace) {
        if (trace == null) return;
        // On confirm, the dialog is dismissed first. A trace with isCheckFull 0 opens
        // TeacherCharacterActivity with the trace under "BASIC_INFO_INPUT_STATE". Any other value
        // goes to the base class's gotoReviewActivity.
        showCommonTipDialog("提示", "您还未申请成为辅导老师，是否立即申请", "立即申请",
                () -> {
                    if (mCommonTipDialog != null && mCommonTipDialog.isShowing() && !isFinishing()) {
                        mCommonTipDialog.dismiss();
                    }

                    if (trace.getIsCheckFull() == 0) {
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("BASIC_INFO_INPUT_STATE", trace);
                        goToActivity(TeacherCharacterActivity.class, bundle);
                    } else {
                        gotoReviewActivity(trace);
                    }
                });
    }

    /**
     * 检查「审核状态」，审核失败
     */
    @Override
    public void checkReviewFailed(BasicInfoInputState trace) {
        if (trace == null) return;
        // The true argument makes the review dialog treat its content as HTML.
        showReviewDialog(R.mipmap.pop_icon_fail, "基本信息审核失败", "请查看具体原因并重新提交申请", "查看并重新提交", true,
                () -> {
                    if (mCommonReviewDialog != null && mCommonReviewDialog.isShowing() && !isFinishing()) {
                        mCommonReviewDialog.dismiss();
                    }
                    gotoReviewActivity(trace);
                });
    }

    /**
     * 检查「审核状态」，审核通过
     */
    @Override
    public void checkReviewPass(BasicInfoInputState trace) {
        if (trace == null) return;

        // When the presenter's newAuditProcess returns true, no dialog is shown here. The same
        // early return guards the trial and interview callbacks below.
        if (mPresenter.newAuditProcess(trace))
            return;

        showReviewDialog(R.mipmap.pop_icon_success, "基本信息审核通过", "请保持手机畅通，教务老师会及时联系您确认试讲安排", "我知道了", false,
                () -> {
                    if (mCommonReviewDialog != null && mCommonReviewDialog.isShowing() && !isFinishing()) {
                        mCommonReviewDialog.dismiss();
                    }
                });
    }

    /**
     * 检查「审核状态」，审核中
     *
     * @param isShowReviewIngDialog 是否显示审核弹出框
     */
    @Override
    public void checkReviewIng(BasicInfoInputState trace, boolean isShowReviewIngDialog) {
        // The trace is not read here. Only the flag passed through from mShowReviewIngDialog
        // decides whether the dialog appears.
        if (!isShowReviewIngDialog) return;
        showReviewDialog(R.mipmap.pop_icon_audit, "基本信息审核中", "教务老师会在1-3个工作日内完成审核，请耐心等待", "我知道了", false,
                () -> {
                    if (mCommonReviewDialog != null && mCommonReviewDialog.isShowing() && !isFinishing()) {
                        mCommonReviewDialog.dismiss();
                    }
                });
    }

    /**
     * 检查「审核状态」，试讲已安排
     */
    @Override
    public void trialAssessment(BasicInfoInputState trace) {
        if (trace == null) return;

        if (mPresenter.newAuditProcess(trace))
            return;

        showReviewDialog(R.mipmap.pop_icon_success, "试讲已安排", "试讲已安排,请做好准备", "我知道了", false,
                () -> {
                    if (mCommonReviewDialog != null && mCommonReviewDialog.isShowing() && !isFinishing()) {
                        mCommonReviewDialog.dismiss();
                    }
                });
    }

    /**
     * 检查「审核状态」，试讲考核未通过
     */
    @Override
    public void trialAssessmentFailed(BasicInfoInputState trace) {
        if (trace == null) return;

        if (mPresenter.newAuditProcess(trace))
            return;

        showReviewDialog(R.mipmap.pop_icon_fail, "试讲考核未通过", "请与教务老师沟通具体原因以及确定下一次试讲安排", "我知道了", false,
                () -> {
                    if (mCommonReviewDialog != null && mCommonReviewDialog.isShowing() && !isFinishing()) {
                        mCommonReviewDialog.dismiss();
                    }
                });
    }

    /**
     * 阶段审核通过，检查身份证信息
     */
    @Override
    public void stageReviewPass(BasicInfoInputState trace) {
        // The trace argument is not read. The id-card check works from the stored fields.
        checkIdCardInfo();
    }

    private String getBtnText() {
        return SPUtils.getInt(SpKeyConstant.getIsFullTeacher(), 0) == 1 ? "我知道了" : "立即预约";
    }

    private void checkIdCardInfo() {
        if (!DataUtils.isReviewSucUser()) {
            // Marks the user as review-passed locally before the basic-info chain starts, so later
            // isReviewSucUser checks in this class succeed.
            DataUtils.setIsReviewSucUser(true);
        }
        mPresenter.getBasicInfoSpecial();
    }

    /**
     * 检查「审核状态」，试讲考核评审中
     */
    @Override
    public void assessing() {
        // The lambda can dismiss mCommonTipDialog without a null check because showCommonTipDialog
        // has just created or reused it.
        showCommonTipDialog("试讲考核评审中", "老师会在3个工作日内完成评审工作，请耐心等待评审结果",
                "我知道了", () -> mCommonTipDialog.dismiss());
    }

    /**
     * 检查「审核状态」，试讲考核待评审
     */
    @Override
    public void waitAssess() {
        showCommonTipDialog("待评审", "老师会在3个工作日完成评审工作，请耐心等待评审结果",
                "我知道了", () -> mCommonTipDialog.dismiss());
    }

    /**
     * 检查「审核状态」，已预约试讲
     */
    @Override
    public void waitTrial(int state) {
        showCommonTipDialog("已预约试讲", "恭喜您完成试讲课预约，请尽快通过辅导君官网下载辅导君教学系统PC版，上传试讲课件，如果有疑问或时间改的，请及时向教务反馈", "查看课程", () -> {
            mCommonTipDialog.dismiss();
            // This event comes back to this class's own GoToTabEvent subscriber, which switches
            // the tab only when the tab value is 1, and forwards "init" as a sub-tab event.
            EventBus.getDefault().post(new GoToTabEvent(Constants.COURSE_FRAGMENT, "init"));
        });
    }

    /**
     * 检查「审核状态」，课件待审核
     */
    @Override
    public void coursewareWaitReview() {
        showCommonTipDialog("提示", "审核教务将3个工作日内完成课件审核，请及时通过APP查看课件审核进度",
                "我知道了", () -> mCommonTipDialog.dismiss());
    }

    /**
     * 教学流程请求「接口」成功
     */
    @Override
    public void getAssessInfoSuc(AssessInfoBean assessInfoBean, int teacherState) {
        // The presenter decides which AssessInfoBean dialog to show, and calls back into one of
        // the show methods below.
        mPresenter.showNewAuditProcessDialog(assessInfoBean, teacherState);
    }

    /**
     * 检查「审核状态」，面试失败
     */
    @Override
    public void interviewFailed(BasicInfoInputState trace) {
        if (trace == null) return;
        // On a false result nothing is shown by this method.
        if (mPresenter.newAuditProcess(trace))
            return;
    }

    /**
     * 签署协议
     */
    @Override
    public void teacherProtocolDialog(String startProtocolTime, String endProtocolTime, boolean showCheckBox) {
        // The dialog is created once. Each call re-initialises it with the given times and
        // checkbox flag.
        if (mProtocolDialog == null) {
            mProtocolDialog = new ProtocolDialog(mContext);
        }
        mProtocolDialog.initialize(showCheckBox, startProtocolTime, endProtocolTime, new ProtocolDialog.OnBtnClickListener() {
            @Override
            public void onBtnClickListener() {
                if (!isFinishing() && mProtocolDialog.isShowing()) {
                    Bundle bundle = new Bundle();
                    // The protocol screen gets its times from mTeachBean, not from this method's
                    // parameters.
                    bundle.putString("START_PRO_TIME", mTeachBean.getSignStartTime());
                    bundle.putString("END_PRO_TIME", mTeachBean.getSignEndTime());
                    goToActivity(ProtocolActivity.class, bundle);
                    mProtocolDialog.dismiss();
                }
            }
        }, new ProtocolDialog.OnDisBtnClickListener() {
            @Override
            public void onDisBtnClickListener() {
                // Declining reports NO_CONTINUE to the presenter. continueSignProtocolSuc, the
                // matching callback, does nothing.
                mPresenter.continueSignProtocol(Constants.NewMainActivity.NO_CONTINUE);
                mProtocolDialog.dismiss();
            }
        });
        mProtocolDialog.show();
        // As in every dialog helper here, setDialogAttribute is called after show().
        setDialogAttribute(mProtocolDialog);
    }

    @Override
    public void continueSignProtocolSuc() {
    }

    /**
     * 检查「审核状态」，待学习
     */
    @Override
    public void showWaitLearnDialog(AssessInfoBean assessInfo, int teacherState) {

        if (mReviewInfoDialog2 == null) {
            mReviewInfoDialog2 = new ReviewInfoDialog2(mContext);
        }
        // The first button copies the learning-material URL. The second opens the test screen with
        // teacherState under "AUDIT_STATE_KEY". Both dismiss the dialog first.
        mReviewInfoDialog2.initialize("提示", "恭喜您完成基础信息审核，请复制链接，通过电脑直接下载本阶段的学习资料。点击下方【复制链接】复制，粘贴到电脑打开下载", "复制链接", "立即测试",
                () -> {
                    if (mReviewInfoDialog2 != null && mReviewInfoDialog2.isShowing() && !isFinishing()) {
                        mReviewInfoDialog2.dismiss();
                    }
                    ClipboardUtils.copyTextToClipboard(mContext, assessInfo.getWebURL());
                },
                () -> {
                    if (mReviewInfoDialog2 != null && mReviewInfoDialog2.isShowing() && !isFinishing()) {
                        mReviewInfoDialog2.dismiss();
                    }
                    Bundle bundle = new Bundle();
                    bundle.putInt("AUDIT_STATE_KEY", teacherState);
                    goToActivity(TeacherTestActivity.class, bundle);
                });
        mReviewInfoDialog2.show();
    }

    /**
     * 检查「审核状态」，完成测试
     */
    @Override
    public void showSuccessLeanDialog(AssessInfoBean assessInfo) {
        // The contact shown in the message is also what the button copies to the clipboard.
        showCommonTipDialog("恭喜您完成测试", "请尽快和您的审核教务联系，获取下一步考核内容，发送格式：姓名+完成学习。教务qq:" + assessInfo.getSupervisorQq(), "复制QQ", () -> {
            mCommonTipDialog.dismiss();
            ClipboardUtils.copyTextToClipboard(mContext, assessInfo.getSupervisorQq());
        });
    }

    /**
     * 检查「审核状态」，课件审核失败
     */
    @Override
    public void showCourseWareReviewFailDialog(AssessInfoBean assessInfo) {
        showCommonTipDialog("提示", "哎呀！教务老师觉得您的课件尚有瑕疵，希望你能够优化下再重新提交，请打开之前提交课件的网页进行查看具体评论并重新提交。如果忘记保存地址，点击下方【复制链接】复制，粘贴到电脑打开重新上传 ",
                "复制链接", () -> {
                    mCommonTipDialog.dismiss();
                    ClipboardUtils.copyTextToClipboard(mContext, assessInfo.getWebURL());
                });
    }

    /**
     * 检查「审核状态」，课件审核通过，待安排试讲
     */
    @Override
    public void showWaitApplyTrial(AssessInfoBean assessInfo) {
        // When the stored flag is 1, the teacher is told to contact the supervisor and the contact
        // is copied. Otherwise the button opens the booking screen.
        if (SPUtils.getInt(SpKeyConstant.getIsFullTeacher(), 0) == 1) {
            showCommonTipDialog("提示", "恭喜您课件审核通过，请联系审核教务安排试讲课，教务QQ:" + assessInfo.getSupervisorQq(), "复制QQ", () -> {
                mCommonTipDialog.dismiss();
                ClipboardUtils.copyTextToClipboard(mContext, assessInfo.getSupervisorQq());
            });
        } else {
            showCommonTipDialog("提示", "恭喜您课件审核通过，请尽快选择自己试讲的日期进入最后一关吧！", "立即预约", () -> {
                mCommonTipDialog.dismiss();
                goToActivity(AppointRehearsalActivity.class);
            });
        }
    }

    /**
     * 检查「审核状态」，课件制作与提交
     */
    @Override
    public void showCourseWareMarkingDialog(AssessInfoBean assessInfo) {
        // Uses the overload that takes a CharSequence, since Html.fromHtml returns a Spanned. The
        // subject, grade phase and trial content are joined with <br> tags so they appear as
        // separate lines.
        showCommonTipDialog("提示", "请按照要求完成课件制作，并通过电脑打开网页提交您的课件，教务会进行审核。点击下方【复制链接】复制，粘贴到电脑打开上传课件", Html.fromHtml("<br>" + "考核科目:" + CourseUtils.getSubjectName(assessInfo.getSubject()) +
                "<br>" + "考核学段:" + CourseUtils.getGradePhase(String.valueOf(assessInfo.getSection()))
                + "<br>" + "考核内容:" + assessInfo.getTrialContent()), true, "复制链接", () -> {
            mCommonTipDialog.dismiss();
            ClipboardUtils.copyTextToClipboard(mContext, assessInfo.getWebURL());
        });
    }

    /**
     * 检查「审核状态」，试讲考核失败
     */
    @Override
    public void showTrialFailDialog(AssessInfoBean assessInfo) {
        // The remark is inserted into the sentence as the reason text.
        showCommonTipDialog("试讲考核失败", "非常遗憾，由于" + assessInfo.getRemark() + "原因，您未能成功加入辅导君，如果疑问请联系教务",
                "我知道了", () -> mCommonTipDialog.dismiss());
    }

    /**
     * 检查「审核状态」，面试失败
     */
    @Override
    public void showInterviewFailDialog(AssessInfoBean assessInfo) {
        // Uses the interview-specific remark, not getRemark.
        showCommonTipDialog("面试失败", "非常遗憾，由于" + assessInfo.getInterviewFailRemark() + "原因，您未能成功加入辅导君，如有疑问请联系教务，手机号:10000000000", "我知道了",
                () -> mCommonTipDialog.dismiss());
    }

    /**
     * 检查「审核状态」，重新试讲
     */
    @Override
    public void showTwoTrialDialog(AssessInfoBean assessInfo) {
        // The booking screen opens only when the stored flag is not 1, in step with the label from
        // getBtnText.
        showCommonTipDialog("重新试讲", "您离面试成功只差一步之遥，教务建议" + assessInfo.getRemark() + "。请重新预约课程",
                getBtnText(), () -> {
                    mCommonTipDialog.dismiss();
                    if (SPUtils.getInt(SpKeyConstant.getIsFullTeacher(), 0) != 1) {
                        goToActivity(AppointRehearsalActivity.class);
                    }
                });
    }

    /**
     * Shows a dialog only to users not yet marked as review-passed whose id-card state is "0". The
     * trace must be non-null because it is dereferenced. The button opens the personal-info screen
     * with GOTO set to that screen's class name.
     */
    public void trialAssessmentSuccess(BasicInfoInputState trace) {
        if (!DataUtils.isReviewSucUser() && "0".equals(trace.getIdCardState())) {
            showReviewDialog(R.mipmap.pop_icon_success, "试讲考核通过", "恭喜您即将完成全部申请流程，为方便我们每个月给您发放薪资，需要您上传清晰有效的身份证照片；为方便教务老师为您匹配学生，请修改和完善您的工作简历（200字以上），完美的简历更有利于接课哦!", "立即完善", false, () -> {
                if (mCommonReviewDialog != null && mCommonReviewDialog.isShowing() && !isFinishing()) {
                    mCommonReviewDialog.dismiss();
                }
                Bundle bundle = new Bundle();
                bundle.putString("GOTO", MineInfomationActivity.class.getName());
                goToActivity(MineInfomationActivity.class, bundle);
            });
        }
    }

    @Override
    public void idCardSateSuc(BasicInfoInputState ts) {
        // Continues the chain into teach info, which leads on to the evaluation and protocol
        // checks.
        mPresenter.getTeachInfo();
    }

    @Override
    public void idCardFirstTimeStateSuc(BasicInfoInputState ts) {
        // On the first id-card success, the id-card dialog is cancelled and the user is marked
        // official. Then the announcement, the course count and the teach info are all requested.
        EventBus.getDefault().post(new AnnouncementStateEvent(0, 0));
        if (mReviewInfoDialog != null && mReviewInfoDialog.isShowing() && !isFinishing()) {
            mReviewInfoDialog.cancel();
        }
        DataUtils.setIsOfficialUser(true);
        mPresenter.getLastAnnouncement(SPUtils.getInt("TEACHER_ID", 0));
        mPresenter.getUnfinishCourseCount();
        mPresenter.getTeachInfo();
    }

    @Override
    public void idcardNotSuc(BasicInfoInputState ts) {
        if (mReviewInfoDialog == null) {
            // The click listener is built once, but it reads mBasicInfoInputState and both flags
            // at click time, so it always uses the latest values. mBasicInfoInputState must be
            // non-null when the button is pressed.
            mReviewInfoDialog = new ReviewInfoDialog(this, () -> {
                Bundle bundle = new Bundle();
                // The fully complete branch needs both states to be non-"0" and both flags true.
                // Example: id-card "3", salary "1" and both flags true dismiss the dialog and open
                // the info screen. "1" or "2" only dismiss it, and other values do nothing.
                if (!"0".equals(mBasicInfoInputState.getIdCardState()) &&
                        !"0".equals(mBasicInfoInputState.getSalaryState()) &&
                        mLegalPersonalDes && mLegalScore) {
                    if ("1".equals(mBasicInfoInputState.getIdCardState()) || "2".equals(mBasicInfoInputState.getIdCardState())) {
                        if (mReviewInfoDialog != null && mReviewInfoDialog.isShowing() && !isFinishing()) {
                            mReviewInfoDialog.dismiss();
                        }
                    } else if ("3".equals(mBasicInfoInputState.getIdCardState())) {
                        if (mReviewInfoDialog != null && mReviewInfoDialog.isShowing() && !isFinishing()) {
                            mReviewInfoDialog.dismiss();
                        }
                        bundle.putString("GOTO", MineInfomationActivity.class.getName());
                        goToActivity(MineInfomationActivity.class, bundle);
                    }
                } else {
                    //信息未完善，跳转到个人资料页
                    if (mReviewInfoDialog != null && mReviewInfoDialog.isShowing() && !isFinishing()) {
                        mReviewInfoDialog.dismiss();
                    }
                    bundle.putString("GOTO", MineInfomationActivity.class.getName());
                    goToActivity(MineInfomationActivity.class, bundle);
                }
            });
        }
        // The listener is set on every call. It asks for failure details, which return through
        // getFailInfoSuc and fill the error text while this dialog is showing.
        mReviewInfoDialog.setmOnIdCardReviewErrorLisenter(() -> mPresenter.getFailInfo());
        mReviewInfoDialog.setmLegalPersonalDes(mLegalPersonalDes);
        mReviewInfoDialog.setmLegalScore(mLegalScore);
        // Refreshes the dialog's content from the current trace and flags before showing it.
        mReviewInfoDialog.reLoad(mBasicInfoInputState);

        mReviewInfoDialog.show();

        setDialogAttribute(mReviewInfoDialog);
    }

    @Override
    public void getTeachInfoSuc(TeachBean teachBean) {
        // A null bean stops the chain, so neither the evaluation check nor the protocol check
        // runs.
        if (teachBean != null) {
            mTeachBean = teachBean;
            // A non-null sign start time marks the user as a protocol user. A null one clears the
            // mark.
            if (mTeachBean.getSignStartTime() != null) {
                DataUtils.setProtocolUser(true);
            } else {
                DataUtils.setProtocolUser(false);
            }
            // The evaluation status is saved to SharedPreferences before the presenter checks it.
            // The protocol check then runs whatever that check's outcome.
            SPUtils.setInt(SpKeyConstant.getEvaluationStatusKey(), mTeachBean.getIsEvaluation());
            mPresenter.checkEvaluationed(teachBean.getIsEvaluation());

            protocolDialog();
        }
    }

    @Override
    public void unFinishEvaluation() {
        showCommonTipDialog("提示", "您已完成所有课前准备，是否立即开始观看新人培训视频？", "开始观看", () -> {
            // The dialog is dismissed and the training video opened only while the activity is
            // alive and the dialog is showing.
            if (!isFinishing() && mCommonTipDialog.isShowing()) {
                mCommonTipDialog.dismiss();
                //去新人培训视频
                goToActivity(WatchVideoActivity.class);
            }

        });
    }

    public void protocolDialog() {
        // Passes the bean stored by getTeachInfoSuc. The presenter's answer comes back through
        // teacherProtocolDialog.
        mPresenter.teacherProtocol(mTeachBean);
    }

    @Override
    public void finishEvaluation() {
        // Once evaluation is finished, the latest announcement is requested for the stored teacher
        // id (default 0), and the announcement state is reset through an event.
        mPresenter.getLastAnnouncement(SPUtils.getInt("TEACHER_ID", 0));
        EventBus.getDefault().post(new AnnouncementStateEvent(0, 0));
    }

    //---------------------------------------------------Getter|Setter-----------------------------------|


    public BasicInfoInputState getBasicInfoInputState() {
        return mBasicInfoInputState;
    }

    public boolean isShowReviewIngDialog() {
        return mShowReviewIngDialog;
    }

    public void setShowReviewIngDialog(boolean showReviewIngDialog) {
        this.mShowReviewIngDialog = showReviewIngDialog;
    }

    /**
     * The single review dialog is re-initialised on each call, so a second state replaces the
     * content and listener of the first rather than stacking a new dialog.
     */
    private void showReviewDialog(int imgRes, String title, String content, String btnText, boolean isHtmlText, CommonReviewDialog.OnBtnClickListener listener) {
        if (mCommonReviewDialog == null) {
            mCommonReviewDialog = new CommonReviewDialog(mContext);
        }
        mCommonReviewDialog.initialize(imgRes, title, content, btnText, isHtmlText, listener);

        mCommonReviewDialog.show();

        setDialogAttribute(mCommonReviewDialog);
    }

    /**
     * The first parameter, named imgRes, receives the dialog title at every call site in this
     * class.
     */
    private void showCommonTipDialog(String imgRes, String content, String btnText, CommonTipDialog.OnBtnClickListener listener) {
        if (mCommonTipDialog == null) {
            mCommonTipDialog = new CommonTipDialog(mContext);
        }
        mCommonTipDialog.initialize(imgRes, content, btnText, listener);

        mCommonTipDialog.show();

        setDialogAttribute(mCommonTipDialog);

    }

    /**
     * Variant with a separate title and content, where content may be Spanned text when isHtmlText
     * is true. It shares the same cached mCommonTipDialog as the shorter overload.
     */
    private void showCommonTipDialog(String imgRes, String title, CharSequence content, boolean isHtmlText, String btnText, CommonTipDialog.OnBtnClickListener listener) {
        if (mCommonTipDialog == null) {
            mCommonTipDialog = new CommonTipDialog(mContext);
        }
        mCommonTipDialog.initialize(imgRes, title, content, isHtmlText, btnText, listener);

        mCommonTipDialog.show();

        setDialogAttribute(mCommonTipDialog);
    }

}
