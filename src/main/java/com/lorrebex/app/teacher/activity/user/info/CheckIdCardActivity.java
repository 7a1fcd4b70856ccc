/*
 * Collects and submits a user's ID card details: the number, validity start and end dates, and
 * front and back photos. Photos arrive from camera screens, either through a CheckIdCardEvent on
 * the EventBus or as the result of the scan activity. Each input sets one of five mLegal* flags,
 * and checkBtnEnable turns the upload button on only when all five are set. Pressing it uploads
 * whichever photo has no object key yet, with both uploads running at once. When both keys exist,
 * saveImage posts them with the dates and the encrypted number. For states other than "0" and "3",
 * getIdCardInfo fills the form from the server and locks each filled field.
 */
package com.lorrebex.app.teacher.activity.user.info;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.lorrebex.app.teacher.R;
import com.lorrebex.app.teacher.api.Api;
import com.lorrebex.app.teacher.api.HttpUtil;
import com.lorrebex.app.teacher.base.BaseActivity;
import com.lorrebex.app.teacher.bean.user.info.SaveIdCardInfo;
import com.lorrebex.app.teacher.eventbus.user.info.CheckIdCardEvent;
import com.lorrebex.app.teacher.eventbus.user.info.FeatureEvent;
import com.lorrebex.app.teacher.utils.AesUtils;
import com.lorrebex.app.teacher.utils.AliyunUploadUtils;
import com.lorrebex.app.teacher.utils.Utils;
import com.lorrebex.app.teacher.widget.dialog.ChooseTimeDialog;
import com.lorrebex.app.teacher.widget.dialog.ConnetingDialog;
import com.lorrebex.app.teacher.widget.loopView.TimePicker;
import com.lorrebex.fudaojunlib.utils.LibUtils;
import com.lorrebex.fudaojunlib.widget.RoundView.RoundLoadingView;
import com.lorrebex.fudaojunlib.widget.popwindow.BasePopupWindow;
import com.zhy.android.percent.support.PercentLinearLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscriber;

/**
 * Registered with the EventBus from onCreate to onDestroy, so photo events are delivered only
 * while the activity exists.
 */
public class CheckIdCardActivity extends BaseActivity {

    @BindView(R.id.et_idcard) EditText mEtIdCard;
    @BindView(R.id.tv_choose_id_card_begin_time) TextView mTvIdCardBegin;
    @BindView(R.id.tv_choose_id_card_end_time) TextView mTvIdCardEnd;
    @BindView(R.id.sdv_idcard_front) SimpleDraweeView mSdvIdcardFront;
    @BindView(R.id.sdv_idcard_back) SimpleDraweeView mSdvIdcardBack;
    @BindView(R.id.rl_idcard_front) RelativeLayout mRlIdcardFront;
    @BindView(R.id.rl_idcard_back) RelativeLayout mRlIdcardBack;
    @BindView(R.id.ig_photo1_id_card) ImageView mIgPhoto1;
    @BindView(R.id.ig_photo2_id_card) ImageView mIgPhoto2;
    @BindView(R.id.btn_recheck_info_activity) RoundLoadingView mUploadBtn;
    @BindView(R.id.pll_id_card_area) PercentLinearLayout mPllIdCardArea;
    @BindView(R.id.iv_scan) View mIvScan;

    private BasePopupWindow mPhotoRulePop;
    private ChooseTimeDialog mChooseStartTimeDialog;
    private ChooseTimeDialog mChooseEndTimeDialog;
    private ConnetingDialog mConnetingDialog;

    //本地图片地址
    private String mFrontPath;
    private String mBackPath;
    //阿里云返回的图片地址
    private String mFrontObjectKey;
    private String mBackObjectKey;
    //身份证号码
    private String mIdCardNum;
    private String mStartTime;
    private String mEndTime;

    /**
     * Passed as the width argument to every AliyunUploadUtils.uploadToAliyun call, for front and
     * back photos alike.
     */
    private int mReduceWidth = 1200;

    /**
     * Used only for the CameraActivity scan launch, and checked in onActivityResult to tell that
     * result apart from any other.
     */
    private static final int IDCARD_SCAN_REQUEST_CODE = 100;

    /**
     * Holds the masked number built in getIdCardInfo. A new builder is made each time a number is
     * shown.
     */
    private StringBuilder mIdCardSb;

