/*
 * Shows and edits the user's bank card details, then saves them through the presenter. Loaded data
 * arrives in getBankInfo, which masks the account number and fills the fields. It then posts a
 * ReviewOneGetDataEvent so that onMessageEvent, on a background EventBus thread, can load
 * city.json and turn the saved province and city IDs into a label. Typing, the two pickers and the
 * card scanner each set one of five mLegal flags, and checkSubmitState enables submit only when
 * all five are true. EventBus registration in onCreate is paired with unregistration in onDestroy.
 */
package com.lorrebex.app.teacher.activity.user.salary;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorrebex.app.teacher.R;
import com.lorrebex.app.teacher.base.BaseActivity;
import com.lorrebex.app.teacher.base.mvp.BaseMvpActivity;
import com.lorrebex.app.teacher.bean.request.FinanceRequest;
import com.lorrebex.app.teacher.bean.response.FinanceResponse;
import com.lorrebex.app.teacher.bean.teacher.City;
import com.lorrebex.app.teacher.bean.teacher.Province;
import com.lorrebex.app.teacher.eventbus.teacher.ReviewOneGetDataEvent;
import com.lorrebex.app.teacher.eventbus.user.info.FeatureEvent;
import com.lorrebex.app.teacher.mvp.contract.user.salary.BankCardInfoConstract;
import com.lorrebex.app.teacher.mvp.presenter.user.salary.BankCardInfoPresenter;
import com.lorrebex.app.teacher.utils.SPUtils;
import com.lorrebex.app.teacher.utils.SpKeyConstant;
import com.lorrebex.app.teacher.utils.Utils;
import com.lorrebex.app.teacher.widget.FdjBasicInfoTextView;
import com.lorrebex.app.teacher.widget.dialog.ChoosePlaceDialog2;
import com.lorrebex.app.teacher.widget.picker.PlacePicker2;
import com.lorrebex.app.teacher.widget.picker.SinglePicker;
import com.lorrebex.app.teacher.widget.picker.SinglePickerDialog;
import com.lorrebex.fudaojunlib.utils.LibUtils;
import com.lorrebex.fudaojunlib.widget.FdjEditText;
import com.lorrebex.fudaojunlib.widget.RoundView.RoundLoadingView;
import com.google.gson.reflect.TypeToken;
import com.tsubasa.bankcardscanner.ScanCamera;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Presenter results come back through the contract callbacks saveBankInfoSuc, getBankInfo and
 * requestBankNameSuc.
 */
public class BankCardInfoActivity extends BaseMvpActivity<BankCardInfoPresenter> implements BankCardInfoConstract.View {

    @BindView(R.id.ft_bank_card_id)
    FdjEditText mFtBankCardId;
    @BindView(R.id.ft_bank_card_username)
    FdjEditText mFtBankCardUsername;
    @BindView(R.id.ft_bank_card_city)
    FdjBasicInfoTextView mFtBankCardCity;
    @BindView(R.id.ft_bank_card_deposit)
    FdjEditText mFtBankCardDeposit;
    @BindView(R.id.ft_bank_card_bankname)
    FdjBasicInfoTextView mFtBankCardBankname;
    @BindView(R.id.out_view)
    LinearLayout mOutView;
    @BindView(R.id.rlv_submit)
    RoundLoadingView mRlvSubmit;
    @BindView(R.id.rl_camera_bank_card)
    RelativeLayout mRlCameraBankCard;

    /**
     * Lets onActivityResult tell the scanner's result apart from other activity results.
     */
    private static final int BANK_SCAN_REQUEST_CODE = 99;

    /**
     * Full account number from the server, kept because the field shows only a masked copy;
     * submitBankInfo sends this value while the field still contains an asterisk.
     */
    private String mBankAccount;
    private String mBankUsername;
    private String mBankBranch;
    /**
     * City ID sent on submit; set by onMessageEvent or the place picker, and 0 while neither has
     * run.
     */
    private int mBankCardCity;
    private String mBank;
    private ChoosePlaceDialog2 mChoosePlaceDialog;

