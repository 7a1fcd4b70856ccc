/*
 * Settings screen where a teacher logs out, cancels the account, opens the about page and switches
 * SMS and push notifications on or off. initTitleBar builds both confirmation dialogs. initialize
 * shows both switches on and asks the presenter for the saved config. getApplyConfigSuc stores the
 * combined status in mStatus and redraws the switches. A switch tap computes a new combined status
 * from mStatus and sends it; success stores it, and failure redraws the switches from the old
 * mStatus. Logout and account cancellation both end in clearDatas, which wipes stored session data
 * and returns to the login screen.
 */
package com.lorrebex.app.teacher.activity.user.setting;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorrebex.app.teacher.R;
import com.lorrebex.app.teacher.activity.login.LoginActivity;
import com.lorrebex.app.teacher.activity.user.AboutUsActivity;
import com.lorrebex.app.teacher.base.mvp.BaseMvpActivity;
import com.lorrebex.app.teacher.bean.user.setting.ApplyConfigBean;
import com.lorrebex.app.teacher.mvp.contract.user.setting.SettingConstract;
import com.lorrebex.app.teacher.mvp.presenter.user.setting.SettingPresenter;
import com.lorrebex.app.teacher.utils.DataUtils;
import com.lorrebex.app.teacher.utils.SPUtils;
import com.lorrebex.app.teacher.utils.SpKeyConstant;
import com.lorrebex.app.teacher.widget.FdjSwitchView;
import com.lorrebex.fudaojunlib.utils.LibDialogUtil;
import com.lorrebex.fudaojunlib.widget.RoundView.RoundLoadingView;

/**
 * 设置界面
 */