    /**
     * The first five flags decide whether the upload button is enabled. They are set by user
     * input, scan or event results, or by server data in getIdCardInfo.
     */
    private boolean mLegalIdNum;
    private boolean mLegalStartTime;
    private boolean mLegalEndTime;
    private boolean mLegalFrontPath;
    private boolean mLegalBackPath;
    /**
     * These flags are set only by upload callbacks and are read only when checking whether both
     * keys are ready. They play no part in button enabling.
     */
    private boolean mLegalFrontObjectKey;
    private boolean mLegalBackObjectKey;

    @Override
    protected int initLayout() {
        return R.layout.activity_check_id_card;
    }

    @Override
    public void initView() {
        initTopbarWithBackBtn("身份证验证");
        initTimePicker();
    }

    /**
     * Errors and completion are ignored, so a failed request leaves the form as initialize
     * configured it. Each non-empty server field is shown, its flag is set, and its view stops
     * taking taps so the stored value can't be replaced here.
     */
    private void getIdCardInfo() {
        addRequest(HttpUtil.getInstance().request(Api.getDefault().getIdCardInfo(),
                new Subscriber<SaveIdCardInfo>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(SaveIdCardInfo info) {
                        if (info != null) {
                            if (!LibUtils.isNullOrEmpty(info.getIdCardNum())) {
                                // 只显示首尾各一位，中间用*遮盖
                                mIdCardSb = new StringBuilder();
                                // The number is decrypted and masked to its first and last
                                // characters. An 18-character value becomes first char, sixteen
                                // asterisks, last char. A value of two characters or fewer appends
                                // nothing, so the field is set to empty text.
                                if (AesUtils.decrypt(info.getIdCardNum()).length() > 2) {
                                    mIdCardSb.append(AesUtils.decrypt(info.getIdCardNum()).substring(0, 1));
                                    for (int i = 0; i < AesUtils.decrypt(info.getIdCardNum()).length() - 2; i++) {
                                        mIdCardSb.append("*");
                                    }
                                    mIdCardSb.append(AesUtils.decrypt(info.getIdCardNum()).substring(AesUtils.decrypt(info.getIdCardNum()).length() - 1, AesUtils.decrypt(info.getIdCardNum()).length()));
                                }
                                // Setting the text also fires the TextWatcher from initTimePicker,
                                // so mIdCardNum then holds this masked string and mLegalIdNum is
                                // recomputed from it.
                                mEtIdCard.setText(mIdCardSb.toString());
                                mLegalIdNum = true;
                                mEtIdCard.setClickable(false);
                            }
                            if (!LibUtils.isNullOrEmpty(info.getIdCardIndateFrom())) {
                                mTvIdCardBegin.setText(info.getIdCardIndateFrom());
                                mTvIdCardBegin.setTextColor(getResources().getColor(R.color.default_color_6));
                                mLegalStartTime = true;
                                mTvIdCardBegin.setClickable(false);
                            }
                            if (!LibUtils.isNullOrEmpty(info.getIdCardIndateTo())) {
                                mTvIdCardEnd.setText(info.getIdCardIndateTo());
                                mTvIdCardEnd.setTextColor(getResources().getColor(R.color.default_color_6));
                                mLegalEndTime = true;
                                mTvIdCardEnd.setClickable(false);
                            }
                            if (!LibUtils.isNullOrEmpty(info.getIdCardFrontImage())) {
                                // Decodes the remote image resized to 158 by 80. setOldController
                                // lets the view reuse its existing controller.
                                ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(info.getIdCardFrontImage()))
                                        .setResizeOptions(new ResizeOptions(158, 80))
                                        .build();
                                DraweeController controller = Fresco.newDraweeControllerBuilder()
                                        .setOldController(mSdvIdcardFront.getController())
                                        .setImageRequest(request)
                                        .build();
                                mSdvIdcardFront.setController(controller);
                                mLegalFrontPath = true;
                                mIgPhoto1.setVisibility(View.GONE);
                                mRlIdcardFront.setClickable(false);
                            }
                            if (!LibUtils.isNullOrEmpty(info.getIdCardBackImage())) {
                                ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(info.getIdCardBackImage()))
                                        .setResizeOptions(new ResizeOptions(158, 80))
                                        .build();
                                DraweeController controller = Fresco.newDraweeControllerBuilder()
                                        .setOldController(mSdvIdcardBack.getController())
                                        .setImageRequest(request)
                                        .build();
                                mSdvIdcardBack.setController(controller);
                                mLegalBackPath = true;
                                mIgPhoto2.setVisibility(View.GONE);
                                mRlIdcardBack.setClickable(false);
                            }
                        }
                    }
                }));
    }

    /**
     * 初始化选择时间dialog
     */
    private void initTimePicker() {
        // Both date dialogs share one pattern: confirming stores the time string, shows it in the
        // darker colour, sets the matching flag and rechecks the button; cancelling only
        // dismisses.
        mChooseStartTimeDialog = new ChooseTimeDialog(this, new TimePicker.OnTimePickerClickListener() {
            @Override
            public void positive(String time) {
                mStartTime = time;
                mTvIdCardBegin.setText(time);
                mTvIdCardBegin.setTextColor(getResources().getColor(R.color.default_color_6));
                mChooseStartTimeDialog.dismiss();
                mLegalStartTime = true;
                checkBtnEnable();
            }

            @Override
            public void passive() {
                mChooseStartTimeDialog.dismiss();
            }
        });
        mChooseStartTimeDialog.setTitle("开始时间");
        mChooseEndTimeDialog = new ChooseTimeDialog(this, new TimePicker.OnTimePickerClickListener() {
            @Override
            public void positive(String time) {
                mEndTime = time;
                mTvIdCardEnd.setText(time);
                mTvIdCardEnd.setTextColor(getResources().getColor(R.color.default_color_6));
                mChooseEndTimeDialog.dismiss();
                mLegalEndTime = true;
                checkBtnEnable();
            }

            @Override
            public void passive() {
                mChooseEndTimeDialog.dismiss();
            }
        });
        mChooseEndTimeDialog.setTitle("结束时间");
        // Each edit copies the text into mIdCardNum, which saveImage later encrypts. An empty
        // field clears mLegalIdNum and disables the button.
        mEtIdCard.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mIdCardNum = s.toString();
                if (!LibUtils.isNullOrEmpty(mIdCardNum)) {
                    mLegalIdNum = true;
                } else {
                    mLegalIdNum = false;
                }
                checkBtnEnable();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must stay paired with the unregister in onDestroy. Otherwise the bus keeps a reference
        // to a destroyed activity and still delivers events to it.
        EventBus.getDefault().register(this);
    }

    /**
     * EventBus订阅响应
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CheckIdCardEvent event) {
        LibUtils.myLog(event.getPath());
        // An empty path shows a toast and changes nothing. Otherwise isFront picks which side's
        // path, preview and flag are replaced.
        if (LibUtils.notNullNorEmpty(event.getPath())) {
            if (event.isFront()) {
                mFrontPath = event.getPath();
                // The old object key is cleared so the next upload press sends this new picture
                // instead of reusing the earlier upload.
                mFrontObjectKey = null;
                mSdvIdcardFront.setImageURI(LibUtils.getFrescoUriForLocalPicture(this, mFrontPath));
                mIgPhoto1.setVisibility(View.GONE);
                mLegalFrontPath = true;
            } else {
                mBackPath = event.getPath();
                mBackObjectKey = null;
                mSdvIdcardBack.setImageURI(LibUtils.getFrescoUriForLocalPicture(this, mBackPath));
                mIgPhoto2.setVisibility(View.GONE);
                mLegalBackPath = true;
            }
            checkBtnEnable();
        } else {
            showToast("获取图片地址错误");
        }
    }

    private void checkBtnEnable() {
        // All five input flags must be true. For example, a full form whose end date was never
        // picked keeps the button disabled.
        if (mLegalIdNum && mLegalStartTime && mLegalEndTime && mLegalFrontPath && mLegalBackPath) {
            mUploadBtn.setEnabled(true);
        } else {
            mUploadBtn.setEnabled(false);
        }
    }

    @Override
    public void initialize() {
        Bundle bundle = getBundle();
        // With no bundle or no ID_CARD_STATE key, nothing here runs and the whole form stays
        // editable.
        if (bundle != null && bundle.containsKey("ID_CARD_STATE")) {
            String idCardState = bundle.getString("ID_CARD_STATE");
            // State "4" hides the photo area, number field input and scan icon, shows the verified
            // title, and loads the stored data read-only. The upload button stays visible but is
            // governed by checkBtnEnable.
            if ("4".equals(idCardState)) {
                mPllIdCardArea.setVisibility(View.GONE);
                mEtIdCard.setEnabled(false);
                mIvScan.setVisibility(View.GONE);
                initTopbarWithBackBtn("身份证验证（已实名）");
                getIdCardInfo();
            } else if ("0".equals(idCardState) || "3".equals(idCardState)) {
                if ("3".equals(idCardState)) {
                    initTopbarWithBackBtn("身份证验证（审核失败）");
                }
            } else {
                // Any other state value, including null from getString, gets the under-review
                // title, hides the upload button, locks the number and scan, and loads the stored
                // data.
                initTopbarWithBackBtn("身份证验证（审核中）");
                mUploadBtn.setVisibility(View.GONE);
                mEtIdCard.setEnabled(false);
                mIvScan.setVisibility(View.GONE);
                getIdCardInfo();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A scan result always replaces the front photo and clears its object key, like a
        // front-side event does. A result without data is ignored.
        if (requestCode == IDCARD_SCAN_REQUEST_CODE && resultCode == RESULT_OK) {
            if (data != null) {
                String scanContent = data.getStringExtra("SCAN_CONTENT");
                mFrontPath = data.getStringExtra("SCAN_PATH");
                mFrontObjectKey = null;
                mSdvIdcardFront.setImageURI(LibUtils.getFrescoUriForLocalPicture(this, mFrontPath));
                mIgPhoto1.setVisibility(View.GONE);
                mLegalFrontPath = true;
                // Only an 18-character scan is taken as the number. setText runs the TextWatcher
                // too, and the cursor is moved to the end.
                if (scanContent != null && scanContent.length() == 18) {
                    mEtIdCard.setText(scanContent);
                    mEtIdCard.setSelection(18);
                    mLegalIdNum = true;
                } else {
                    // A scan with no usable number keeps whatever is typed; the flag is recomputed
                    // from the field's current text.
                    mLegalIdNum = !LibUtils.isNullOrEmpty(mEtIdCard.getText().toString());
                }
                checkBtnEnable();
            }
        }
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.rl_idcard_front, R.id.rl_idcard_back, R.id.tv_choose_id_card_begin_time,
            R.id.tv_choose_id_card_end_time, R.id.btn_recheck_info_activity, R.id.iv_scan,
            R.id.tv_look_rule_check_idcard})
    public void onClick(View view) {
        // Declared final so the delayed runnables below can fill it in and pass it to the camera
        // activity.
        final Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.rl_idcard_front:
                if (mConnetingDialog == null) {
                    mConnetingDialog = new ConnetingDialog.Builder(mContext).create();
                }
                mConnetingDialog.show();
                // The connecting dialog is shown first and the launch is posted 500 ms later.
                // onPause cancels the dialog once the new screen covers this one. The extra value
                // differs between front and back and must match what Camera2Activity expects.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        bundle.putString("ID_CARD_TYPE", "ID_CAARD_FRONT");
                        goToActivity(Camera2Activity.class, bundle);
                    }
                }, 500);
                break;
            case R.id.rl_idcard_back:
                if (mConnetingDialog == null) {
                    mConnetingDialog = new ConnetingDialog.Builder(mContext).create();
                }
                mConnetingDialog.show();
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        bundle.putString("ID_CARD_TYPE", "ID_CAARD_BACK");
                        goToActivity(Camera2Activity.class, bundle);
                    }
                }, 500);
                break;
            case R.id.btn_recheck_info_activity:
                mUploadBtn.setLoading(true);
                // If both photos already have object keys from an earlier press, the save request
                // is made directly without uploading again.
                if (LibUtils.notNullNorEmpty(mFrontObjectKey) && LibUtils.notNullNorEmpty(mBackObjectKey)) {
                    checkUploadIdCardToSever(mLegalFrontObjectKey, mLegalBackObjectKey);
                    break;
                }
                // Runs only when the front has a local picture but no key. The back block below
                // may start a second upload at the same time, and each success callback tries to
                // save.
                if (LibUtils.isNullOrEmpty(mFrontObjectKey) && LibUtils.notNullNorEmpty(mFrontPath)) {
                    AliyunUploadUtils.uploadToAliyun("id", mFrontPath, mReduceWidth, new AliyunUploadUtils.OnUploadToAliyunListener() {
                        @Override
                        public void onFailed(final String errorMsg) {
                            //清空objectKey之后可以重新上传
                            mFrontObjectKey = null;
                            mLegalFrontObjectKey = false;
                            // The failure may be reported off the main thread, so the toast and
                            // the loading reset are posted to the button's view thread.
                            mUploadBtn.post(new Runnable() {
                                @Override
                                public void run() {
                                    showToast(errorMsg);
                                    mUploadBtn.setLoading(false);
                                }
                            });
                        }

                        @Override
                        public void onSuccess(String objectKey) {
                            mFrontObjectKey = objectKey;
                            mLegalFrontObjectKey = true;
                            // Saves only if the back has also finished. If the back failed, its
                            // flag is false and this call does nothing, while the kept front key
                            // is reused on the next press.
                            checkUploadIdCardToSever(mLegalFrontObjectKey, mLegalBackObjectKey);
                        }
                    });
                }
                // Mirrors the front block. Whichever upload finishes second passes the check and
                // calls saveImage.
                if (LibUtils.isNullOrEmpty(mBackObjectKey) && LibUtils.notNullNorEmpty(mBackPath)) {
                    AliyunUploadUtils.uploadToAliyun("id", mBackPath, mReduceWidth, new AliyunUploadUtils.OnUploadToAliyunListener() {
                        @Override
                        public void onFailed(final String errorMsg) {
                            //清空objectKey之后可以重新上传
                            mBackObjectKey = null;
                            mLegalBackObjectKey = false;
                            mUploadBtn.post(new Runnable() {
                                @Override
                                public void run() {
                                    showToast(errorMsg);
                                    mUploadBtn.setLoading(false);
                                }
                            });
                        }

                        @Override
                        public void onSuccess(String objectKey) {
                            mBackObjectKey = objectKey;
                            mLegalBackObjectKey = true;
                            checkUploadIdCardToSever(mLegalFrontObjectKey, mLegalBackObjectKey);
                        }
                    });
                }
                break;
            case R.id.tv_choose_id_card_begin_time:
                mChooseStartTimeDialog.show();
                break;
            case R.id.tv_choose_id_card_end_time:
                mChooseEndTimeDialog.show();
                break;
            case R.id.tv_look_rule_check_idcard:
                // A tap while the rule popup is open does nothing. Otherwise a fresh popup is
                // built, centred on the content view, and closed by its own close icon.
                if (mPhotoRulePop != null && mPhotoRulePop.isShowing()) {
                    return;
                }
                mPhotoRulePop = new BasePopupWindow.Builder(this)
                        .setLayoutResId(R.layout.layout_photo_rule)
                        .setAnimationStyle(R.style.AnimScale)
                        .setWidthAndHeight(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                        .setOnClickPopWindowListener(new BasePopupWindow.OnClickPopWindowListener() {
                            @Override
                            public void getChildView(View v, int position) {
                                v.findViewById(R.id.ig_close_photo_rule).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        mPhotoRulePop.dismiss();
                                    }
                                });
                            }
                        })
                        .build();
                mPhotoRulePop.showAtLocation((View) findViewById(android.R.id.content), Gravity.CENTER, 0, 0);
                break;
            case R.id.iv_scan:
                if (mConnetingDialog == null) {
                    mConnetingDialog = new ConnetingDialog.Builder(mContext).create();
                }
                mConnetingDialog.show();
                // Same delayed-launch pattern as the photo areas but with 200 ms. The scan is
                // started for a result handled in onActivityResult.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        Intent intent = new Intent(mContext, CameraActivity.class);
                        startActivityForResult(intent, IDCARD_SCAN_REQUEST_CODE);
                    }
                }, 200);
                break;
        }
    }

    private void checkUploadIdCardToSever(boolean legalFrontObjectKey, boolean legalBackObjectKey) {
        // Both flags and both keys must be present. A key alone is not enough, because a new photo
        // clears its key while its flag stays as it was.
        if (legalFrontObjectKey && legalBackObjectKey && !LibUtils.isNullOrEmpty(mFrontObjectKey) && !LibUtils.isNullOrEmpty(mBackObjectKey)) {
            saveImage();
        }

    }

    @Override protected void onPause() {
        super.onPause();
        // Cancels the connecting dialog when another screen takes over, but leaves it alone while
        // the activity is finishing.
        if (mConnetingDialog != null && mConnetingDialog.isShowing() && !isFinishing()) {
            mConnetingDialog.cancel();
        }
    }

    private void saveImage() {
        // The constructor takes the back key before the front key, then the two dates and the
        // number encrypted with AesUtils.
        SaveIdCardInfo info = new SaveIdCardInfo(mBackObjectKey, mFrontObjectKey, mStartTime, mEndTime, AesUtils.encrypt(mIdCardNum));
        addRequest(HttpUtil.getInstance().request(Api.getDefault().saveIdCardInfo(Utils.getRequestBogy(info)), new Subscriber<Object>() {
            @Override
            public void onCompleted() {
                mUploadBtn.setLoading(false);
            }

            @Override
            public void onError(Throwable e) {
                mUploadBtn.setLoading(false);
                showToast("上传失败");
            }

            // On success the activity announces CHECK_ID_CARD_SUCCESS on the EventBus and closes.
            // The loading state is reset only in onCompleted and onError.
            @Override
            public void onNext(Object object) {
                showToast("上传成功");
                EventBus.getDefault().post(new FeatureEvent("CHECK_ID_CARD_SUCCESS"));
                finish();
            }
        }));
    }
}
