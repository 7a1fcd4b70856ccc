/*
 * Shows the review progress of a teacher's four input steps. The states come from the Parcelable
 * BASIC_INFO_INPUT_STATE in the launch bundle. They feed four fragments in a pager, a step bar
 * that switches pages, and the title. ReviewPresenter fetches updated trace info and failure
 * details, and getTraceInfoSuc and getFailInfoSuc push those results into the title, the bar and
 * the fragments. A ReviewEvent, received over EventBus between onCreate and onDestroy, advances
 * the bar or requests the trace again. When a trace result counts as fully submitted, a success
 * dialog leads to NewMainActivity with the latest state.
 */
package com.lorrebex.app.teacher.activity.teacher;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import butterknife.BindView;

import com.lorrebex.app.teacher.R;
import com.lorrebex.app.teacher.activity.main.NewMainActivity;
import com.lorrebex.app.teacher.base.BaseActivity;
import com.lorrebex.app.teacher.base.adapter.BaseFragmentPagerAdapter;
import com.lorrebex.app.teacher.base.mvp.BaseMvpActivity;
import com.lorrebex.app.teacher.bean.teacher.BasicInfoInputState;
import com.lorrebex.app.teacher.bean.teacher.FailInfo;
import com.lorrebex.app.teacher.eventbus.teacher.RefreshTraceEvent;
import com.lorrebex.app.teacher.eventbus.teacher.ReviewEvent;
import com.lorrebex.app.teacher.fragment.teacher.ReviewFourFragment;
import com.lorrebex.app.teacher.fragment.teacher.ReviewOneFragment;
import com.lorrebex.app.teacher.fragment.teacher.ReviewThreeFragment;
import com.lorrebex.app.teacher.fragment.teacher.ReviewTwoFragment;
import com.lorrebex.app.teacher.mvp.contract.teacher.ReviewContract;
import com.lorrebex.app.teacher.mvp.presenter.teacher.ReviewPresenter;
import com.lorrebex.app.teacher.widget.FdjReviewBar;
import com.lorrebex.app.teacher.widget.dialog.CommonReviewDialog;
import com.lorrebex.fudaojunlib.widget.NoScrollViewPager;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Info: 审核页
 **/
public class ReviewActivity extends BaseMvpActivity<ReviewContract.Presenter> implements ReviewContract.View {

    /**
     * Holds the latest review state. It is null when the launch bundle lacked it, and then
     * initView creates no fragments or adapter. Each non-null trace result replaces it.
     */
    private BasicInfoInputState mBasicInfo;
    /**
     * Created on the first trace result that qualifies for the dialog, then re-initialised and
     * reused for later ones.
     */
    private CommonReviewDialog mCommonReviewDialog;
    @BindView(R.id.noscrollVp_review_activity) NoScrollViewPager mNoscrollVpReviewActivity;
    @BindView(R.id.fdjReviewBar_review_activity) FdjReviewBar mFdjReviewBarReviewActivity;
    private ReviewOneFragment mReviewOneFragment;
    private ReviewTwoFragment mReviewTwoFragment;
    private ReviewThreeFragment mReviewThreeFragment;
    private ReviewFourFragment mReviewFourFragment;
    /**
     * Request code passed to the storage and camera permission check in onResume.
     */
    private final int REQUEST_PICK_PHOTO_PERMISSIONS = 1;
    /**
     * Read from the launch bundle and passed only to ReviewOneFragment. They stay 0 and null when
     * their keys are absent.
     */
    private int mPartTimeTeacherType;
    private String mPartTimeTeacherOtherDesc;

    @Override protected ReviewContract.Presenter initPresenter() {
        return new ReviewPresenter(this);
    }

