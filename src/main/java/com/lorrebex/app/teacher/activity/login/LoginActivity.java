/*
 * Drives the teacher login screen. On start it restores a saved account and its AES-decrypted
 * password from shared preferences, and it enables the login button only when the account is
 * non-empty and the filtered password has at least six characters. Login, secret-key and update
 * requests go to LoginPresenter, which answers through the LoginContract.View callbacks such as
 * loginSuc, getUpadateInfo and getTeachInfoSuc. LoginEvent posts on the EventBus switch the screen
 * between its content and error states. A layout-change listener slides the root layout up by the
 * logo's height while the soft keyboard is shown and back down when it hides.
 */
package com.lorrebex.app.teacher.activity.login;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrebex.app.teacher.R;
import com.lorrebex.app.teacher.base.mvp.BaseMvpActivity;
import com.lorrebex.app.teacher.bean.home.TeachBean;
import com.lorrebex.app.teacher.bean.login.ReviewInfo;
import com.lorrebex.app.teacher.bean.main.UpdateBean;
import com.lorrebex.app.teacher.eventbus.login.LoginEvent;
import com.lorrebex.app.teacher.mvp.contract.login.LoginContract;
import com.lorrebex.app.teacher.mvp.presenter.login.LoginPresenter;
import com.lorrebex.app.teacher.utils.AesUtils;
import com.lorrebex.app.teacher.utils.SPUtils;
import com.lorrebex.app.teacher.utils.SpKeyConstant;
import com.lorrebex.app.teacher.utils.Utils;
import com.lorrebex.app.teacher.utils.ViewUtils;
import com.lorrebex.fudaojunlib.utils.LibUtils;
import com.lorrebex.fudaojunlib.widget.FdjEditText;
import com.lorrebex.fudaojunlib.widget.RoundView.RoundLoadingView;
import com.tencent.stat.StatService;
import com.zhy.android.percent.support.PercentRelativeLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginActivity extends BaseMvpActivity<LoginPresenter> implements LoginContract.View {
    @BindView(R.id.et_login_account) FdjEditText mEtLoginAccount;
    @BindView(R.id.et_login_password) FdjEditText mEtLoginPassword;
    @BindView(R.id.iv_see_pwd) ImageView mIvSeePwd;
    @BindView(R.id.rrl_root_view) PercentRelativeLayout mRrlRootView;
    @BindView(R.id.rl_login_logo) PercentRelativeLayout mRlLoginLogo;
    @BindView(R.id.rlv_button_login) RoundLoadingView mRlvButtonLogin;
    @BindView(R.id.cb_remember_pwd) CheckBox mCbRememberPwd;
    @BindView(R.id.riv_logo) SimpleDraweeView mRivLogo;
    /**
     * Pixel distance the root layout is shifted while the keyboard is up; it is recomputed on
     * every layout change, and resetView reads it so that the downward slide undoes the upward
     * one.
     */
    private int mMoveHeight;
    private boolean mCanSeePwd = false;// 是否可以看到密码
    private boolean mIsKeyShow = false;// 软键盘是否弹出
    private boolean mSavePwd = true;// 记住密码的开关状态
    /**
     * Both this flag and mLegalPwd are set only by the edit listeners, and the password listener
     * enables the login button only when both are true.
     */
    private boolean mLegalAccount;// 账号是否合法
    private boolean mLegalPwd;// 密码是否合法
    private String mGeTuiCID;//个推客户端ID

    @Override
    protected LoginPresenter initPresenter() {
        return new LoginPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here lets handleEvent receive LoginEvent posts; onDestroy unregisters it,
        // so events only arrive between those two calls.
        EventBus.getDefault().register(this);
    }


    @Override
    public void initView() {

        showPrivacypolisy();
        // The error view shown by handleEvent for type 2 shows the no-network text, and its retry
        // button re-requests the secret key in onClickErrorViewBtn.
        getMultiStateViewController().setErrorTvText(getResources().getString(R.string.no_network));

    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.onResume(this);
        // The secret key is requested on every resume, including on return from the register or
        // find-password screens.
        mPresenter.getSecretKey();
    }

    @Override
    protected void onPause() {
        super.onPause();

        StatService.onPause(this);
    }

    @Override
    public void initialize() {
        String userName = getUserName();
        // The remember-password choice is stored per account and defaults to true when that
        // account has no saved value.
        mSavePwd = SPUtils.getBoolean(SpKeyConstant.getCbSavePwdSpKey(userName), true);

        // The account field and checkbox are restored only when a user name was saved; otherwise
        // the checkbox keeps its layout state.
        if (LibUtils.notNullNorEmpty(userName)) {
            mEtLoginAccount.setText(userName);
            mEtLoginAccount.setSelection(userName.length());
            mCbRememberPwd.setChecked(mSavePwd);
        }

        String password = getPassword(userName);
        if (LibUtils.notNullNorEmpty(password)) {
            mEtLoginPassword.setText(password);
            mEtLoginPassword.setSelection(password.length());
        }

        // The update check runs only after a secret key has been stored, so a launch with no
        // stored key skips it.
        String secKey = SPUtils.getString(SpKeyConstant.getSecretSpKey(), "");
        if(!secKey.isEmpty()) {
            mPresenter.getUpadateInfo();
        }
    }

    @Override
    protected String getPassword(String userName){
        // The stored value is the ciphertext that saveUserInfo wrote, and an empty string means no
        // password is kept for this account.
        String sp_pwd = SPUtils.getString(SpKeyConstant.getPassWordSpKey(userName), "");
        if (LibUtils.notNullNorEmpty(sp_pwd)) {
            return AesUtils.decrypt(sp_pwd);
        } else {
            return "";
        }
    }

    /**
     * If the user leaves the screen while the keyboard is up, after 200 ms this slides the layout
     * back down and clears mIsKeyShow, so the layout listener does not treat the layout as still
     * shifted.
     */
    private void resetView() {
        if (Utils.isKeyShow(mRrlRootView)) {

            mRrlRootView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mIsKeyShow = false;
                    ViewUtils.translate(0, 0, -mMoveHeight, 0, 200, mRrlRootView);
                }
            }, 200);
        }
    }

    @Override
    public void bindEvent() {

        /**
         * 监听Activity的布局变化
         */
        mRrlRootView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // Multiplying by 4.0 and dividing by 4.0 gives the full logo height, so a 180 px
                // logo gives a 180 px move.
                mMoveHeight = (int) (mRlLoginLogo.getHeight() * 4.0 / 4.0);
                // The 200 ms delay lets keyboard visibility settle before it is checked. Comparing
                // with mIsKeyShow makes only real show/hide transitions move the layout, so
                // repeated layout passes do not stack offsets.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        boolean change = Utils.isKeyShow(mRrlRootView);
                        if (change != mIsKeyShow) {
                            mIsKeyShow = change;
                            //软键盘显示，将布局上移
                            if (Utils.isKeyShow(mRrlRootView)) {
                                ViewUtils.translate(0, 0, 0, -mMoveHeight, 200, mRrlRootView);
                            } else {
                                //软键盘消失，将布局下移
                                ViewUtils.translate(0, 0, -mMoveHeight, 0, 200, mRrlRootView);
                                //当关闭软键盘时，改变编辑框的颜色
                                if (mEtLoginAccount.isFocused()) {
                                    mEtLoginAccount.setIcon(false);
                                }
                                if (mEtLoginPassword.isFocused()) {
                                    mEtLoginPassword.setIcon(false);
                                }
                            }
                        }
                    }
                }, 200);
            }

        });

        /**
         * 监听用户输入账号的动作
         */
        mEtLoginAccount.setEditListener(new FdjEditText.EditListener() {
            @Override
            public void onFocusChange() {
                mEtLoginPassword.setIcon(false);
            }

            @Override
            public void onTextChanged(CharSequence s) {
                // Any non-empty account counts as legal, and an empty account disables the button.
                if (s.length() > 0) {
                    mLegalAccount = true;
                } else {
                    mLegalAccount = false;
                    mRlvButtonLogin.setEnabled(false);
                }
                if (mLegalPwd) {
                    mRlvButtonLogin.setEnabled(true);
                }

                // Every account edit looks up a saved password for the trimmed account text. On a
                // match it fills the password and marks it legal; otherwise it clears the password
                // field. For example, typing one more digit of a phone number can clear a password
                // the user had already typed.
                String sp_pwd = getPassword(s.toString().trim());

                if (!TextUtils.isEmpty(sp_pwd)) {
                    mEtLoginPassword.setText(sp_pwd);
                    mRlvButtonLogin.setEnabled(true);
                    mLegalPwd = true;
                } else {
                    mEtLoginPassword.setText("");
                    mLegalPwd = false;
                    mRlvButtonLogin.setEnabled(false);
                }
            }
        });

        /**
         * 监听用户输入密码的动作
         */
        mEtLoginPassword.setEditListener(new FdjEditText.EditListener() {
            @Override
            public void onFocusChange() {
                mEtLoginAccount.setIcon(false);
            }

            @Override
            public void onTextChanged(CharSequence s) {
                // When stringFilter removes characters, the filtered text is written back with the
                // cursor at its end, and s is replaced so the length check below uses the filtered
                // text.
                String pwd = LibUtils.stringFilter(s.toString());
                if (!s.toString().equals(pwd)) {
                    mEtLoginPassword.setText(pwd);
                    // 新字符串的长度
                    mEtLoginPassword.setSelection(pwd.length());
                    s = pwd;
                }
                // Six characters is the minimum: "abc12" disables the button, while "abc123"
                // enables it if the account is legal.
                if (s.length() >= 6) {
                    mLegalPwd = true;
                    if (mLegalAccount) {
                        mRlvButtonLogin.setEnabled(true);
                    }
                } else {
                    mLegalPwd = false;
                    mRlvButtonLogin.setEnabled(false);
                }
            }
        });

        /**
         * 是否记住密码的开关
         */
        mCbRememberPwd.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // mSavePwd is read only by saveUserInfo after a successful login, so toggling it
                // changes nothing stored until then.
                if (isChecked) {
                    mSavePwd = true;
                } else {
                    mSavePwd = false;
                }
            }
        });

    }

    @Override
    protected void onClickEmptyViewBtn() {
        showToast(getResources().getString(R.string.click_blank_button));
    }

    @OnClick({R.id.iv_see_pwd, R.id.rl_button_login, R.id.rt_forget_pwd, R.id.rt_register})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_see_pwd:
                //显示隐藏密码的开关
                viewOrHidePwd();
                break;
            case R.id.rl_button_login:
                //登录按钮被点击
                mPresenter.login(mEtLoginAccount.getText().toString(), mEtLoginPassword.getText().toString());
                break;
            case R.id.rt_forget_pwd:
                //忘记密码被点击
                Bundle FPBundle = new Bundle();
                // Two string extras, COMPLETE_TYPE and INTENT_FROM, are passed to
                // FindPasswordActivity.
                FPBundle.putString("COMPLETE_TYPE", "EDIT_PROFILE_TYPE_PWD");
                FPBundle.putString("INTENT_FROM", "INTENT_FROM_LOGIN");
                goToActivity(FindPasswordActivity.class, FPBundle);
                // After the next screen is started, resetView undoes any keyboard shift so the
                // layout is not left raised on return.
                resetView();
                break;
            case R.id.rt_register:
                //注册被点击
                goToActivity(RegisterActivity.class);
                resetView();
                break;
        }
    }

    /**
     * 点击隐藏密码的开关，显示隐藏密码
     */
    private void viewOrHidePwd() {
        // Switches between masked and plain text and swaps the eye icon; because setting the
        // transformation method moves the cursor, it is put back at the end of the text.
        if (mCanSeePwd) {
            mIvSeePwd.setImageResource(R.mipmap.login_icon_password_hide);
            mEtLoginPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            mCanSeePwd = false;
            mEtLoginPassword.setSelection(mEtLoginPassword.getText().toString().trim().length());
        } else {
            mIvSeePwd.setImageResource(R.mipmap.login_icon_password_dispaly);
            mEtLoginPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            mCanSeePwd = true;
            mEtLoginPassword.setSelection(mEtLoginPassword.getText().toString().trim().length());
        }
    }

    @Override
    protected View initOutView() {
        return mRrlRootView;
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_login;
    }

    /**
     * Delivered on the main thread: type 1 shows content, type 2 shows the error view, and any
     * other type is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(LoginEvent event){
        switch (event.getType()){
            case 1:
                showContent();
                break;
            case 2:
                showError();
                break;
        }
    }

    @Override
    protected void onClickErrorViewBtn() {
        mPresenter.getSecretKey();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void showLoadingProgress() {
        super.showLoadingProgress();
        // Besides the base loading state, the login button shows its own spinner until
        // hideLoadingProgress clears it.
        mRlvButtonLogin.setLoading(true);
    }

    @Override
    public void hideLoadingProgress() {
        super.hideLoadingProgress();
        mRlvButtonLogin.setLoading(false);
    }

    @Override
    public void loginSuc(ReviewInfo info) {
        // A null info or trace makes this return early, so no credentials, token or teacher id are
        // stored and formalTeacherDoFromLogin is not called.
        if(info == null || info.getTrace() == null) return;
        // Credentials are saved from the current field contents, so the stored account is whatever
        // was typed when the login succeeded.
        saveUserInfo();
        saveUserToken(info.getToken());
        //获取个推CID
        mGeTuiCID = SPUtils.getString(SpKeyConstant.getGeTuiCID(), "");
        Log.d("PUSH_LOG", "获取个推CID,传给后台: " + mGeTuiCID);
        mPresenter.pushGeTuiClientId(mGeTuiCID);
        mPresenter.getTeachInfo();

        saveTeacherId(info.getTeacherId());
        // The teacher id is stored before the trace is handed on.
        formalTeacherDoFromLogin(info.getTrace());
    }

    @Override
    public void getUpadateInfo(UpdateBean result) {
        // A null result is ignored; otherwise the server version name and the full result are
        // passed to compareVersion.
        if(result != null) {
            //进行版本比较操作
            compareVersion(result.getVerson_name(), result);
        }
    }

    private void saveTeacherId(int teacherId) {
        SPUtils.setInt(SpKeyConstant.getTeacherIdSpKey(), teacherId);
    }

    private void saveUserInfo() {
        String userName = mEtLoginAccount.getText().toString().trim();
        String pwd = mEtLoginPassword.getText().toString().trim();
        // Nothing is stored if either trimmed field is empty. When remember is off, the stored
        // password is overwritten with "", so getPassword later returns "".
        if (LibUtils.notNullNorEmpty(userName) && LibUtils.notNullNorEmpty(pwd)) {
            SPUtils.setBoolean(SpKeyConstant.getCbSavePwdSpKey(userName), mSavePwd);
            if (mSavePwd) {
                SPUtils.setString(SpKeyConstant.getPassWordSpKey(userName), AesUtils.encrypt(pwd));
            } else {
                SPUtils.setString(SpKeyConstant.getPassWordSpKey(userName), "");
            }
        }
    }

    @Override
    public void getTeachInfoSuc(TeachBean result) {
        // The phone number from the teach info is stored under the user-name key.
        SPUtils.setString(SpKeyConstant.getUserNameSpKey(), result.getPhone());
    }
}
