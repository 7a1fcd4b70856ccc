/*
 * Runs the teacher app's home screen: a banner carousel, two advert images, the teacher's header
 * with monthly income and hours, the latest announcement, a homework badge and entry tiles that
 * lead to other screens. HomeFragmentPresenter supplies the data; getData starts the loads on
 * first layout, on pull-to-refresh and from the retry buttons, and results come back through the
 * view callbacks. getTraceInfoSuc stores the review state in mBasicInfoState and asks the
 * presenter which review callback fits. Most of those callbacks prompt through NewMainActivity
 * only when the state differs from the value last saved through SPUtils. EventBus brings homework
 * counts and refresh requests in and sends user info out; the fragment registers in onCreate and
 * unregisters in onDestroy.
 */
package com.lorrebex.app.teacher.fragment.home;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrebex.app.teacher.R;
import com.lorrebex.app.teacher.activity.home.AcceptOrderTimeActivity;
import com.lorrebex.app.teacher.activity.home.AppointRehearsalActivity;
import com.lorrebex.app.teacher.activity.home.ListTopActivity;
import com.lorrebex.app.teacher.activity.home.homework.HomeworkActivity;
import com.lorrebex.app.teacher.activity.home.testpaper.TestPaperActivity;
import com.lorrebex.app.teacher.activity.main.NewMainActivity;
import com.lorrebex.app.teacher.activity.user.AnnouncementActivity;
import com.lorrebex.app.teacher.activity.user.student.MentorActivity;
import com.lorrebex.app.teacher.activity.webview.WebViewActivity;
import com.lorrebex.app.teacher.adapter.video.HomeVideoAdapter;
import com.lorrebex.app.teacher.base.BaseActivity;
import com.lorrebex.app.teacher.base.mvp.BaseMvpFragment;
import com.lorrebex.app.teacher.bean.home.BannerData;
import com.lorrebex.app.teacher.bean.home.BannerDataBean;
import com.lorrebex.app.teacher.bean.home.CourseTagBean;
import com.lorrebex.app.teacher.bean.home.RecommendOrderBean;
import com.lorrebex.app.teacher.bean.home.RecordsBean;
import com.lorrebex.app.teacher.bean.home.StageBean;
import com.lorrebex.app.teacher.bean.home.TeachBean;
import com.lorrebex.app.teacher.bean.home.homework.HomeworkCountBean;
import com.lorrebex.app.teacher.bean.teacher.BasicInfoInputState;
import com.lorrebex.app.teacher.constant.Constants;
import com.lorrebex.app.teacher.eventbus.home.CourseRefershDataEvent;
import com.lorrebex.app.teacher.eventbus.home.UpdateTrialStatusEvent;
import com.lorrebex.app.teacher.eventbus.home.homework.HomeworkNumEvent;
import com.lorrebex.app.teacher.eventbus.main.GoToTabEvent;
import com.lorrebex.app.teacher.eventbus.teacher.ReviewInfoEvent;
import com.lorrebex.app.teacher.eventbus.user.MineFragmentEvent;
import com.lorrebex.app.teacher.eventbus.user.UpdateUserInfoEvent;
import com.lorrebex.app.teacher.loader.FrescoImageLoader;
import com.lorrebex.app.teacher.mvp.contract.home.HomeFragmentConstract;
import com.lorrebex.app.teacher.mvp.presenter.home.HomeFragmentPresenter;
import com.lorrebex.app.teacher.utils.DataUtils;
import com.lorrebex.app.teacher.utils.HomeFragmentUtils;
import com.lorrebex.app.teacher.utils.PhoneUtils;
import com.lorrebex.app.teacher.utils.SPUtils;
import com.lorrebex.app.teacher.utils.SpKeyConstant;
import com.lorrebex.app.teacher.utils.TencentMTAUtils;
import com.lorrebex.app.teacher.widget.SwipeRefreshLayoutEx;
import com.lorrebex.app.teacher.widget.banner.Banner;
import com.lorrebex.app.teacher.widget.banner.listener.OnBannerListener;
import com.lorrebex.app.teacher.widget.dialog.AnnouncementDialog;
import com.lorrebex.app.teacher.widget.dialog.CommonTipDialog;
import com.lorrebex.app.teacher.widget.dialog.RecommendOrderDialog;
import com.lorrebex.fudaojunlib.utils.LibUtils;
import com.lorrebex.fudaojunlib.widget.RoundView.RoundTextView;
import com.zhy.android.percent.support.PercentRelativeLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the presenter's view and as the swipe layout's refresh listener, so presenter
 * callbacks and pull-to-refresh both land here.
 */
