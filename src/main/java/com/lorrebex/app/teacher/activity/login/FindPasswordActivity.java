/*
 * Drives one screen that serves three flows chosen from the launch bundle: resetting a forgotten
 * password, changing a password, and changing the phone number with a four-character ID entry.
 * initView reads the bundle to pick the visible rows and the title. The text watchers set up in
 * bindEvent keep three validity flags that together gate the confirm button. OnClick sends the
 * field values to FindPwdPresenter through a mode-specific call, and the presenter answers through
 * the FindPwdContract.View callbacks, which start the code countdown, toggle the button's loading
 * state, or save the new phone and password and open LoginActivity.
 */
package com.lorrebex.app.teacher.activity.login;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorrebex.app.teacher.R;
import com.lorrebex.app.teacher.base.mvp.BaseMvpActivity;
import com.lorrebex.app.teacher.bean.login.ReviewInfo;
import com.lorrebex.app.teacher.mvp.contract.login.FindPwdContract;
import com.lorrebex.app.teacher.mvp.presenter.login.FindPwdPresenter;
import com.lorrebex.app.teacher.utils.SPUtils;
import com.lorrebex.app.teacher.utils.SpKeyConstant;
import com.lorrebex.fudaojunlib.utils.LibUtils;
import com.lorrebex.fudaojunlib.widget.FdjEditText;
import com.lorrebex.fudaojunlib.widget.RoundView.RoundLoadingView;
import com.lorrebex.fudaojunlib.widget.RoundView.RoundTextView;
import com.zhy.android.percent.support.PercentLinearLayout;

/**
 * 功能描述：忘记密码
 */
public class FindPasswordActivity extends BaseMvpActivity<FindPwdPresenter> implements FindPwdContract.View {

