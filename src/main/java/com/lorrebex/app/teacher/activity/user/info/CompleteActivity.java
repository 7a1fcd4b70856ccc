package com.lorrebex.app.teacher.activity.user.info;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.Space;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorrebex.app.teacher.R;
import com.lorrebex.app.teacher.base.BaseActivity;
import com.lorrebex.app.teacher.eventbus.teacher.CompleteEvent;
import com.lorrebex.app.teacher.widget.dialog.ConnetingDialog;
import com.lorrebex.fudaojunlib.utils.LibUtils;
import com.lorrebex.fudaojunlib.widget.FdjEditText;
import com.lorrebex.fudaojunlib.widget.RoundView.RoundLoadingView;
import com.tsubasa.bankcardscanner.ScanCamera;

import org.greenrobot.eventbus.EventBus;

/**
 * A single screen for editing one text value. The "COMPLETE_TYPE" extra picks the title, hint and
 * input rules. The result is posted as a CompleteEvent on EventBus, not returned as an activity
 * result.
 */
public class CompleteActivity extends BaseActivity {
    private String completeType;
    private String compelteValue;
    /**
     * The two request codes must differ, because onActivityResult tells the two scan results apart
     * by them.
     */
    private static final int IDCARD_SCAN_REQUEST_CODE = 100;
    private static final int BANK_SCAN_REQUEST_CODE = 99;
    private ConnetingDialog mConnetingDialog;

    @BindView(R.id.tv_complete_info)
    FdjEditText mTvCompleteInfo;
    @BindView(R.id.text_right_top_bar)
    RoundLoadingView mTextRightTopBar;

    @BindView(R.id.tv_top_bar_left)
    TextView mTvTopBarLeft;
    @BindView(R.id.text_top_bar)
    TextView mTextTopBar;
    @BindView(R.id.back_top_bar)
    RelativeLayout mBackTopBar;

    @BindView(R.id.out_view)
    View mOutView;

    @BindView(R.id.space)
    Space mSpace;
    @BindView(R.id.tv_bank_card_tip)
    TextView mTvBankCardTip;
    /**
     * Used both as the input length cap and as the exact length required on confirm.
     */
    public static final int ID_CARD_BIT_NUMBER = 18;

    @Override
    public void initTitleBar() {
        mBackTopBar.setVisibility(View.GONE);
        mTvTopBarLeft.setVisibility(View.VISIBLE);

        mTextRightTopBar.setVisibility(View.VISIBLE);
        mTextRightTopBar.setText("确定");
        // Confirm starts disabled. The edit listener in bindEvent enables it once any text is
        // entered.
        mTextRightTopBar.setEnabled(false);
        mTextRightTopBar.setTextColor(getResources().getColor(R.color.default_color_6));
    }

    @Override
    public void bindEvent() {
        mTvCompleteInfo.setEditListener(new FdjEditText.EditListener() {
            @Override
            public void onTextChanged(CharSequence s) {
                if (s.length() > 0) {
                    mTextRightTopBar.setEnabled(true);
                }
            }

            @Override
            public void onFocusChange() {
            }
        });


    }