    @Override protected int initLayout() {
        return R.layout.activity_review;
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override protected void onResume() {
        super.onResume();
        //所有步骤都处于审核流程中时才请求追踪信息
        String baseInfoState = mBasicInfo == null ? null : mBasicInfo.getBaseInfoState();
        String subjectState = mBasicInfo == null ? null : mBasicInfo.getSubjectState();
        String studentIdState = mBasicInfo == null ? null : mBasicInfo.getStudentIdState();
        String headimageSate = mBasicInfo == null ? null : mBasicInfo.getHeadimageSate();
        // This check runs on every resume. With mBasicInfo null, all four states are null and no
        // request is sent. For example, the states "1", "2", "4", "2" trigger a trace request, but
        // a "3" or "0" in any position does not.
        if (underReview(baseInfoState) && underReview(subjectState) //
                && underReview(studentIdState) && underReview(headimageSate)) {
            mPresenter.getTraceInfo();
        }
        //读写权限
        String[] permissions = { //
                "android.permission.WRITE_EXTERNAL_STORAGE", //
                "android.permission.CAMERA"
        };
        // Storage and camera permissions are checked again on every resume. A grant does nothing
        // further, and a denial only shows a toast.
        checkMyPermission(permissions, REQUEST_PICK_PHOTO_PERMISSIONS, new BaseActivity.PermissionListener() {
            @Override public void onPermissionGranted() {
            }

            @Override public void onPermissionDenied() {
                showToast(getResources().getString(R.string.permission_denied));
            }
        });
    }

    /**
     * Returns true only for "1", "2" and "4". null and every other value give false.
     */
    private boolean underReview(String underReviewState) {
        return "1".equals(underReviewState) || "2".equals(underReviewState) || "4".equals(underReviewState);    }

    @Override public void initTitleBar() {
        getBundle().getInt("CURRENT_INPUT_STEP");
    }

    @Override public void initView() {
        super.initView();
        // getBundle may return null. Each extra is read only when its key is present, and
        // otherwise the field keeps its default.
        Bundle bundle = getBundle();
        mBasicInfo = null;
        if (bundle != null && bundle.containsKey("BASIC_INFO_INPUT_STATE")) {
            mBasicInfo = bundle.getParcelable("BASIC_INFO_INPUT_STATE");
        }
        if (bundle != null && bundle.containsKey("PART_TIME_TEACHER_TYPE")) {
            mPartTimeTeacherType = bundle.getInt("PART_TIME_TEACHER_TYPE");
        }
        if (bundle != null && bundle.containsKey("PART_TIME_TEACHER_OTHER_DESC")) {
            mPartTimeTeacherOtherDesc = bundle.getString("PART_TIME_TEACHER_OTHER_DESC");
        }
        // The four fragment fields are set only here. getTraceInfoSuc, getFailInfoSuc and
        // hideAllLoadingProgress call methods on them, so they depend on this branch having run.
        if (mBasicInfo != null) {
            mReviewOneFragment = ReviewOneFragment.getInstance(mBasicInfo.getBaseInfoState(), mPartTimeTeacherType,
                    mPartTimeTeacherOtherDesc);
            mReviewTwoFragment = ReviewTwoFragment.getInstance(mBasicInfo.getSubjectState());
            mReviewThreeFragment = ReviewThreeFragment.getInstance(mBasicInfo.getStudentIdState());
            mReviewFourFragment = ReviewFourFragment.getInstance(mBasicInfo.getHeadimageSate());
            // The order of the add calls fixes the page indices: ReviewOneFragment is 0 and
            // ReviewFourFragment is 3. The bar's step number selects pages by these indices.
            BaseFragmentPagerAdapter adapter = new BaseFragmentPagerAdapter.Builder(getSupportFragmentManager()) //
                    .add(mReviewOneFragment)//
                    .add(mReviewTwoFragment) //
                    .add(mReviewThreeFragment) //
                    .add(mReviewFourFragment)//
                    .build();
            mNoscrollVpReviewActivity.setAdapter(adapter);
            //缓存4个页面
            mNoscrollVpReviewActivity.setOffscreenPageLimit(4);
        }

        mFdjReviewBarReviewActivity.setOnClickReviewBarListener(new FdjReviewBar.OnClickReviewBarListener() {
            @Override public void onClick(int step) {
                // Tapping a step on the bar shows the page at the same index.
                mNoscrollVpReviewActivity.setCurrentItem(step);
            }
        });
        mFdjReviewBarReviewActivity.setBasicInfo(mBasicInfo);
        //如果步骤审核失败需要请求审核错误信息
        needGetFailInfo(mBasicInfo);

        //如果其中的某一步骤失败，那么就修改标题
        initTopbar(mBasicInfo);
        //审核完成后的步骤ICON
        mFdjReviewBarReviewActivity.setInputedResourceId(new int[] {
                R.mipmap.review_icon_one_normal, R.mipmap.review_icon_two_normal, R.mipmap.review_icon_three_normal,
                R.mipmap.review_icon_four_normal });
        mFdjReviewBarReviewActivity.setUnInputResourceId(new int[] {
                R.mipmap.review_icon_two_disable, R.mipmap.review_icon_three_disable, R.mipmap.review_icon_four_disable
        });
        mFdjReviewBarReviewActivity.setReviewingBitmapResourceId(R.mipmap.review_icon_wait);
        mFdjReviewBarReviewActivity.setWrongPositionList(R.mipmap.review_icon_nopass, R.mipmap.review_icon_pass);
    }

    /**
     * The parameter shadows the field of the same name. Only the base info, student ID and head
     * image states decide the title, so the subject state has no effect.
     */
    private void initTopbar(BasicInfoInputState mBasicInfo) {
        String title = getString(R.string.basic_info);
        String baseInfoState = mBasicInfo == null ? null : mBasicInfo.getBaseInfoState();
        String studentIdState = mBasicInfo == null ? null : mBasicInfo.getStudentIdState();
        String headimageSate = mBasicInfo == null ? null : mBasicInfo.getHeadimageSate();
        // "3" in any of the three states gives the failure title. All three at "2" gives the
        // reviewing title. Any other mix, such as "4", "2", "2", keeps the plain basic info title.
        if ("3".equals(baseInfoState) //
                || "3".equals(studentIdState) //
                || "3".equals(headimageSate)) {
            title = getString(R.string.basic_info_review_fail);
        } else if ("2".equals(baseInfoState)//
                && "2".equals(studentIdState) //
                && "2".equals(headimageSate)) {
            title = getString(R.string.basic_info_review_ing);
        }
        // The back button posts the same RefreshTraceEvent(1) that onKeyDown posts, and then
        // finishes the activity.
        this.initTopbarWithBackBtn(title, new View.OnClickListener() {
            @Override public void onClick(View v) {
                EventBus.getDefault().post(new RefreshTraceEvent(1));
                ReviewActivity.this.finish();
            }
        });
    }

    /**
     * Runs on the main thread. Type 0 advances the bar's input step, type 1 fetches the trace info
     * again, and other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ReviewEvent event) {
        int type = event.getType();
        switch (type) {
            case 0:
                mFdjReviewBarReviewActivity.nextStepInInputState();
                break;
            case 1:
                mPresenter.getTraceInfo();
                break;
            default:
                break;
        }
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so events stop reaching this activity once it
        // is destroyed.
        EventBus.getDefault().unregister(this);
    }

    /*************刷新UI**************/
    @Override public void getTraceInfoSuc(BasicInfoInputState mBasicInfo) {
        // A null result leaves the previous state and the whole UI unchanged.
        if (mBasicInfo == null) {
            return;
        }
        // The field is stored before the dialog is built, because the dialog's button reads this
        // field only when clicked. It therefore passes on the newest state, not the state at the
        // time the dialog was created.
        this.mBasicInfo = mBasicInfo;

        //更新Topbar
        initTopbar(mBasicInfo);
        //三个步骤都已提交且没有审核失败时，显示提交成功对话框
        if (isReviewIng(mBasicInfo.getBaseInfoState()) //
                && isReviewIng(mBasicInfo.getStudentIdState())//
                && isReviewIng(mBasicInfo.getHeadimageSate())) {
            if (mCommonReviewDialog == null) {
                mCommonReviewDialog = new CommonReviewDialog(mContext);
            }
            mCommonReviewDialog.initialize(R.mipmap.pop_icon_success, "基本信息提交成功", "请保持手机通畅，教务老师会在1~3个工作日内完成信息审核并通知您", "我知道了", false,
                    new CommonReviewDialog.OnBtnClickListener() {
                        @Override public void onBtnClickListener() {
                            // The click is ignored when the dialog is missing or no longer
                            // showing, or when the activity is finishing. This means a tap that
                            // arrives after dismissal does not navigate.
                            if (mCommonReviewDialog == null || !mCommonReviewDialog.isShowing() || isFinishing()) {
                                return;
                            }
                            mCommonReviewDialog.dismiss();
                            //回到 NewMainActivity
                            Bundle bundle = new Bundle();
                            bundle.putParcelable("STATE_TRACE", ReviewActivity.this.mBasicInfo);
                            //是否显示审核中的对话框
                            bundle.putBoolean("SHOW_DIALOG_REVIEW_ING", false);
                            clearAndGotoActivity(NewMainActivity.class, bundle);
                        }
                    });
            mCommonReviewDialog.show();
            // Set after show(). It stops the back key from dismissing the dialog, which leaves the
            // button as the way out.
            mCommonReviewDialog.setCancelable(false);
            setDialogAttribute(mCommonReviewDialog);
        }
        // The bar and the fragments are left untouched only when all three checked states are "4".
        // A mix such as "4", "4", "2" still refreshes them.
        if ("4".equals(mBasicInfo.getBaseInfoState())//
                && "4".equals(mBasicInfo.getStudentIdState())//
                && "4".equals(mBasicInfo.getHeadimageSate())) {
            //全部审核通过
        } else {
            //审核状态更新,更新fudaojunBar的布局
            mFdjReviewBarReviewActivity.setBasicInfo(mBasicInfo);
            //刷新fragment
            mReviewOneFragment.setState(mBasicInfo.getBaseInfoState());
            // The subject state updates the second fragment here, even though the title, the
            // dialog and the failure checks ignore it.
            mReviewTwoFragment.setState(mBasicInfo.getSubjectState());
            mReviewThreeFragment.setState(mBasicInfo.getStudentIdState());
            mReviewFourFragment.setState(mBasicInfo.getHeadimageSate());
            //刷新错误信息
            needGetFailInfo(mBasicInfo);
        }
    }

    /**
     * Unlike underReview, this counts null and unknown values as in review. Only "0" and "3" give
     * false.
     */
    private boolean isReviewIng(String state) {
        return !"0".equals(state) && !"3".equals(state);
    }

    /**
     * 有步骤审核失败的，那么就需要去请求这个错误信息
     */
    private boolean needGetFailInfo(BasicInfoInputState mBasicInfo) {
        // Sends at most one getFailInfo request per call, even when several states are "3". The
        // subject state never triggers a request.
        if (mBasicInfo == null) {
            return false;
        }
        if ("3".equals(mBasicInfo.getBaseInfoState())//
                || "3".equals(mBasicInfo.getStudentIdState())//
                || "3".equals(mBasicInfo.getHeadimageSate())) {
            mPresenter.getFailInfo();
            return true;
        }
        return false;
    }

    /**
     * 隐藏全部4个fragment的ProgressBar
     */
    @Override public void hideAllLoadingProgress() {
        // Calls every fragment directly, so it requires that initView created them.
        mReviewOneFragment.hideLoadingProgress();
        mReviewTwoFragment.hideLoadingProgress();
        mReviewThreeFragment.hideLoadingProgress();
        mReviewFourFragment.hideLoadingProgress();
    }

    @Override public void getFailInfoSuc(List<FailInfo> failInfoList) {
        // A null or empty list changes nothing.
        if (failInfoList == null || failInfoList.size() == 0) {
            return;
        }
        FailInfo failInfo;
        for (int i = 0; i < failInfoList.size(); i++) {
            failInfo = failInfoList.get(i);
            //只处理审核失败的信息
            if (3 != failInfo.getState()) {
                continue;
            }
            // The type selects the fragment: 1 goes to ReviewFourFragment, 2 to ReviewOneFragment
            // and 3 to ReviewThreeFragment. Other types, and therefore ReviewTwoFragment, get
            // nothing. Each matching entry is passed in list order.
            switch (failInfo.getType()) {
                case 1:
                    mReviewFourFragment.setFailInfo(failInfo);
                    break;
                case 2:
                    mReviewOneFragment.setFailInfo(failInfo);
                    break;
                case 3:
                    mReviewThreeFragment.setFailInfo(failInfo);
                    break;
                default:
                    break;
            }
        }
    }

    @Override public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Posted for every key press, not only back, before the default key handling runs.
        EventBus.getDefault().post(new RefreshTraceEvent(1));
        return super.onKeyDown(keyCode, event);
    }
}