    @BindView(R.id.et_phonenumber_findPwd_activity)
    FdjEditText mPhoneEt;
    @BindView(R.id.et_code_findpwd_activity)
    FdjEditText mCodeEt;
    @BindView(R.id.et_pwd_findpwd_activity)
    FdjEditText mPwdEt;
    @BindView(R.id.mbtn_getcode_findpwd_activity)
    RoundLoadingView mGetCode;
    @BindView(R.id.text_right_top_bar)
    RoundLoadingView mConfirmMybutton;
    @BindView(R.id.tv_top_bar_left)
    RoundTextView mTvTopBarLeft;
    @BindView(R.id.text_top_bar)
    TextView mTextTopBar;
    @BindView(R.id.rl_back_top_bar)
    RelativeLayout mBackTopBar;
    @BindView(R.id.parent_view)
    PercentLinearLayout mRootView;
    @BindView(R.id.iv_see_pwd_find_pwd_activity)
    ImageView mSeePwdIv;
    /**
     * Each of these three flags records whether one input is currently acceptable; every watcher
     * enables the confirm button only when its own flag and the other two are all true.
     */
    private boolean mLegalAccount = false;
    private boolean mLegalCode = false;
    private boolean mLegalPwd = false;
    /**
     * True while the password is shown as plain text; flipped by the eye icon in OnClick.
     */
    private boolean mCanSeePwd = false;
    /**
     * Set in initView from the bundle and read by initTitleBar, so the title only reflects the
     * mode if initView has already run.
     */
    private String mTitle;
    @BindView(R.id.rl_pwd_findpassword_activity)
    RelativeLayout mRlNewPwd;
    @BindView(R.id.rl_verification_idcard)
    RelativeLayout mRlIdCard;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.et_code_findpwd_activity_idcard)
    FdjEditText mFdjEditTextIdCard;

    /**
     * Cached in initView and read again by OnClick and updateUserProfile to choose which flow to
     * follow.
     */
    private Bundle bundle;
    /**
     * Password saved for the current user name, read in initialize and written back under the new
     * phone by updateUserProfile unless the flow clears it.
     */
    private String mPrePassword;

    @Override
    protected FindPwdPresenter initPresenter() {
        return new FindPwdPresenter(this);
    }

    @Override
    public void initTitleBar() {
        // Hides the back row and shows the left text button instead, which OnClick handles by
        // closing the screen.
        mBackTopBar.setVisibility(View.GONE);
        mTvTopBarLeft.setVisibility(View.VISIBLE);
        mTextTopBar.setText(mTitle);
        mConfirmMybutton.setVisibility(View.VISIBLE);
        mConfirmMybutton.setText("确定");
        // Starts disabled; only the watchers in bindEvent enable it once phone, code and password
        // or ID are all valid.
        mConfirmMybutton.setEnabled(false);
    }

    @Override
    public void initView() {
        bundle = getBundle();
        // The phone-change type shows the ID row and hides the new-password row; any other
        // COMPLETE_TYPE value shows the password row. Without COMPLETE_TYPE the rows keep their
        // layout state and mTitle stays null.
        if (bundle != null && bundle.containsKey("COMPLETE_TYPE")) {
                if ("EDIT_PROFILE_TYPE_PHONE".equals(bundle.getString("COMPLETE_TYPE"))) {
                    mRlNewPwd.setVisibility(View.GONE);
                    mRlIdCard.setVisibility(View.VISIBLE);
                    mTvPhone.setText("新手机号");
                    mTitle = "修改手机号";
                } else {
                    mRlIdCard.setVisibility(View.GONE);
                    mRlNewPwd.setVisibility(View.VISIBLE);
                    mTvPhone.setText("手机号");
                    mTitle = "修改密码";
                }
        }
        // Coming from login only renames the title to the forgot-password text; when INTENT_FROM
        // is absent the saved phone is filled in instead.
        if (bundle != null && bundle.containsKey("INTENT_FROM")) {
            if ("INTENT_FROM_LOGIN".equals(bundle.getString("INTENT_FROM"))) {
                mTitle = "忘记密码";
            }
        } else {
            // 自动填入已保存的手机号
            String phone= SPUtils.getString(SpKeyConstant.getPhone(), "");
            // A prefilled phone is treated as a valid account directly, enabling the get-code
            // button and setting mLegalAccount without waiting for the phone watcher.
            if(LibUtils.notNullNorEmpty(phone)){
                mPhoneEt.setText(phone);
                mPhoneEt.setSelection(phone.length());
                mGetCode.setEnabled(true);
                mGetCode.setTextColor(getResources().getColor(R.color.blue));
                mLegalAccount = true;
            }
        }
    }

    @Override
    public void initialize() {
        // Looks up the stored password for the stored user name so it can be re-saved under the
        // new phone after success.
        mPrePassword = getPassword(getUserName());
    }

    @Override
    public void bindEvent() {
        mFdjEditTextIdCard.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Exactly four characters counts as valid; this sets mLegalPwd, the same flag the
                // password watcher uses, so in phone-change mode, where the password row is
                // hidden, the ID entry is what satisfies it. For example, typing a fifth character
                // clears the flag and disables confirm.
                if(charSequence.length() == 4){
                    mLegalPwd = true;
                    if(mLegalAccount&&mLegalCode){
                        mConfirmMybutton.setEnabled(true);
                    }
                }else{
                    mLegalPwd =false;
                    mConfirmMybutton.setEnabled(false);
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        mPhoneEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence phone, int start, int before, int count) {
                // Eleven or more characters count as a complete number; shorter input disables
                // both the get-code and confirm buttons.
                if (phone.length()>=11) {
                    mGetCode.setEnabled(true);
                    mGetCode.setTextColor(getResources().getColor(R.color.blue));
                    mLegalAccount = true;
                    if (mLegalCode && mLegalPwd)
                        mConfirmMybutton.setEnabled(true);
                    // Extra digits are cut back to the first eleven; for example, pasting 13
                    // digits sets the text to the first 11, which fires this watcher again with
                    // length 11 and leaves the cursor at the end.
                    if(phone.length() > 11){
                        String phoneStr= String.valueOf(phone);
                        phoneStr=phoneStr.substring(0, 11);
                        mPhoneEt.setText(phoneStr);
                        mPhoneEt.setSelection(phoneStr.length());
                    }
                } else {
                    mGetCode.setTextColor(getResources().getColor(R.color.default_color_a));
                    mGetCode.setEnabled(false);
                    mLegalAccount = false;
                    mConfirmMybutton.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        mCodeEt.addTextChangedListener(new android.text.TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any non-empty code is accepted; its content is checked only by the presenter's
                // request.
                if (s.length() > 0) {
                    mLegalCode = true;
                    if (mLegalPwd && mLegalAccount)
                        mConfirmMybutton.setEnabled(true);
                } else {
                    mLegalCode = false;
                    mConfirmMybutton.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mPwdEt.setEditListener(new FdjEditText.EditListener() {
            @Override
            public void onFocusChange() {

            }

            @Override
            public void onTextChanged(CharSequence pwd) {
                // The text passes through LibUtils.stringFilter, and the field is rewritten only
                // when filtering changed something, moving the cursor to the end.
                String str = LibUtils.stringFilter(pwd.toString());
                if (!pwd.toString().equals(str)) {
                    mPwdEt.setText(str);
                    mPwdEt.setSelection(str.length());
                    pwd = str;
                }
                String newStr = pwd.toString();
                // Spaces are stripped separately; for example, a filtered value of "ab c123"
                // becomes "abc123".
                if (newStr.contains(" ")) {
                    newStr = newStr.replace(" ", "");
                    mPwdEt.setText(newStr);
                    mPwdEt.setSelection(newStr.length());
                }
                // Six characters after filtering and space removal is the minimum, so "abc123"
                // sets the flag while "abc12" clears it and disables confirm.
                if (newStr.length() >= 6) {
                    mLegalPwd = true;
                    if (mLegalCode && mLegalAccount)
                        mConfirmMybutton.setEnabled(true);
                } else {
                    mLegalPwd = false;
                    mConfirmMybutton.setEnabled(false);
                }
            }
        });
    }

    @OnClick({R.id.mbtn_getcode_findpwd_activity, R.id.text_right_top_bar, R.id.iv_see_pwd_find_pwd_activity, R.id.tv_top_bar_left})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.mbtn_getcode_findpwd_activity:
                // The SMS purpose follows the flow: "register" for a new phone, "forgot" when
                // launched from login, "modify" otherwise. Nothing is sent when the bundle lacks
                // COMPLETE_TYPE.
                if (bundle != null && bundle.containsKey("COMPLETE_TYPE")){
                    if ("EDIT_PROFILE_TYPE_PHONE".equals(bundle.getString("COMPLETE_TYPE"))) {
                        mPresenter.getSmsCode(mPhoneEt.getText().toString().trim(), "register");
                    }else if("INTENT_FROM_LOGIN".equals(bundle.getString("INTENT_FROM"))){
                        mPresenter.getSmsCode(mPhoneEt.getText().toString().trim(), "forgot");
                    }else {
                        mPresenter.getSmsCode(mPhoneEt.getText().toString().trim(), "modify");
                    }
                }
                break;
            case R.id.iv_see_pwd_find_pwd_activity:
                // Switches between the masking and plain transformation methods and swaps the eye
                // icon to match.
                if (mCanSeePwd) {
                    mSeePwdIv.setImageResource(R.mipmap.login_icon_password_hide);
                    mPwdEt.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    mCanSeePwd = false;
                } else {
                    mSeePwdIv.setImageResource(R.mipmap.login_icon_password_dispaly);
                    mPwdEt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    mCanSeePwd = true;
                }
                // Changing the transformation method moves the cursor, so it is put back at the
                // end of the text.
                mPwdEt.setSelection(mPwdEt.getText().toString().length());
                break;
            case R.id.text_right_top_bar:
                // These values are passed untrimmed, unlike the trimmed phone that the success
                // callbacks save.
                String phone = mPhoneEt.getText().toString();
                String pwd = mPwdEt.getText().toString();
                String sms = mCodeEt.getText().toString();
                String verifyIdCard = mFdjEditTextIdCard.getText().toString();
                // Uses the same routing as the get-code branch: a phone change also sends the ID
                // entry, and the two password flows send the new password.
                if (bundle != null && bundle.containsKey("COMPLETE_TYPE")) {
                    if ("EDIT_PROFILE_TYPE_PHONE".equals(bundle.getString("COMPLETE_TYPE"))) {
                        mPresenter.newPhoneNumber(sms,phone,verifyIdCard);
                    } else if("INTENT_FROM_LOGIN".equals(bundle.getString("INTENT_FROM"))) {
                        mPresenter.savaForgotPwd(sms,phone,pwd);
                    }else{
                        mPresenter.saveModifyPwd(sms,phone,pwd);
                    }
                }
                break;
            case R.id.tv_top_bar_left:
                // Hides the soft keyboard before finishing so it does not stay open over the
                // previous screen.
                LibUtils.hideKeyboard(mRootView);
                finish();
                break;
        }
    }

    /**
     * 获取短信验证码成功后的回调
     */
    @Override
    public void getSmsSuc() {
        // Starts a 60-unit countdown on the get-code button once the presenter reports that the
        // code was sent.
        mGetCode.startTimer(60);
    }

    /**
     * 忘记密码成功
     */
    @Override
    public void saveForgotPwdSuc(ReviewInfo info) {
        showToast("修改密码成功");
        // Reads the phone again from the field, trimmed, because the success callback carries no
        // phone number.
        final String phone = mPhoneEt.getText().toString().trim();
        updateUserProfile(phone);
    }

    /**
     * 修改密码成功
     */
    @Override
    public void saveModifyPwdSuc(ReviewInfo info) {
        showToast("修改密码成功");
        final String phone = mPhoneEt.getText().toString().trim();
        updateUserProfile(phone);
    }

    /**
     * 更换手机号成功
     */
    @Override
    public void newPhoneNumber(ReviewInfo info) {
        showToast("手机号更改成功，请使用新手机号登录");
        final String phone = mPhoneEt.getText().toString().trim();
        updateUserProfile(phone);
    }

    /**
     * Saves the phone as the stored user name, then stores the password under it: empty for the
     * password-edit type, so the user must type the new one, otherwise the password read in
     * initialize. It then opens LoginActivity and reads bundle without a null check.
     */
    private void updateUserProfile(String phone) {
        setUserName(phone);
        if ("EDIT_PROFILE_TYPE_PWD".equals(bundle.getString("COMPLETE_TYPE"))) {
            setPassword(phone, "");
        }else{
            setPassword(phone, mPrePassword);
        }
        goToActivity(LoginActivity.class);
    }

    /**
     * 显示按钮加载状态
     */
    @Override
    public void showLoadingProgress() {
        // Shows loading on the confirm button itself rather than in a separate dialog.
        mConfirmMybutton.setLoading(true);
    }

    /**
     * 隐藏按钮加载状态
     */
    @Override
    public void hideLoadingProgress() {
        mConfirmMybutton.setLoading(false);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_find_password;
    }

}