    @Override
    public void initialize() {
        mTvCompleteInfo.setAutoHideSelection(mOutView);
        // With no bundle, completeType stays null. No branch matches, and confirm posts an event
        // with a null type.
        if (getBundle() == null) return;
        completeType = getBundle().getString("COMPLETE_TYPE");
        compelteValue = getBundle().getString("COMPLETE_VALUE");
        // Type strings must match exactly what the caller puts in "COMPLETE_TYPE". An unknown type
        // keeps the default title and hint, and its value is still posted on confirm.
        if ("COMPLETE_USERNAME".equals(completeType)) {
            mTextTopBar.setText("填写姓名");
            mTvCompleteInfo.setHint("请输入真实姓名");
        } else if ("COMPLETE_EMAIL".equals(completeType)) {
            mTextTopBar.setText("填写邮箱");
            mTvCompleteInfo.setHint("请输入邮箱");
        } else if ("COMPLETE_QQ".equals(completeType)) {
            mTextTopBar.setText("填写QQ号");
            mTvCompleteInfo.setHint("请输入QQ号码");
            mTvCompleteInfo.setInputType(InputType.TYPE_CLASS_NUMBER);
        } else if ("COMPLETE_CAMPUS".equals(completeType)) {
            mTextTopBar.setText("填写校区");
            mTvCompleteInfo.setHint("请输入校区");
        } else if ("COMPLETE_MAJOR".equals(completeType)) {
            mTextTopBar.setText("填写专业");
            mTvCompleteInfo.setHint("请输入专业");
        } else if ("COMPLETE_HIGHT_SCORE".equals(completeType)) {
            mTextTopBar.setText("填写高考分");
            mTvCompleteInfo.setHint("请输入高考分");
            mTvCompleteInfo.setInputType(InputType.TYPE_CLASS_NUMBER);
        } else if ("INPUT_ID_CAARD".equals(completeType)) {
            mTextTopBar.setText("填写身份证号");
            mTvCompleteInfo.setHint("请输入身份证号");
            // setFilters replaces any existing filters. LengthFilter truncates typed or pasted
            // input at 18 characters.
            mTvCompleteInfo.setFilters(new InputFilter[]{new InputFilter.LengthFilter(ID_CARD_BIT_NUMBER)});
        } else if ("LALIY_ACCOUNT".equals(completeType)) {
            mTextTopBar.setText("填写支付宝账号");
            mTvCompleteInfo.setHint("请输入支付宝账号");
        } else if ("ALIY_USERNAME".equals(completeType)) {
            mTextTopBar.setText("填写支付宝姓名");
            mTvCompleteInfo.setHint("请输入支付宝姓名");
        } else if ("BANK_ACCOUNT".equals(completeType)) {
            mTextTopBar.setText("填写银行卡信息");
            mTvCompleteInfo.setHint("请输入银行卡信息");
            mTvCompleteInfo.setInputType(InputType.TYPE_CLASS_NUMBER);
        } else if ("BANK_USERNAME".equals(completeType)) {
            mTextTopBar.setText("填写持卡人姓名");
            mTvCompleteInfo.setHint("请输入持卡人姓名");
        } else if ("BANK_DEPOSIT".equals(completeType)) {
            mTextTopBar.setText("填写开户行信息");
            mTvCompleteInfo.setHint("请输入开户行信息");
            mSpace.setVisibility(View.GONE);
            mTvBankCardTip.setVisibility(View.VISIBLE);
            mTvBankCardTip.setText("*案例：城西支行（如不知道请拨打银行客服电话查询，开户支行信息不正确将不能正常收到薪资）");
        } else if ("COURSE_NAME".equals(completeType)) {
            mTextTopBar.setText("填写课程标题");
            mTvCompleteInfo.setHint("请输课程标题信息");
        } else if ("ADD_NEW_UNIVERSITY".equals(completeType)) {
            // This type swaps the left text button for the back bar. Back opens
            // CompleteUniversityActivity and finishes this screen instead of just closing.
            mBackTopBar.setVisibility(View.VISIBLE);
            mTvTopBarLeft.setVisibility(View.GONE);
            mTextTopBar.setText("添加学校");
            mTvCompleteInfo.setHint("请输入学校名称");
            mTvBankCardTip.setText("提示：请确认学校名称填写无误，我们会尽快审核");
            mSpace.setVisibility(View.GONE);
            mTvBankCardTip.setVisibility(View.VISIBLE);
            mTextRightTopBar.setText("提交审核");
            mTextRightTopBar.setTextColor(getResources().getColor(R.color.blue));
            mTextRightTopBar.setTextPressColor(getResources().getColor(R.color.blue_pressed));
            mBackTopBar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("COMPLETE_TYPE", "COMPLETE_UNIVERSITY");
                    goToActivity(CompleteUniversityActivity.class, bundle);
                    finish();
                }
            });
        } else if ("COMPLETE_TEACHER_TYPE_NUM".equals(completeType) || "COMPLETE_HEGE_TYPE_NUM".equals(completeType)) {
            mTextTopBar.setText("证件编号");
            mTvCompleteInfo.setHint("请输入证件号");
            mTvCompleteInfo.setInputType(InputType.TYPE_CLASS_NUMBER);
        }

        if (!TextUtils.isEmpty(compelteValue)) {
            mTvCompleteInfo.setText(compelteValue);
            // Prefills the current value with the cursor at its end.
            mTvCompleteInfo.setSelection(compelteValue.length());
        }

        mTvCompleteInfo.postDelayed(new Runnable() {
            @Override
            public void run() {
                LibUtils.showKeyoard(CompleteActivity.this, mTvCompleteInfo);
            }
        }, 100);
    }

    @OnClick({R.id.tv_top_bar_left, R.id.text_right_top_bar})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.tv_top_bar_left:
                finish();
                break;
            case R.id.text_right_top_bar:
                // Length rules: ID card exactly 18, teacher certificate 17 or 15, HEGE certificate
                // 13. Other types accept any length. Lengths are checked before trimming, so
                // spaces count.
                if ("INPUT_ID_CAARD".equals(completeType)) {
                    if (mTvCompleteInfo.getText().length() != ID_CARD_BIT_NUMBER) {
                        showToast("身份证位数必须是18位");
                        return;
                    }
                } else if ("COMPLETE_TEACHER_TYPE_NUM".equals(completeType)) {
                    if (mTvCompleteInfo.getText().length() != 17 && mTvCompleteInfo.getText().length() != 15) {
                        showToast("请输入正确的证件编号");
                        return;
                    }
                } else if ("COMPLETE_HEGE_TYPE_NUM".equals(completeType)) {
                    if (mTvCompleteInfo.getText().length() != 13) {
                        showToast("请输入正确的证件编号");
                        return;
                    }
                }

                // The value is trimmed, so input of only spaces posts an empty string. The screen
                // always finishes right after posting.
                EventBus.getDefault().post(new CompleteEvent(completeType, mTvCompleteInfo.getText().toString().trim()));
                finish();
                break;
        }
    }


    @Override
    public int initLayout() {
        return R.layout.activity_base_information;
    }

    private void identifyCardNum() {
        // Both camera and storage must be granted. On grant, only the ID card and bank account
        // types start a scan, and any other type does nothing.
        checkMyPermission(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                1, new PermissionListener() {
                    @Override
                    public void onPermissionGranted() {
                        if ("INPUT_ID_CAARD".equals(completeType)) {
                            identifyIdCardNum();
                        } else if ("BANK_ACCOUNT".equals(completeType)) {
                            identifyBankCardNum();
                        }
                    }

                    @Override
                    public void onPermissionDenied() {
                        showToast(getResources().getString(R.string.permission_denied));
                    }
                });
    }

    /**
     * 开启银行卡OCR服务识别银行卡号
     */
    private void identifyBankCardNum() {
        Intent ocrIntent = new Intent(mContext, ScanCamera.class);
        startActivityForResult(ocrIntent, BANK_SCAN_REQUEST_CODE);
    }

    /**
     * 开启身份证OCR服务识别身份证号
     */
    private void identifyIdCardNum() {
        Intent ocrIntent = new Intent(mContext, CameraActivity.class);
        startActivityForResult(ocrIntent, IDCARD_SCAN_REQUEST_CODE);
    }

    /**
     * 接收并处理OCR识别结果
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK with data is used. A scanned ID number that is not exactly 18 characters
        // is ignored and leaves the field unchanged.
        if (requestCode == IDCARD_SCAN_REQUEST_CODE && resultCode == RESULT_OK && data != null) {
            //身份证扫描识别返回
            String idCardNum = data.getStringExtra("id");
            if (idCardNum != null && idCardNum.length() == 18) {
                mTvCompleteInfo.setText(idCardNum);
            }
        } else if (requestCode == BANK_SCAN_REQUEST_CODE && resultCode == RESULT_OK && data != null) {
            //银行卡扫描识别返回
            String bankCardNum = data.getStringExtra("EXTRA_SCAN_CARD_RESULT_IMAGE");
            // Any non-empty bank scan result replaces the field's text.
            if (LibUtils.notNullNorEmpty(bankCardNum)) {
                mTvCompleteInfo.setText(bankCardNum);
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The dialog is cancelled only when the activity stops without finishing.
        if (mConnetingDialog != null && mConnetingDialog.isShowing() && !isFinishing()) {
            mConnetingDialog.cancel();
        }
    }

    @Override
    public void finish() {
        // Every exit path here goes through finish(), so hiding the keyboard here covers confirm,
        // back and the university redirect.
        LibUtils.hideKeyboard(mOutView);
        super.finish();
    }
}
