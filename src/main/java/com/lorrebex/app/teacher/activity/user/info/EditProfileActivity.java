/*
 * A profile-editing screen that shows the stored phone number and opens FindPasswordActivity for
 * either a password change or a phone-number change. The two flows are told apart only by the
 * value put under the COMPLETE_TYPE bundle key.
 */
package com.lorrebex.app.teacher.activity.user.info;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorrebex.app.teacher.R;
import com.lorrebex.app.teacher.activity.login.FindPasswordActivity;
import com.lorrebex.app.teacher.base.BaseActivity;
import com.lorrebex.app.teacher.utils.SPUtils;
import com.lorrebex.app.teacher.utils.SpKeyConstant;
import com.lorrebex.app.teacher.widget.FdjBasicInfoTextView;

public class EditProfileActivity extends BaseActivity {
    @BindView(R.id.ft_phone_number)
    FdjBasicInfoTextView mFtPhoneNumber;

    @Override
    protected int initLayout() {
        return R.layout.activity_edit_profile;
    }

    @Override
    public void initView() {
        // Reads the phone saved in shared preferences and falls back to the empty default when
        // none is stored.
        mFtPhoneNumber.setTextCenter(SPUtils.getString(SpKeyConstant.getPhone(), ""));
    }

    @Override
    public void initialize() {
        initTopbarWithBackBtn("编辑资料");
    }

    @OnClick({R.id.ft_find_password, R.id.ft_phone_number})
    public void OnClick(View view) {
        // A fresh bundle is made for each click; both cases open the same activity and differ only
        // in the value stored under COMPLETE_TYPE.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.ft_find_password:
                //修改密码
                bundle.putString("COMPLETE_TYPE", "EDIT_PROFILE_TYPE_PWD");
                goToActivity(FindPasswordActivity.class, bundle);
                break;
            case R.id.ft_phone_number:
                //修改手机号
                bundle.putString("COMPLETE_TYPE", "EDIT_PROFILE_TYPE_PHONE");
                goToActivity(FindPasswordActivity.class, bundle);
                break;
            default:
                break;
        }
    }
}