    /**
     * One flag per required input; each is true when its field is non-empty or a choice has been
     * made, and checkSubmitState ANDs all five.
     */
    private boolean mLegalBankAccount;
    private boolean mLegalBankUsername;
    private boolean mLegalBankBranch;
    private boolean mLegalBank;
    private boolean mLegalBankCity;
    private SinglePickerDialog mBankPicker;

    /**
     * Account field length just before an edit, recorded in beforeTextChanged so afterTextChanged
     * can detect a deletion.
     */
    private int mFtBankCardIdTextCount = 0;

    /**
     * Province ID sent with the city ID; filled from the loaded data or the place picker, and 0
     * otherwise.
     */
    private int mBankCardProvinc;
    private StringBuilder mLegalBankAccountSb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed so onMessageEvent receives the ReviewOneGetDataEvent posts made by this activity.
        EventBus.getDefault().register(this);
    }

    @Override
    protected View initOutView() {
        return mOutView;
    }

    @Override
    protected BankCardInfoPresenter initPresenter() {
        return new BankCardInfoPresenter(this);
    }

    @Override
    public void initTitleBar() {
        initTopbarWithBackBtn("银行卡信息");
    }

    @Override
    public void saveBankInfoSuc() {
        showToast("保存银行信息成功");
        // Tells other subscribers that the bank check succeeded before the screen closes.
        EventBus.getDefault().post(new FeatureEvent("CHECK_BANK_SUCCESS"));
        finish();
    }

    @Override
    public void getBankInfo(FinanceResponse response) {
        // With a null response no field is filled; only the province list is loaded.
        if (response == null) {
            // A type 1 event makes onMessageEvent load the province list; that event carries no
            // FinanceResponse, so the follow-up type 2 pass stops after loading.
            EventBus.getDefault().post(new ReviewOneGetDataEvent(1));
            return;
        }
        //银行卡账号
        if (!LibUtils.isNullOrEmpty(response.getBankCard())) {
            mLegalBankAccount = true;
            mBankAccount = response.getBankCard();
            mLegalBankAccountSb = new StringBuilder();
            // Masks all but the last four characters; for example a 19-digit number becomes 15
            // asterisks followed by its final four digits.
            if (response.getBankCard().length() > 4) {
                for (int i = 0; i < response.getBankCard().length() - 4; i++) {
                    mLegalBankAccountSb.append("*");
                }
                mLegalBankAccountSb.append(response.getBankCard().substring(response.getBankCard().length() - 4, response.getBankCard().length()));
            }
            mFtBankCardId.setText(mLegalBankAccountSb.toString());
        }
        //银行开户名
        if (!LibUtils.isNullOrEmpty(response.getBankCardName())) {
            mLegalBankUsername = true;
            mBankUsername = response.getBankCardName();
            mFtBankCardUsername.setText(response.getBankCardName());
        }
        // Carries the response to the background subscriber, which matches its province and city
        // IDs against city.json; the city label and flag are set there, not here.
        ReviewOneGetDataEvent event = new ReviewOneGetDataEvent(2);
        event.setFinanceResponse(response);
        EventBus.getDefault().post(event);
        //银行卡开户分行
        if (!LibUtils.isNullOrEmpty(response.getBankCardBranch())) {
            mLegalBankBranch = true;
            mBankBranch = response.getBankCardBranch();
            mFtBankCardDeposit.setText(response.getBankCardBranch());
        }
        //所属银行
        if (!LibUtils.isNullOrEmpty(response.getBankName())) {
            mLegalBank = true;
            mBank = response.getBankName();
            mFtBankCardBankname.setTextCenter(response.getBankName());
        }
        // Runs before the city flag can be set by the background lookup, so submit usually stays
        // disabled until that lookup posts its own recheck.
        checkSubmitState();
    }

    private void changeView() {
        mRlCameraBankCard.setVisibility(View.GONE);
        mRlvSubmit.setVisibility(View.GONE);
        mFtBankCardId.setEnabled(false);
        mFtBankCardUsername.setEnabled(false);
        mFtBankCardDeposit.setEnabled(false);
        mFtBankCardCity.setRightIconShow(false);
        mFtBankCardCity.setEnabled(false);
        mFtBankCardBankname.setRightIconShow(false);
        mFtBankCardBankname.setEnabled(false);
    }

    /**
     * Province and city tree parsed from the city.json asset on a background thread; it stays
     * empty until then, and until it is filled the city click opens nothing.
     */
    public List<Province> mProvinceList = new ArrayList<>();

    /**
     * ASYNC delivery runs this off the main thread, so view updates are posted to mFtBankCardCity,
     * and the flag and recheck run inside those posts.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onMessageEvent(final ReviewOneGetDataEvent event) {
        switch (event.getType()) {
            case 1:
                mProvinceList = (List<Province>) Utils.parseJSONArray(LibUtils.readFromAsset(mContext, "city.json"), new TypeToken<ArrayList<Province>>() {
                }.getType());
                // Reuses the same event as type 2 so that matching runs once the list exists.
                event.setType(2);
                EventBus.getDefault().post(event);
                break;
            case 2:
                // Province data are not loaded yet: the event is sent back as type 1, which loads
                // them and reposts it as type 2.
                if (mProvinceList == null || mProvinceList.size() <= 0) {
                    //没有城市数据，先加载
                    event.setType(1);
                    EventBus.getDefault().post(event);
                    break;
                }
                if (event.getFinanceResponse() == null) {
                    break;
                }
                for (final Province province : mProvinceList) {
                    // Provinces are matched by ID; the province ID is stored even if none of its
                    // cities matches.
                    if (event.getFinanceResponse().getBankCardProvince() != province.getId()) continue;
                    mBankCardProvinc = province.getId();
                    for (final City city : province.getCities()) {
                        if (event.getFinanceResponse().getBankCardCity() == city.getId()) {
                            mBankCardCity = city.getId();
                            // When province and city share a name only the city name is shown,
                            // otherwise the label is "province city".
                            if (province.getName().equals(city.getName())) {
                                //省市一样，只显示城市名称
                                mFtBankCardCity.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        mFtBankCardCity.setTextCenter(city.getName());
                                        mLegalBankCity = true;
                                        checkSubmitState();
                                    }
                                });
                            } else {
                                mFtBankCardCity.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        mFtBankCardCity.setTextCenter(province.getName() + " " + city.getName());
                                        mLegalBankCity = true;
                                        checkSubmitState();
                                    }
                                });

                            }
                            // Stops at the first matching city; nothing later in the list is
                            // checked.
                            return;
                        }
                    }
                }
                break;
        }

    }

    @Override
    public void bindEvent() {
        // Each edit listener sets its flag from whether the text is empty and rechecks the submit
        // state, so clearing a field disables submit again.
        mFtBankCardUsername.setEditListener(new FdjEditText.EditListener() {
            @Override
            public void onFocusChange() {
            }

            @Override
            public void onTextChanged(CharSequence text) {
                if (text != null && text.length() > 0) {
                    mLegalBankUsername = true;
                } else {
                    mLegalBankUsername = false;
                }
                checkSubmitState();
            }
        });
        mFtBankCardId.setEditListener(new FdjEditText.EditListener() {
            @Override
            public void onFocusChange() {

            }

            @Override
            public void onTextChanged(CharSequence text) {
                if (text != null && text.length() > 0) {
                    mLegalBankAccount = true;
                } else {
                    mLegalBankAccount = false;
                }
                checkSubmitState();
            }
        });
        // Clears the whole masked number as soon as the user deletes from it. For example, a
        // 19-character mask edited to 18 characters still contains "*", so the field empties and
        // the full number must be retyped. The re-entrant call sees no asterisk and stops.
        mFtBankCardId.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                mFtBankCardIdTextCount = s.length();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (mFtBankCardIdTextCount > 0 && mFtBankCardIdTextCount > s.length() && mFtBankCardId.getText().toString().trim().contains("*")) {
                    mFtBankCardId.setText("");
                }
            }

        });
        mFtBankCardDeposit.setEditListener(new FdjEditText.EditListener() {
            @Override
            public void onFocusChange() {

            }

            @Override
            public void onTextChanged(CharSequence text) {
                if (text != null && text.length() > 0) {
                    mLegalBankBranch = true;
                } else {
                    mLegalBankBranch = false;
                }
                checkSubmitState();
            }
        });
    }

    @OnClick({R.id.ft_bank_card_id, R.id.ft_bank_card_username, R.id.ft_bank_card_city, R.id.ft_bank_card_deposit, R.id.ft_bank_card_bankname, R.id.rlv_submit, R.id.rl_camera_bank_card})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            // Plain text fields need no click action; their edits are tracked by the listeners in
            // bindEvent.
            case R.id.ft_bank_card_id:                //银行卡账号
                break;
            case R.id.ft_bank_card_username:         //持卡人姓名
                break;
            case R.id.ft_bank_card_city:             //开户城市
                if (mProvinceList != null && mProvinceList.size() > 0) {
                    mChoosePlaceDialog.setmProvinceList(mProvinceList);
                    mChoosePlaceDialog.show();
                }
                break;
            case R.id.ft_bank_card_deposit:          //开户分行
                break;
            case R.id.ft_bank_card_bankname:         //所属银行
                // The bank picker is built in initView, so it already exists by the time the user
                // can click.
                mBankPicker.show();
                break;
            case R.id.rlv_submit:
                submitBankInfo();
                break;
            case R.id.rl_camera_bank_card:   //扫描银行卡
                // The scanner opens only when both permissions are granted; its result arrives in
                // onActivityResult under BANK_SCAN_REQUEST_CODE.
                checkMyPermission(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1, new BaseActivity.PermissionListener() {
                    @Override
                    public void onPermissionGranted() {
                        Intent bankScanIntent = new Intent(mContext, ScanCamera.class);
                        startActivityForResult(bankScanIntent, BANK_SCAN_REQUEST_CODE);
                    }

                    @Override
                    public void onPermissionDenied() {
                        showToast(getResources().getString(R.string.permission_denied));
                    }
                });
                break;
        }
    }

    private void submitBankInfo() {
        // The stored real name is keyed by user name; an empty value skips the holder name check.
        String realName = SPUtils.getString(SpKeyConstant.getRealNameKey(getUserName()), "");
        String bankCardName = mFtBankCardUsername.getText().toString().trim();
        if (LibUtils.notNullNorEmpty(realName) && !realName.equals(bankCardName)) {
            showToast("持卡人姓名和注册人姓名不一致");
            return;
        }
        FinanceRequest financeRequest = new FinanceRequest();
        // A field that still contains "*" shows the untouched mask, so the stored full number is
        // sent instead of the asterisks.
        financeRequest.setBankCard(mFtBankCardId.getText().toString().trim().contains("*") ? mBankAccount : mFtBankCardId.getText().toString().trim());
        financeRequest.setBankCardName(bankCardName);
        financeRequest.setBankCardBranch(mFtBankCardDeposit.getText().toString().trim());
        financeRequest.setBankCardCity(mBankCardCity);
        financeRequest.setBankCardProvince(mBankCardProvinc);
        financeRequest.setBankName(mBank);
        // Success comes back through saveBankInfoSuc, which posts the feature event and finishes.
        mPresenter.saveBankInfo(Utils.getRequestBogy(financeRequest));
    }

    @Override
    public void initView() {
        // Both dialogs are created once here; the place dialog gets its province list only when it
        // is opened.
        initPlacePicker();
        initBankPicker();
    }

    private List<String> mBankList = new ArrayList<>();

    /**
     * The picker reports a position, and that position indexes this list to get the bank name.
     */
    private void initBankPicker() {
        mBankList.add("广发银行");
        mBankList.add("华夏银行");
        mBankList.add("交通银行");
        mBankList.add("平安银行");
        mBankList.add("上海浦东发展银行");
        mBankList.add("深圳发展银行");
        mBankList.add("兴业银行");
        mBankList.add("中国工商银行");
        mBankList.add("中国光大银行");
        mBankList.add("中国建设银行");
        mBankList.add("中国民生银行");
        mBankList.add("中国农业发展银行");
        mBankList.add("中国农业银行");
        mBankList.add("中国人民银行");
        mBankList.add("中国银行");
        mBankList.add("招商银行");
        mBankList.add("中信银行");
        // Choosing a bank sets its flag, shows the name, rechecks submit and closes the dialog.
        mBankPicker = new SinglePickerDialog(getContext(), mBankList, new SinglePicker.OnPickerClickListener() {
            @Override
            public void positive(int position) {
                mLegalBank = true;
                mBank = mBankList.get(position);
                mFtBankCardBankname.setTextCenter(mBank);
                checkSubmitState();
                mBankPicker.dismiss();
            }

            @Override
            public void passive() {
                mBankPicker.dismiss();
            }
        });
        mBankPicker.setTitle("所属银行");
    }

    private void initPlacePicker() {
        // The picker supplies the display label together with the province and city IDs stored for
        // submit.
        mChoosePlaceDialog = new ChoosePlaceDialog2(getContext(), new PlacePicker2.OnTimePickerClickListener() {
            @Override
            public void positive(String value, int provinceId, int cityId) {
                mBankCardCity = cityId;
                mBankCardProvinc = provinceId;
                mChoosePlaceDialog.dismiss();
                mFtBankCardCity.setTextCenter(value);
                mLegalBankCity = true;
                checkSubmitState();
            }

            @Override
            public void passive() {
                mChoosePlaceDialog.dismiss();
            }
        });
        mChoosePlaceDialog.setTitle("开户城市");

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // The place dialog is created in initView, so it can be null if the activity is destroyed
        // before that runs.
        if (mChoosePlaceDialog != null) {
            mChoosePlaceDialog.destroy();
        }
    }

    @Override
    public void initialize() {
        // Starts loading saved bank data; the answer arrives in getBankInfo.
        mPresenter.getBankInfo();
    }

    private void checkSubmitState() {
        if (mLegalBankAccount && mLegalBankUsername && mLegalBankBranch && mLegalBankCity && mLegalBank) {
            mRlvSubmit.setEnabled(true);
        } else {
            mRlvSubmit.setEnabled(false);
        }
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_bank_card_info;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results from a cancelled scan or from other requests are ignored.
        if (requestCode == BANK_SCAN_REQUEST_CODE && resultCode == RESULT_OK) {
            String imagePath = null;
            if (data != null) {
                imagePath = data.getStringExtra("EXTRA_SCAN_CARD_RESULT_IMAGE");
                if (LibUtils.notNullNorEmpty(imagePath)) {
                    // Reads the card number from the saved scan image.
                    String result = Utils.getDigitalResult(imagePath);
                    mFtBankCardId.setText(result);
                    // Puts the cursor after the scanned digits so the user can correct them.
                    mFtBankCardId.setSelection(result.length());
                    mLegalBankAccount = true;
                    mFtBankCardId.requestFocus();
                    mFtBankCardId.setFocusable(true);
                    mFtBankCardId.setFocusableInTouchMode(true);
                    checkSubmitState();
                    // Asks the presenter for the bank that issued the scanned number; the answer
                    // arrives in requestBankNameSuc.
                    mPresenter.requestBankName(result);
                }
            }
        }
    }


    @Override
    public void requestBankNameSuc(String bankName) {
        // Replaces any bank chosen earlier in the picker.
        mBank = bankName;
        mFtBankCardBankname.setTextCenter(bankName);
        mLegalBank = true;
        checkSubmitState();
    }

}