public class HomeFragment extends BaseMvpFragment<HomeFragmentPresenter> implements HomeFragmentConstract.View, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Value of getIsimportant that makes getLastAnnouncementSuc open the non-cancelable
     * announcement dialog instead of only filling the notice bar.
     */
    private static final int HAS_IMPORTANT_ANNOUNCEMENT = 1;

    /**
     * Returned by initOutView as the fragment's outer view.
     */
    @BindView(2131296794)
    PercentRelativeLayout mOutView;
    @BindView(R.id.sv_home)
    ScrollView mSvHome;
    @BindView(R.id.banner_home)
    Banner mHomeBanner;
    @BindView(R.id.sdv_advertise_one)
    SimpleDraweeView mSdvAdvertiseOne;
    @BindView(R.id.sdv_advertise_two)
    SimpleDraweeView mSdvAdvertiseTwo;
    @BindView(R.id.layout_home_fragment_notice)
    View mLayoutHomeFragmentNotice;
    @BindView(R.id.sd_account_picture)
    SimpleDraweeView mSdAccountPicture;
    @BindView(R.id.iv_user_level)
    ImageView mIvUserLevel;
    @BindView(R.id.tv_username)
    TextView mTvUsername;
    @BindView(R.id.tv_month_income)
    TextView mTvMonthIncome;
    @BindView(R.id.tv_month_course_times)
    TextView mTvMonthCourseTimes;
    @BindView(R.id.srl_home_fragment)
    SwipeRefreshLayoutEx mSrlHomeFragment;
    @BindView(R.id.rt_user_accpet_order)
    RoundTextView mRtUserAccpetOrder;
    @BindView(R.id.rt_foreign_teacher)
    RoundTextView mRtForeignTeacher;
    @BindView(R.id.tv_notice_describtion)
    TextView mTvNoticeDescribtion;
    @BindView(R.id.tv_tips)
    TextView mTvTips;
    /**
     * Shows course tags from getCourseTag; its layout manager refuses vertical scrolling, so the
     * list does not scroll by itself inside mSvHome.
     */
    @BindView(R.id.rv_teaching_tag)
    RecyclerView mRvVideoTag;

    private HomeVideoAdapter homeVideoAdapter;

    /**
     * Records from the last non-empty banner load; a banner click reads the tapped position from
     * here, so this list must be replaced together with the images given to mHomeBanner.
     */
    private List<BannerData> mBannerDatas;
    /**
     * Advert records, set only when at least two arrived, one for each advert view.
     */
    private List<BannerData> mAdviseDatas;

    /**
     * Page sent with both the banner and the advert request; nothing in this class changes it from
     * 1.
     */
    private int mPage = 1;

    public AnnouncementDialog mAnnouncementDialog;
    /**
     * Record that the announcement dialog's click handler opens; it is replaced on each important
     * announcement because the dialog and its listener are built once and reused.
     */
    private RecordsBean mImportantRecord;
    private RecommendOrderDialog mRecommendOrderDialog;
    /**
     * Shared by the stage-summary prompt and the accept-time prompt; whichever initialize call ran
     * last sets its text and button.
     */
    private CommonTipDialog mCommonTipDialog;
    /**
     * Latest review state from the presenter; read for the accept-order button text, by the review
     * gate in onViewClicked and by the state-12 branch there.
     */
    private BasicInfoInputState mBasicInfoState;

    private int mTeacherStatus;
    /**
     * Lets the first onResume return early because initialize already starts the loads;
     * onHiddenChanged also holds back the order-teacher request until that first resume has
     * passed.
     */
    private boolean isFirstResume = true;

    /**
     * Stage list from the last non-empty summary result; the schedule tile passes it to
     * MentorActivity and it is null until such a result arrives.
     */
    private List<StageBean> mStageCountList;
    /**
     * True when the last hide/show change left the fragment shown; onResume repeats its requests
     * only then, and it stays false if no such change has happened yet.
     */
    private boolean mOnHiddenChanged;

    /**
     * The value is stored under "TRANSMIT" in the arguments, which Android keeps across fragment
     * re-creation; this class does not read it back.
     */
    public static HomeFragment getInstance(String transmit) {
        HomeFragment fragment = new HomeFragment();
        Bundle bundle = new Bundle();
        bundle.putString("TRANSMIT", transmit);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered for the whole fragment lifetime, so the @Subscribe handlers also run while
        // the fragment is hidden.
        EventBus.getDefault().register(this);
    }

    @Override
    protected View initOutView() {
        return mOutView;
    }

    @Override
    protected int initLayout() {
        return R.layout.fragment_home_new;
    }

    @Override
    public void initView() {
        // Banner images are URLs that the banner loads with Fresco through FrescoImageLoader.
        mHomeBanner.setImageLoader(new FrescoImageLoader());
        mHomeBanner.setIndicatorGravity(6);

        homeVideoAdapter = new HomeVideoAdapter(R.layout.item_video_tag);
        mRvVideoTag.setLayoutManager(new LinearLayoutManager(mContext){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mRvVideoTag.setAdapter(homeVideoAdapter);
    }

    @Override
    public void bindEvent() {
        // Banner height is a share of the screen height: 25% on notched screens, 30% otherwise, so
        // on a 2000-pixel-tall screen it is 500 or 600 pixels. The cast requires the banner's
        // parent to be a LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mHomeBanner.getLayoutParams();

        if (PhoneUtils.hasNotchScreen(mActivity)) {
            layoutParams.height = (int) (this.getResources().getDisplayMetrics().heightPixels * 0.25f);
        } else {
            layoutParams.height = (int) (this.getResources().getDisplayMetrics().heightPixels * 0.3f);
        }

        mSrlHomeFragment.setOnRefreshListener(this);
        // A click opens the record's link in WebViewActivity with sharing turned on, after
        // parseLineUrl rewrites the link with the user name.
        mHomeBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Clicks on the default banner, before any records load, do nothing.
                if (mBannerDatas != null && mBannerDatas.size() > 0) {
                    Bundle bundle = new Bundle();
                    bundle.putString("URL_WEB_ACTIVITY", HomeFragmentUtils.parseLineUrl(getUserName(), mBannerDatas.get(position).getLink()));
                    bundle.putString("WEB_VIEW_TITLE", mBannerDatas.get(position).getTitle());
                    bundle.putBoolean("SHARE", true);
                    bundle.putString("WEB_TITLE", mBannerDatas.get(position).getShareTitle());
                    bundle.putString("WEB_DESC", mBannerDatas.get(position).getShareDesc());
                    bundle.putString("WEB_URL", mBannerDatas.get(position).getShareUrl());
                    mActivity.goToActivity(WebViewActivity.class, bundle);
                }
            }
        });
    }

    @Override
    public void initialize() {
        // Posting to the swipe layout delays the first load until the view is laid out, so the
        // spinner can show. The null check covers the bound field being cleared before the
        // runnable runs.
        mSrlHomeFragment.post(new Runnable() {
            @Override
            public void run() {
                if (mSrlHomeFragment == null) {
                    return;
                }
                mSrlHomeFragment.setRefreshing(true);
                getData();
            }
        });
    }

    /**
     * Starts the banner, profile, advert and count requests without waiting between them; their
     * results arrive later through the view callbacks in no fixed order. The review state is not
     * requested here, which is why onRefresh adds it.
     */
    private void getData() {
        // Banners are fetched with type 8 and adverts with 7, both from page mPage.
        // hideLoadingProgress ends the spinner.
        mPresenter.getBannerData(mPage, 8);
        mPresenter.getTeachInfo();
        mPresenter.getAdvertiseData(mPage, 7);
        mPresenter.getCount();
    }

    @Override
    public void getCourseTag(List<CourseTagBean> list) {
        // A null list keeps the tags already shown.
        if (list != null){
            homeVideoAdapter.refreshDatas(list);
        }
    }

    @Override
    public void getStageSummaryStatusSuc(List<StageBean> stageCountData) {
        // A null or empty list shows nothing; otherwise a non-cancelable prompt sends the teacher
        // to MentorActivity with this list.
        if (stageCountData != null && stageCountData.size() > 0) {
            if (mCommonTipDialog == null) {
                mCommonTipDialog = new CommonTipDialog(mContext);
            }

            // Kept so the schedule tile can pass the same list later.
            mStageCountList = stageCountData;

            mCommonTipDialog.initialize("提示", "您的学生正在等待阶段小结报告，请及时填写带红点的小结", "进入阶段小结",
                    new CommonTipDialog.OnBtnClickListener() {
                        @Override
                        public void onBtnClickListener() {
                            // The dialog is dismissed only if it is still showing and the activity
                            // is not finishing; the navigation happens either way.
                            if (mCommonTipDialog != null && mCommonTipDialog.isShowing() && !mActivity.isFinishing()) {
                                mCommonTipDialog.dismiss();
                            }
                            Bundle bundle = new Bundle();
                            bundle.putParcelableArrayList("STAGE_DATA", (ArrayList) stageCountData);
                            mActivity.goToActivity(MentorActivity.class, bundle);
                        }
                    });

            mCommonTipDialog.setCancelable(false);
            mCommonTipDialog.show();
        }
    }

    @Override
    protected HomeFragmentPresenter initPresenter() {
        return new HomeFragmentPresenter(this);
    }

    @Override
    public void getBannerDataSuc(BannerDataBean dataBean) {
        // Missing or empty records change nothing here, so the previous images and click targets
        // stay.
        if (dataBean != null && dataBean.getRecords() != null && dataBean.getRecords().size() > 0) {
            mBannerDatas = dataBean.getRecords();
            // Images and mBannerDatas come from the same list, so banner position n maps to record
            // n.
            mHomeBanner.setImages(HomeFragmentUtils.getImageUrls(mBannerDatas));
            loopBanner();
        }
    }

    @Override
    public void showDefaultBanner() {
        loopBanner();
    }

    /**
     * Both the loaded banner and the default banner start auto-play through here.
     */
    private void loopBanner() {
        mHomeBanner.start();
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh also refetches the review state, which the first load from initialize
        // does not request.
        mPresenter.getTraceInfo();
        getData();
    }

    @Override
    public void getTeachInfoSuc(TeachBean dataBean) {
        // Besides filling the header, a profile can open the recommended-order and accept-time
        // prompts through showOrderDialogSuc, and it is broadcast and cached for other screens.
        if (dataBean != null) {
            showOrderDialogSuc(dataBean);

            if (LibUtils.notNullNorEmpty(dataBean.getHeadimage())) {
                mSdAccountPicture.setImageURI(dataBean.getHeadimage());
            }

            if (LibUtils.notNullNorEmpty(dataBean.getRealName())) {
                mTvUsername.setText(dataBean.getRealName());
                mTvUsername.getPaint().setFakeBoldText(true);
            }

            mIvUserLevel.setImageResource(Constants.getResourceIdByLevelName(dataBean.getLevel()));
            // The button text depends on both the accept-order value and whatever review state
            // getTraceInfoSuc has stored so far.
            mRtUserAccpetOrder.setText(HomeFragmentUtils.getAudioOrderText(dataBean.getAudioOrder(), mBasicInfoState));

            // The salary is divided by 100 before showDecimalValue formats it; for example, 12345
            // becomes 123.45 and is shown after "¥ ".
            mTvMonthIncome.setText("¥ " + LibUtils.showDecimalValue(dataBean.getTotalSalary() / 100.0));
            mTvMonthIncome.getPaint().setFakeBoldText(true);

            // Hours are shown as received, followed by " h".
            mTvMonthCourseTimes.setText(String.valueOf(dataBean.getLength()) + " h");
            mTvMonthCourseTimes.getPaint().setFakeBoldText(true);

            // The foreign-teacher badge shows only when the value is 1; any other value hides it.
            if (dataBean.getForeignAidTeacher() == 1) {
                mRtForeignTeacher.setVisibility(View.VISIBLE);
            } else {
                mRtForeignTeacher.setVisibility(View.GONE);
            }

            // Sends name, avatar, level, practice state and phone to other EventBus subscribers.
            EventBus.getDefault().post(new UpdateUserInfoEvent(dataBean.getRealName(), dataBean.getHeadimage()
                    , dataBean.getLevel(), dataBean.getPracticeState(), dataBean.getPhone()));

            // The real name goes under a per-user key and the other values under fixed keys;
            // onViewClicked later reads the evaluation flag stored here.
            SPUtils.setString(SpKeyConstant.getRealNameKey(getUserName()), dataBean.getRealName());
            SPUtils.setString(SpKeyConstant.getPhone(), dataBean.getPhone());
            SPUtils.setString(SpKeyConstant.getInvitation(), dataBean.getInvitecode());
            SPUtils.setInt(SpKeyConstant.getAcceptOrderStatus(), dataBean.getAudioOrder());
            SPUtils.setInt(SpKeyConstant.getEvaluationStatusKey(), dataBean.getIsEvaluation());
            SPUtils.setInt(SpKeyConstant.getIsFullTeacher(), dataBean.getIsFull());
            /** 外教 用于判断是否属于外教 */
            SPUtils.setInt(SpKeyConstant.getForeignAidTeacher(), dataBean.getForeignAidTeacher());
        }
    }

    @Override
    public void getLastAnnouncementSuc(RecordsBean recordsBean) {
        // A null record leaves the notice bar as it was; showNoNewNotice is the path that hides
        // it.
        if (recordsBean != null) {
            mLayoutHomeFragmentNotice.setVisibility(View.VISIBLE);
            mTvNoticeDescribtion.setText(recordsBean.getTitle());

            // Only important announcements open the dialog; the rest just fill the notice bar.
            if (recordsBean.getIsimportant() == HAS_IMPORTANT_ANNOUNCEMENT) {
                if (mAnnouncementDialog == null) {
                    // The listener is created once with the first dialog, so it reads
                    // mImportantRecord and not this call's record, which opens the latest
                    // announcement.
                    mAnnouncementDialog = new AnnouncementDialog(mActivity, new AnnouncementDialog.OnItemClickListener() {
                        @Override
                        public void onItemClickListener() {
                            Bundle bundle = new Bundle();
                            bundle.putString("URL_WEB_TYPE", "1");//公告类型
                            bundle.putString("URL_WEB_CONTENT", mImportantRecord.getContent());
                            bundle.putString("WEB_VIEW_TITLE", mImportantRecord.getTitle());
                            mActivity.goToActivity(WebViewActivity.class, bundle);

                            if (mAnnouncementDialog != null && mAnnouncementDialog.isShowing() && !mActivity.isFinishing()) {
                                mAnnouncementDialog.cancel();
                            }
                        }
                    });
                }

                // Set before show so a click on this dialog opens this record.
                mImportantRecord = recordsBean;
                mAnnouncementDialog.setDate(recordsBean);
                mAnnouncementDialog.setCancelable(false);
                mAnnouncementDialog.show();

                setDialogAttribute(mAnnouncementDialog);
            }
        }
    }

    @Override
    public void showNoNewNotice(String s) {
        mLayoutHomeFragmentNotice.setVisibility(View.GONE);
    }

    @Override
    public void getAdvertiseDataSuc(BannerDataBean dataBean) {
        // Fewer than two records leave both adverts unchanged, because the two views are filled
        // from indexes 0 and 1.
        if (dataBean != null && dataBean.getRecords() != null && dataBean.getRecords().size() >= 2) {
            mAdviseDatas = dataBean.getRecords();
            mSdvAdvertiseOne.setImageURI(mAdviseDatas.get(0).getImage());
            mSdvAdvertiseTwo.setImageURI(mAdviseDatas.get(1).getImage());
        }
    }

    /**
     * Android calls this on hide/show switches, not on first display. Either way the page scrolls
     * back to the top. On show it reloads course tags and trace info, and for official, reviewed
     * teachers it reloads stage summaries and the last announcement for the stored teacher id,
     * which defaults to 0.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        mSvHome.smoothScrollTo(0, 0);
        /**详见onResume*/
        mOnHiddenChanged = !hidden;
        if (!hidden) {
            // The order-teacher request waits until onResume has run once.
            if (!isFirstResume) {
                mPresenter.getOrderTeacherInfo();
            }

            mPresenter.getCourseTag(); // 获取视频知识点

            mPresenter.getTraceInfo();
            if (DataUtils.isOfficialUser() && DataUtils.isReviewSucUser()) {
                mPresenter.getStageSummaryStatus(SPUtils.getInt(SpKeyConstant.getTeacherIdSpKey(), 0));
                mPresenter.getLastAnnouncement(SPUtils.getInt(SpKeyConstant.getTeacherIdSpKey(), 0));
            }
        }
    }

    /**
     * A course refresh elsewhere reloads only the profile header.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setData(CourseRefershDataEvent mEvent) {
        mPresenter.getTeachInfo();
    }

    /**
     * 接收更新试讲状态事件并更新UI
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setData(UpdateTrialStatusEvent mEvent) {
        mRtUserAccpetOrder.setText("完成学习");
    }

    /**
     * The first resume does nothing because initialize covers it. Later resumes, such as returning
     * from another activity, reload order-teacher info and course tags only when mOnHiddenChanged
     * is true.
     */
    @Override
    public void onResume() {
        super.onResume();
        /** 在onResume 方法里面，做一些特殊处理,只在可见的时候触发*/
        if (isFirstResume) {
            isFirstResume = false;
            return;
        }

        if (mOnHiddenChanged) {
            mPresenter.getOrderTeacherInfo();
            mPresenter.getCourseTag();
        }
    }

    /**
     * 推荐订单
     *
     * @param dataBean
     */
    @Override
    public void getRecommendOrderSuc(RecommendOrderBean dataBean) {
        // getCrmTrialDto must return a list here; an empty one shows nothing. The dialog is built
        // once and filled again for each result, with setIndex called after setData.
        if (dataBean != null && dataBean.getCrmTrialDto().size() > 0) {
            if (mRecommendOrderDialog == null) {
                mRecommendOrderDialog = new RecommendOrderDialog(mContext);
            }
            mRecommendOrderDialog.setData(dataBean);
            mRecommendOrderDialog.setIndex();
            mRecommendOrderDialog.setCancelable(false);
            mRecommendOrderDialog.show();

            setDialogAttribute(mRecommendOrderDialog);
        }
    }

    @Override
    public void getOrderTeachInfoSuc(TeachBean teachBean) {
        // Runs the same prompt checks as the profile load, then forwards the profile to
        // MineFragmentEvent subscribers.
        showOrderDialogSuc(teachBean);

        EventBus.getDefault().post(new MineFragmentEvent(teachBean));
    }


    /**
     * 开启《立即接课》
     *
     * @param teachBean
     */
    private void showOrderDialogSuc(TeachBean teachBean) {
        // Recommended orders are requested only for official users while the fragment is visible,
        // so a load that finishes while the fragment is hidden does not open that dialog.
        if (DataUtils.isOfficialUser() && this.isVisible()) {
            mPresenter.getRecommendOrder();
        }

        // The prompt needs an unset accept time (value 0), an audio order other than 2, and a
        // reviewed, official teacher. For such a teacher, isSetAudioTime 0 with audioOrder 1 shows
        // it, and audioOrder 2 does not.
        if (teachBean != null && teachBean.getIsSetAudioTime() == 0
                && 2 != teachBean.getAudioOrder()
                && DataUtils.isReviewSucUser()
                && DataUtils.isOfficialUser()) { //尚未设置接单时间 , 并且是正式老师
            if (mCommonTipDialog == null) {
                mCommonTipDialog = new CommonTipDialog(mContext);
            }

            mCommonTipDialog.initialize("提示", "您已开启接课状态，请及时完善您的接单时间", "立即完善",
                    true, new CommonTipDialog.OnBtnClickListener() {
                        @Override
                        public void onBtnClickListener() {
                            ((BaseActivity) mContext).goToActivity(AcceptOrderTimeActivity.class);
                            mCommonTipDialog.dismiss();
                        }
                    });

            mCommonTipDialog.setCancelable(false);
            mCommonTipDialog.show();
        }
    }

    /**
     * 作业数量
     *
     * @param homeworkNumEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHomeworkNum(HomeworkNumEvent homeworkNumEvent) {
        // A null event or a count of zero or less hides the badge; getConutSuc updates the same
        // badge, and whichever runs last wins.
        if (homeworkNumEvent != null && homeworkNumEvent.getHomeworkNum() > 0) {
            mTvTips.setVisibility(View.VISIBLE);
            mTvTips.setText(String.valueOf(homeworkNumEvent.getHomeworkNum()));
        } else {
            mTvTips.setVisibility(View.GONE);
        }
    }

    @Override
    public void hideLoadingProgress() {
        mSrlHomeFragment.setRefreshing(false);
    }

    /**
     * Three gates run in order before the switch. Each tests every id bound here, so they apply to
     * any click. Teachers not yet past review get the main presenter's review check, non-official
     * ones get a trace-info refresh, and those whose stored evaluation flag is 0 go to the
     * protocol or evaluation step. Only a click that passes all three navigates.
     */
    @OnClick({R.id.rl_home_ic_homework, R.id.rl_home_ic_assess, R.id.rl_home_ic_schedule, R.id.rl_home_ic_test_paper,
            R.id.layout_home_fragment_notice, R.id.sdv_advertise_one, R.id.sdv_advertise_two,
            R.id.rt_user_accpet_order})
    public void onViewClicked(View view) {

        /*** 老师审核期间 */
        if (!DataUtils.isReviewSucUser() && (view.getId() == R.id.rl_home_ic_homework
                || view.getId() == R.id.rl_home_ic_assess || view.getId() == R.id.rl_home_ic_schedule
                || view.getId() == R.id.rl_home_ic_test_paper || view.getId() == R.id.layout_home_fragment_notice
                || view.getId() == R.id.sdv_advertise_one || view.getId() == R.id.sdv_advertise_two
                || view.getId() == R.id.rt_user_accpet_order)) {

            ((NewMainActivity) mActivity).getPresenter().checkReviewState(mBasicInfoState, true);
            return;
        }

        if (!DataUtils.isOfficialUser() && (view.getId() == R.id.rl_home_ic_homework
                || view.getId() == R.id.rl_home_ic_assess || view.getId() == R.id.rl_home_ic_schedule
                || view.getId() == R.id.rl_home_ic_test_paper || view.getId() == R.id.layout_home_fragment_notice
                || view.getId() == R.id.sdv_advertise_one || view.getId() == R.id.sdv_advertise_two
                || view.getId() == R.id.rt_user_accpet_order)) {
            ((NewMainActivity) mActivity).getPresenter().getTraceInfo();
            return;
        }

        if (SPUtils.getInt(SpKeyConstant.getEvaluationStatusKey(), 0) == 0 &&
                        (view.getId() == R.id.rl_home_ic_homework
                                || view.getId() == R.id.rl_home_ic_assess
                                || view.getId() == R.id.rl_home_ic_schedule
                                || view.getId() == R.id.rl_home_ic_test_paper
                                || view.getId() == R.id.layout_home_fragment_notice
                                || view.getId() == R.id.sdv_advertise_one
                                || view.getId() == R.id.sdv_advertise_two
                                || view.getId() == R.id.rt_user_accpet_order
                        )) {
            // Teachers who have not accepted the protocol see its dialog first; the evaluation
            // check runs only once they have.
            if (!DataUtils.isProtocolUser()) {
                ((NewMainActivity) mContext).protocolDialog();
                return;
            }
            ((NewMainActivity) mActivity).getPresenter().checkEvaluationed(SPUtils.getInt(SpKeyConstant.getEvaluationStatusKey(), 1));
            return;
        }
        switch (view.getId()) {
            case R.id.layout_home_fragment_notice:
                mActivity.goToActivity(AnnouncementActivity.class); //公告管理
                break;
            case R.id.rt_user_accpet_order: // 完成试讲
                // Teacher state 12 opens the rehearsal booking screen, and any other state opens
                // the accept-time settings; the state comes from the last review callback.
                if (mBasicInfoState.getTeacherState() == 12) {
                    mActivity.goToActivity(AppointRehearsalActivity.class);
                } else {
                    mActivity.goToActivity(AcceptOrderTimeActivity.class);
                }
                break;
            case R.id.rl_home_ic_homework:
                // Each tile records a custom key-value analytics event before it navigates.
                TencentMTAUtils.trackCustomKVEvent(mContext, "th_homeType_homeWork", "作业批改");
                mActivity.goToActivity(HomeworkActivity.class);
                break;
            case R.id.rl_home_ic_assess:
                TencentMTAUtils.trackCustomKVEvent(mContext, "th_homeType_evaluation", "课后点评");
                // Instead of starting an activity, this tile asks the main screen through EventBus
                // to switch to the course tab with a "comment" hint.
                EventBus.getDefault().post(new GoToTabEvent(Constants.COURSE_FRAGMENT, "comment"));
                break;
            case R.id.rl_home_ic_schedule:
                TencentMTAUtils.trackCustomKVEvent(mContext, "th_homeType_classScheduling", "快速排课");
                // Passes the stage list from the last summary result, which is null when none has
                // arrived.
                Bundle bundle = new Bundle();
                bundle.putParcelableArrayList("STAGE_DATA", (ArrayList) mStageCountList);
                mActivity.goToActivity(MentorActivity.class, bundle);
                break;
            case R.id.rl_home_ic_test_paper:
                TencentMTAUtils.trackCustomKVEvent(mContext, "th_homeType_TestPaper", "模拟试卷");
                mActivity.goToActivity(TestPaperActivity.class);
                break;
            case R.id.sdv_advertise_one:
                clickAdvertise(0); // 点击广告
                break;
            case R.id.sdv_advertise_two:
                clickAdvertise(1); // 点击广告
                break;
            default:
        }
    }

    /**
     * 点击广告
     *
     * @param index
     */
    private void clickAdvertise(int index) {
        // An index past the loaded adverts does nothing. A "leaderboard" link opens
        // ListTopActivity; any other link opens the web view the way a banner click does.
        if (mAdviseDatas != null && mAdviseDatas.size() > index) {
            BannerData bannerData = mAdviseDatas.get(index);
            if ("leaderboard".equals(bannerData.getLink())) {
                mActivity.goToActivity(ListTopActivity.class);
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("URL_WEB_ACTIVITY",
                        HomeFragmentUtils.parseLineUrl(getUserName(), bannerData.getLink()));
                bundle.putString("WEB_VIEW_TITLE", bannerData.getTitle());
                bundle.putBoolean("SHARE", true);
                bundle.putString("WEB_TITLE", bannerData.getShareTitle());
                bundle.putString("WEB_DESC", bannerData.getShareDesc());
                bundle.putString("WEB_URL", bannerData.getShareUrl());
                mActivity.goToActivity(WebViewActivity.class, bundle);
            }
        }
    }

    @Override
    public void getTraceInfoSuc(BasicInfoInputState infoInputState) {
        // Starts the review flow: it calls showContent, stores the state, broadcasts it as
        // "UPDATE_BASEINFO_STATE", then lets the presenter choose which review callback to call.
        if (infoInputState != null) {
            showContent();
            mBasicInfoState = infoInputState;
            mTeacherStatus = infoInputState.getTeacherState();
            EventBus.getDefault().post(new ReviewInfoEvent("UPDATE_BASEINFO_STATE", infoInputState));
            mPresenter.checkReviewState(mBasicInfoState);
        }
    }

    /**
     * 非审核
     * <p>
     * 待审核/审核不通过时 页面适配
     *
     * @param teacherState
     */
    @Override
    public void checkReviewNotState(BasicInfoInputState infoInputState, int teacherState) {
        // The stored value defaults to -2 here but to 0 in the other callbacks. So a first call
        // with state 0 still prompts here, while the others treat a missing stored value as state
        // 0 and stay quiet.
        mBasicInfoState = infoInputState;
        /** 如果状态改变，再提示*/
        if (teacherState != SPUtils.getInt(SpKeyConstant.getReviewStateOldValueKey(getUserName()), -2)) {
            ((NewMainActivity) mContext).checkReviewNotState(infoInputState);
            SPUtils.setInt(SpKeyConstant.getReviewStateOldValueKey(getUserName()), teacherState);
        }
    }

    /**
     * On a state change, the main activity is told whether its in-review dialog was shown before,
     * and the flag is then set so later calls pass true; saving the state makes the prompt appear
     * once per change.
     */
    @Override
    public void checkReviewIng(BasicInfoInputState infoInputState, int teacherState) {
        /** 如果状态改变，再提示*/
        if (teacherState != SPUtils.getInt(SpKeyConstant.getReviewStateOldValueKey(getUserName()), 0)) {
            ((NewMainActivity) mContext).checkReviewIng(infoInputState, ((NewMainActivity) mContext).isShowReviewIngDialog());
            ((NewMainActivity) mContext).setShowReviewIngDialog(true);

            SPUtils.setInt(SpKeyConstant.getReviewStateOldValueKey(getUserName()), teacherState);
        }
        mBasicInfoState = infoInputState;
    }

    /**
     * Stores the state and passes it to the main presenter's newAuditProcess.
     */
    @Override
    public void checkReviewPass(BasicInfoInputState infoInputState, int teacherState) {
        mBasicInfoState = infoInputState;
        if (((NewMainActivity) mContext).getPresenter().newAuditProcess(infoInputState)) {
            return;
        }
    }

    @Override
    public void interviewFailed(BasicInfoInputState infoInputState) {
        // A null state is ignored.
        if (infoInputState == null) return;
        if (((NewMainActivity) mContext).getPresenter().newAuditProcess(infoInputState)) {
            return;
        }

        return;
    }

    @Override
    public void getConutSuc(HomeworkCountBean mHomeworkCountBean) {
        // A count above zero is shown on the same badge that onHomeworkNum updates.
        if (mHomeworkCountBean.getC1() > 0) {
            mTvTips.setVisibility(View.VISIBLE);
            mTvTips.setText(String.valueOf(mHomeworkCountBean.getC1()));
        } else {
            mTvTips.setVisibility(View.GONE);
        }
    }

    /**
     * Prompts the main activity only when the state differs from the saved one, then saves it so
     * the same state does not prompt again.
     */
    @Override
    public void checkReviewFailed(BasicInfoInputState infoInputState, int teacherState) {
        /** 如果状态改变，再提示*/
        if (teacherState != SPUtils.getInt(SpKeyConstant.getReviewStateOldValueKey(getUserName()), 0)) {
            ((NewMainActivity) mContext).checkReviewFailed(infoInputState);
            SPUtils.setInt(SpKeyConstant.getReviewStateOldValueKey(getUserName()), teacherState);
        }

        mBasicInfoState = infoInputState;
    }

    @Override
    public void trialArranged(BasicInfoInputState infoInputState, int teacherState) {
        mBasicInfoState = infoInputState;
        if (((NewMainActivity) mContext).getPresenter().newAuditProcess(infoInputState)) {
            return;
        }
    }



    /**
     * This state uses the main activity's review-pass prompt, again only once per state change.
     */
    @Override
    public void trialArrangedNotStart(BasicInfoInputState infoInputState, int teacherState) {
        /** 如果状态改变，再提示*/
        if (teacherState != SPUtils.getInt(SpKeyConstant.getReviewStateOldValueKey(getUserName()), 0)) {
            ((NewMainActivity) mContext).checkReviewPass(infoInputState);
            SPUtils.setInt(SpKeyConstant.getReviewStateOldValueKey(getUserName()), teacherState);
        }

        mBasicInfoState = infoInputState;
    }

    @Override
    public void saveTrailTeachSuc() {
        LibUtils.myLog("提交试讲时间成功~");
    }

    /**
     * Prompts for trial assessment once per state change and stores the latest state whether or
     * not the prompt ran.
     */
    @Override
    public void trialAssessment(BasicInfoInputState infoInputState, int teacherState) {
        /** 如果状态改变，再提示*/
        if (teacherState != SPUtils.getInt(SpKeyConstant.getReviewStateOldValueKey(getUserName()), 0)) {
            ((NewMainActivity) mContext).trialAssessment(infoInputState);
            SPUtils.setInt(SpKeyConstant.getReviewStateOldValueKey(getUserName()), teacherState);
        }

        mBasicInfoState = infoInputState;
    }

    @Override
    public void trialAssessmentFailed(BasicInfoInputState infoInputState, int teacherState) {
        // Here the state is saved before the main presenter and the activity are told.
        if (teacherState != SPUtils.getInt(SpKeyConstant.getReviewStateOldValueKey(getUserName()), 0)) {
            SPUtils.setInt(SpKeyConstant.getReviewStateOldValueKey(getUserName()), teacherState);
            ((NewMainActivity) mActivity).getPresenter().newAuditProcess(infoInputState);
            ((NewMainActivity) mContext).trialAssessmentFailed(infoInputState);
        }
        mBasicInfoState = infoInputState;
    }


    @Override
    public void stageReviewPass(BasicInfoInputState infoInputState, int teacherState) {
        // Stores the state, then checkIdCard handles the prompt and the review flag.
        mBasicInfoState = infoInputState;
        checkIdCard(infoInputState, teacherState);
    }

    /**
     * On a state change, the success prompt shows only when getIdCardState is "0", and the state
     * is saved in either case. The user is then marked as review-passed, so the first gate in
     * onViewClicked lets later clicks through.
     */
    private void checkIdCard(BasicInfoInputState infoInputState, int teacherState) {
        /** 如果状态改变，再提示*/
        if (teacherState != SPUtils.getInt(SpKeyConstant.getReviewStateOldValueKey(getUserName()), 0)) {
            if ("0".equals(infoInputState.getIdCardState())) {
                ((NewMainActivity) mContext).trialAssessmentSuccess(infoInputState);
            }

            SPUtils.setInt(SpKeyConstant.getReviewStateOldValueKey(getUserName()), teacherState);
        }

        if (!DataUtils.isReviewSucUser()) {
            DataUtils.setIsReviewSucUser(true);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Paired with the register call in onCreate, so EventBus stops delivering to this fragment
        // once it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onClickNoNetViewBtn() {
        // The no-network, error and empty retry buttons all rerun the four home requests, without
        // the trace info.
        getData();
    }

    @Override
    protected void onClickErrorViewBtn() {
        getData();
    }

    @Override
    protected void onClickEmptyViewBtn() {
        getData();
    }
}