public class SettingActivity extends BaseMvpActivity<SettingPresenter> implements SettingConstract.View{
    @BindView(R.id.rl_logout)
    RoundLoadingView mLogout;
    @BindView(R.id.sv_allow_sms)
    FdjSwitchView mSvAllowSms;
    @BindView(R.id.sv_allow_push)
    FdjSwitchView mSvAllowPush;
    /**
     * Logout confirmation, built once in initTitleBar and reused for every tap on the logout row.
     */
    private AlertDialog mQuitDialog;
    /**
     * Push client id read from shared preferences and sent with the logout request; it is an empty
     * string when nothing is stored.
     */
    private String pushToken;
    // 0: 推送和短信都关闭, 1: 仅短信开启, 2: 仅推送开启, 3: 都开启
    private int mStatus;
    /**
     * Account cancellation confirmation, also built once and reused.
     */
    private AlertDialog mCancelAccountDialog;
    @Override
    public void initTitleBar() {
        initTopbarWithBackBtn("设置");
        pushToken = SPUtils.getString(SpKeyConstant.getGeTuiCID(),"");
        mQuitDialog = LibDialogUtil.getDialog(this, "确认要退出登录吗？", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Puts the logout row into its loading state, then sends the logout request. It
                // clears local data and opens the login screen right away, without waiting for
                // logoutSuc.
                showLoadingProgress();
                mPresenter.logout(pushToken);
                clearDatas();
                LibDialogUtil.hideDialog(mQuitDialog,SettingActivity.this);
            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                LibDialogUtil.hideDialog(mQuitDialog,SettingActivity.this);
            }
        });
        mCancelAccountDialog = LibDialogUtil.getDialog(this, "确定注销该账号吗？注销后不可撤回且无法再次注册", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The phone number stored in preferences identifies the account. Local data for
                // this path are cleared only in cancelAccountSuc.
                mPresenter.cancelAccount(SPUtils.getString(SpKeyConstant.getPhone(),""));
                LibDialogUtil.hideDialog(mCancelAccountDialog,SettingActivity.this);
            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                LibDialogUtil.hideDialog(mCancelAccountDialog,SettingActivity.this);
            }
        });
    }

    @Override
    public void initialize() {
        // Both switches start on until getApplyConfigSuc replaces them with the stored status.
        // Until then mStatus keeps its default 0.
        mSvAllowPush.setBtnStatus(true);
        mSvAllowSms.setBtnStatus(true);
        mPresenter.getApplyConfig();
    }

    @OnClick({R.id.rl_logout, R.id.ll_cancel_account, R.id.ft_about})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_logout:
                LibDialogUtil.showDialog(mQuitDialog);
                break;
            case R.id.ll_cancel_account:
                LibDialogUtil.showDialog(mCancelAccountDialog);
                break;
            case R.id.ft_about:
                goToActivity(AboutUsActivity.class);
                break;
        }
    }

    @Override
    public void bindEvent() {
        mSvAllowSms.setOnBtnClickListener(new FdjSwitchView.OnBtnClickListener() {
            @Override
            public void onClick(boolean isOn) {
                // Flips the SMS part and keeps the push part: 0 becomes 1, 2 becomes 3, 3 becomes
                // 2, and 1 falls through to the initial 0. The value is only sent here; mStatus
                // changes later, in updateApplyConfigSuc.
                int currentStatus = 0;
                switch (mStatus) {//根据当前状态切换短信开关
                    case 0:
                        currentStatus = 1;
                        break;
                    case 2:
                        currentStatus = 3;
                        break;
                    case 3:
                        currentStatus = 2;
                        break;
                }
                mPresenter.updateApplyConfig(currentStatus);//更新数据
            }
        });

        mSvAllowPush.setOnBtnClickListener(new FdjSwitchView.OnBtnClickListener() {
            @Override
            public void onClick(boolean isOn) {
                // Same scheme for push: 0 becomes 2, 1 becomes 3, 3 becomes 1, and 2 falls through
                // to 0. isOn is not read, so the new value comes from mStatus alone.
                int currentStatus = 0;
                switch (mStatus) {//根据当前状态切换推送开关
                    case 0:
                        currentStatus = 2;
                        break;
                    case 1:
                        currentStatus = 3;
                        break;
                    case 3:
                        currentStatus = 1;
                        break;
                }
                mPresenter.updateApplyConfig(currentStatus);//更新数据
            }
        });
    }

    @Override
    public void logoutSuc() {
        //退登成功
    }

    /**
     * 清楚sp数据并且返回登录页面
     */
    private void clearDatas() {
        // Resets the token, both user flags and evaluation data before opening the login screen,
        // so no session state from this user is left behind.
        DataUtils.clearToken();
        DataUtils.setIsOfficialUser(false);
        DataUtils.setIsReviewSucUser(false);
        DataUtils.clearEvaluationData();
        clearAndGoToActivity(LoginActivity.class);
    }

    @Override
    protected SettingPresenter initPresenter() {
        return new SettingPresenter(this);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_set;
    }

    @Override
    public void getApplyConfigSuc(ApplyConfigBean bean) {
        if (bean != null) {
            mStatus = bean.getStatus();
            showApplyBtnStatus(mStatus);
        }
    }

    /**
     * Treats the status as two parts: SMS is on for 1 or 3, push is on for 2 or 3. Any value
     * outside 0 to 3 leaves both switches unchanged.
     */
    private void showApplyBtnStatus(int status) {
        switch (status){
            case 0:
                mSvAllowPush.setBtnStatus(false);
                mSvAllowSms.setBtnStatus(false);
                break;
            case 1:
                mSvAllowPush.setBtnStatus(false);
                mSvAllowSms.setBtnStatus(true);
                break;
            case 2:
                mSvAllowPush.setBtnStatus(true);
                mSvAllowSms.setBtnStatus(false);
                break;
            case 3:
                mSvAllowPush.setBtnStatus(true);
                mSvAllowSms.setBtnStatus(true);
                break;
        }
    }

    @Override
    public void updateApplyConfigSuc(int status) {
        // Only the stored status changes and the switches are not redrawn. On failure,
        // updateApplyConfigFail restores them from the unchanged mStatus.
        mStatus = status;
    }

    @Override
    public void updateApplyConfigFail() {
        showApplyBtnStatus(mStatus);
    }

    @Override
    public void cancelAccountSuc() {
        // Unlike logout, this path clears local data only after the server confirms.
        showToast("注销成功");
        clearDatas();
    }

    @Override
    public void showLoadingProgress() {
        super.showLoadingProgress();
        mLogout.setLoading(true);
    }

    @Override
    public void hideLoadingProgress() {
        super.hideLoadingProgress();
        mLogout.setLoading(false);
    }
}
