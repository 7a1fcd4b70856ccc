/*
 * Runs a teacher sign-up screen. Each input field (phone, SMS code, password, real name) has a
 * listener that sets one validity flag, and the school flag is set from an EventBus CompleteEvent.
 * The register button is enabled only through checkBtnState, once all five flags are true; any
 * field that turns invalid disables the button directly. Clicks go through OnClickc, which
 * requests an SMS code, opens the agreement page, opens the school picker, toggles password
 * visibility or submits through the presenter. The presenter answers through getSmsSuc and
 * registerSuc, and registerSuc stores the credentials and token before realTeacherDo runs.
 */
package com.lorrebex.app.teacher.activity.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorrebex.app.teacher.R;
import com.lorrebex.app.teacher.activity.user.info.CompleteUniversityActivity;
import com.lorrebex.app.teacher.activity.webview.WebViewActivity;
import com.lorrebex.app.teacher.base.mvp.BaseMvpActivity;
import com.lorrebex.app.teacher.bean.login.ReviewInfo;
import com.lorrebex.app.teacher.eventbus.teacher.CompleteEvent;
import com.lorrebex.app.teacher.mvp.contract.login.RegisterContract;
import com.lorrebex.app.teacher.mvp.presenter.login.RegisterPresenter;
import com.lorrebex.app.teacher.utils.AesUtils;
import com.lorrebex.app.teacher.utils.DataUtils;
import com.lorrebex.app.teacher.utils.SPUtils;
import com.lorrebex.app.teacher.utils.SpKeyConstant;
import com.lorrebex.app.teacher.utils.Utils;
import com.lorrebex.fudaojunlib.utils.LibUtils;
import com.lorrebex.fudaojunlib.widget.FdjEditText;
import com.lorrebex.fudaojunlib.widget.RoundView.RoundLoadingView;
import com.lorrebex.fudaojunlib.widget.RoundView.RoundTextView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RegisterActivity extends BaseMvpActivity<RegisterPresenter> implements RegisterContract.View {

    @BindView(R.id.et_phone_number)
    FdjEditText mEtPhoneNumber;
    @BindView(R.id.tv_get_code)
    RoundLoadingView mTvGetCode;
    @BindView(R.id.et_sms_vertify_code)
    FdjEditText mEtSmsVertifyCode;
    @BindView(R.id.et_password)
    FdjEditText mEtPassword;
    @BindView(R.id.cb_protocol)
    CheckBox mCbProtocol;
    @BindView(R.id.tv_server_protocol)
    RoundTextView mTvServerProtocol;
    @BindView(R.id.rlv_rigister_next)
    RoundLoadingView mRlvRigisterNext;
    @BindView(R.id.out_view)
    RelativeLayout mOutView;
    @BindView(R.id.iv_see_pwd_register_activity)
    ImageView mSeePwdIv;
    @BindView(R.id.text_right_top_bar)
    RoundLoadingView mTextRightTopBar;
    @BindView(R.id.et_real_name)
    FdjEditText mEtRealName;
    @BindView(R.id.et_select_school)
    RoundTextView mEtSelectSchool;
    @BindView(R.id.rl_legal_username_tip)
    RelativeLayout mRlLegalUsernameTip;
    /**
     * Holds the last seen password length, so setIcon(true) runs only when the length changes, not
     * on every text event.
     */
    private int mOldPwdLength;
    /**
     * Starts true, so submitting works without touching the checkbox; it follows the checkbox only
     * after a check change.
     */
    private boolean mAgreeProtocol = true;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers before the school picker can be opened, so its CompleteEvent reaches
        // onMessageEvent; onDestroy removes the registration.
        EventBus.getDefault().register(this);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_register;
    }

    @Override
    public void initTitleBar() {
        initTopbarWithBackBtn("辅导君老师注册");
        mTextRightTopBar.setTextColor(getResources().getColor(R.color.default_color_6));

    }

    @Override
    public void initView() {
        super.initView();
        // Sets the labels the code button shows during the countdown that getSmsSuc starts; the
        // first label is empty.
        mTvGetCode.setTextWhenCountDown("", "s重新获取");
        // Uses layout changes of the root layout to detect the soft keyboard opening or closing,
        // because Utils.isKeyShow checks mOutView.
        mOutView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {
                boolean keyShow = Utils.isKeyShow(mOutView);
                // Compares with mIsKeyShow so the work below runs only when the keyboard state
                // flips, not on every layout pass.
                if (keyShow != mIsKeyShow) {
                    mIsKeyShow = keyShow;
                    // When the keyboard has just closed, only the focused field has its icon
                    // hidden.
                    if (!Utils.isKeyShow(mOutView)) {
                        if (mEtPhoneNumber.isFocused()) {
                            mEtPhoneNumber.setIcon(false);
                        }
                        if (mEtSmsVertifyCode.isFocused()) {
                            mEtSmsVertifyCode.setIcon(false);
                        }
                        if (mEtPassword.isFocused()) {
                            mEtPassword.setIcon(false);
                        }
                    }
                }
            }
        });
    }

    @Override
    public void bindEvent() {
        mEtRealName.setEditListener(new FdjEditText.EditListener() {
            @Override
            public void onFocusChange() {

            }

            @Override
            public void onTextChanged(CharSequence s) {
                // Any non-empty name counts as valid; the name's format is not checked here.
                if (s.length() > 0) {
                    mLegalRealName = true;
                    checkBtnState();
                } else {
                    mLegalRealName = false;
                    // Disables the button directly, because checkBtnState can only enable it.
                    mRlvRigisterNext.setEnabled(false);
                }
            }
        });
        mEtRealName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Shows the name-rule tip only while the name field has focus.
                if (hasFocus) {
                    mRlLegalUsernameTip.setVisibility(View.VISIBLE);
                } else {
                    mRlLegalUsernameTip.setVisibility(View.GONE);
                }
            }
        });
        mEtPhoneNumber.setEditListener(new FdjEditText.EditListener() {
            @Override
            public void onFocusChange() {
                // When the phone field reports focus, the other two fields' icons are hidden; the
                // password and SMS listeners do the same for their siblings.
                mEtPassword.setIcon(false);
                mEtSmsVertifyCode.setIcon(false);
            }

            @Override
            public void onTextChanged(CharSequence s) {
                // Exactly 11 characters counts as a valid phone and enables the get-code button;
                // 10 or 12 characters disable both that button and submit. The characters are not
                // checked to be digits here.
                if (s.length() == 11) {
                    mTvGetCode.setEnabled(true);
                    mLegalAccount = true;
                    mTvGetCode.setTextColor(getResources().getColor(R.color.blue));
                    checkBtnState();
                } else {
                    mTvGetCode.setTextColor(getResources().getColor(R.color.default_color_a));
                    mTvGetCode.setEnabled(false);
                    mLegalAccount = false;
                    mRlvRigisterNext.setEnabled(false);
                }
            }
        });
        mEtPassword.setEditListener(new FdjEditText.EditListener() {
            @Override
            public void onFocusChange() {
                mEtPhoneNumber.setIcon(false);
                mEtSmsVertifyCode.setIcon(false);
            }

            @Override
            public void onTextChanged(CharSequence s) {
                // If LibUtils.stringFilter changes the text, the field is rewritten and the cursor
                // moved to the end, and s is switched to the filtered text so the checks below use
                // it.
                String filterValue = LibUtils.stringFilter(s.toString());
                if (!s.toString().equals(filterValue)) {
                    mEtPassword.setText(filterValue);
                    mEtPassword.setSelection(filterValue.length());
                    s = filterValue;
                }
                // The length is measured after filtering but before the space removal below.
                int currentPwdLength = s.length();
                String pwd = s.toString();
                // Example: pasting "12 34 56" leaves "123456", whose six characters then pass the
                // length check on s.
                if (pwd.contains(" ")) {
                    //粘贴有空格的密码，自动去空格
                    String str = pwd.replace(" ", "");
                    mEtPassword.setText(str);
                    mEtPassword.setSelection(str.length());
                    s = str;
                }
                if (mOldPwdLength != currentPwdLength) {
                    mOldPwdLength = currentPwdLength;
                    mEtPassword.setIcon(true);
                }
                // Six characters is the minimum; no upper bound is applied here.
                if (s.length() >= 6) {
                    mLegalPwd = true;
                    checkBtnState();
                } else {
                    mLegalPwd = false;
                    mRlvRigisterNext.setEnabled(false);
                }
            }
        });
        mEtSmsVertifyCode.setEditListener(new FdjEditText.EditListener() {
            @Override
            public void onFocusChange() {
                mEtPhoneNumber.setIcon(false);
                mEtPassword.setIcon(false);
            }

            @Override
            public void onTextChanged(CharSequence s) {
                // TextUtils.isEmpty also treats null as empty, so any non-empty code is accepted
                // without length or digit checks.
                if (!TextUtils.isEmpty(s)) {
                    mLegalSmsCode = true;
                    checkBtnState();
                } else {
                    mLegalSmsCode = false;
                    mRlvRigisterNext.setEnabled(false);
                }
            }
        });
        mCbProtocol.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only this flag follows the checkbox, and it is checked at submit time rather
                // than in checkBtnState.
                mAgreeProtocol = isChecked;
            }
        });
    }

    /**
     * The five flags all start false; mLegalUniversity is set only in onMessageEvent, so submit
     * stays disabled until a school has been picked.
     */
    private boolean mLegalPwd, mLegalSmsCode, mLegalAccount, mLegalRealName, mLegalUniversity;

    /**
     * Never disables the button. Each listener disables it itself when its own field becomes
     * invalid, so the enabled state always matches the flags.
     */
    private void checkBtnState() {
        if (mLegalAccount && mLegalPwd && mLegalSmsCode && mLegalRealName && mLegalUniversity) {
            mRlvRigisterNext.setEnabled(true);
        }
    }


    @OnClick({R.id.iv_see_pwd_register_activity, R.id.tv_server_protocol, R.id.rl_select_school, R.id.rlv_rigister_next, R.id.tv_get_code})
    public void OnClickc(View view) {
        // A new Bundle is made per click but filled only by the branches that start another
        // activity.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.rlv_rigister_next:
                // An unchecked agreement blocks submission with a toast, even when the button is
                // enabled.
                if (!mAgreeProtocol) {
                    showToast("请先同意服务协议");
                    return;
                }
                // Name and school are trimmed, while phone, password and code are sent as typed;
                // the last argument is always an empty string.
                mPresenter.register(mEtRealName.getText().toString().trim(), mEtSelectSchool.getText().toString().trim(), mEtPhoneNumber.getText().toString(), mEtPassword.getText().toString(), mEtSmsVertifyCode.getText().toString(), "");
                break;
            case R.id.tv_server_protocol:
                bundle.putString("URL_WEB_ACTIVITY", "https://static.example/static/app/rule.html?version=20160603182000");
                bundle.putString("WEB_VIEW_TITLE", "示例服务协议");
                // Passes the page address and title to WebViewActivity in the bundle.
                goToActivity(WebViewActivity.class, bundle);
                break;
            case R.id.rl_select_school:
                // Hides the keyboard before leaving; the chosen school comes back later as a
                // CompleteEvent, not as an activity result.
                Utils.hideKeyInput(mContentView);
                bundle.putString("COMPLETE_TYPE", "COMPLETE_UNIVERSITY");
                goToActivity(CompleteUniversityActivity.class, bundle);
                break;
            case R.id.tv_get_code:
                // The "register" argument marks the code's purpose; on success the presenter calls
                // getSmsSuc, which starts the countdown.
                mPresenter.getSmsCode(mEtPhoneNumber.getText().toString(), "register");
                break;
            case R.id.iv_see_pwd_register_activity:
                // mCanSeePwd records the current mode. Each click swaps between masked and plain
                // text and changes the icon to match.
                if (mCanSeePwd) {
                    mSeePwdIv.setImageResource(R.mipmap.login_icon_password_hide);
                    mEtPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    mCanSeePwd = false;
                } else {
                    mSeePwdIv.setImageResource(R.mipmap.login_icon_password_dispaly);
                    mEtPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    mCanSeePwd = true;
                }
                //后移光标
                mEtPassword.setSelection(mEtPassword.getText().toString().length());
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Moves focus to the root content view on every resume, so no input field holds focus when
        // the screen comes back.
        mContentView.requestFocus();
        mContentView.setFocusable(true);
        mContentView.setFocusableInTouchMode(true);
    }

    private boolean mIsKeyShow = false;
    private boolean mCanSeePwd = false;

    @Override
    protected RegisterPresenter initPresenter() {
        return new RegisterPresenter(this);
    }

    @Override
    public void getSmsSuc() {
        // Starts a 60-second countdown on the get-code button once the presenter reports the code
        // was sent.
        mTvGetCode.startTimer(60);
    }

    @Override
    public void registerSuc(ReviewInfo reviewInfo) {
        // A null result saves nothing and does not continue to realTeacherDo.
        if (reviewInfo != null) {
            DataUtils.setPrivacyPolicy(true);
            saveUserInfo(reviewInfo);
            // Runs after saveUserInfo, so the stored credentials and token are already written
            // when it continues with the trace value.
            realTeacherDo(reviewInfo.getTrace());
        }
    }

    private void saveUserInfo(ReviewInfo reviewInfo) {
        String realName = mEtRealName.getText().toString().trim();
        String university = mEtSelectSchool.getText().toString().trim();
        String phoneNumber = mEtPhoneNumber.getText().toString();
        String pwd = mEtPassword.getText().toString();
        // Credentials are stored only when phone, password and name are non-empty. The password is
        // written only in its AesUtils-encrypted form, and the name and school keys are scoped to
        // the phone number.
        if (!LibUtils.isNullOrEmpty(phoneNumber) && !LibUtils.isNullOrEmpty(pwd) && LibUtils.notNullNorEmpty(realName)) {
            SPUtils.setString(SpKeyConstant.getUserNameSpKey(), phoneNumber);
            String encodePwd = AesUtils.encrypt(pwd);
            SPUtils.setString(SpKeyConstant.getPassWordSpKey(phoneNumber), encodePwd);
            SPUtils.setInt(SpKeyConstant.getTeacherIdSpKey(), reviewInfo.getTeacherId());
            SPUtils.setString(SpKeyConstant.getRealNameKey(phoneNumber), realName);
            SPUtils.setString(SpKeyConstant.getUniversityKey(phoneNumber), university);
        }
        // The token is saved even when the credential check above fails.
        saveUserToken(reviewInfo.getToken());
    }

    @Override
    public void hideLoadingProgress() {
        super.hideLoadingProgress();
        // Ties the register button's spinner to the base class's progress calls, so the spinner
        // stops whenever the presenter hides progress.
        mRlvRigisterNext.setLoading(false);
    }

    @Override
    public void showLoadingProgress() {
        super.showLoadingProgress();
        mRlvRigisterNext.setLoading(true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CompleteEvent completeEvent) {
        // Only the two school-picker event types are handled here; other CompleteEvent types are
        // ignored.
        if ("COMPLETE_UNIVERSITY".equals(completeEvent.type) || "ADD_NEW_UNIVERSITY".equals(completeEvent.type)) {
            if ("ADD_NEW_UNIVERSITY".equals(completeEvent.type)) {
                // A newly added school name is also stored under its own key before it is shown.
                SPUtils.setString(SpKeyConstant.getAddNewUniversityKey(), completeEvent.value);
            }
            mEtSelectSchool.setText(completeEvent.value);
            mEtSelectSchool.setTextColor(getResources().getColor(R.color.default_color_6));
            // An empty value marks the school invalid and disables the button directly, since
            // checkBtnState would not disable it.
            mLegalUniversity = !LibUtils.isNullOrEmpty(completeEvent.value);
            if (!mLegalUniversity) {
                mRlvRigisterNext.setEnabled(false);
            }
            checkBtnState();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters after super.onDestroy, so no more CompleteEvent deliveries reach this
        // finished screen.
        EventBus.getDefault().unregister(this);
    }

}
