/*
 * Drives the editable form for a teacher's basic profile, keeping every value in one
 * BasicInputInfo draft that is saved to shared preferences as JSON under a key for the current
 * user. In state "0" the form is filled from that draft, or from registration values when no draft
 * exists; in any other state it asks the presenter for the stored profile, and a separate clue
 * request by account fills further fields. Pickers, radio groups and child activities report edits
 * as CompleteEvent posts on EventBus; the main-thread handler writes each one into the draft,
 * saves it, and re-checks eleven mLegal flags that enable the next button. The place of origin is
 * held as province, city and town ids, and their names are resolved on a background thread from
 * city.json. The form can be edited only in states "0" and "3", and a successful submit locks it.
 */
package com.lorrebex.app.teacher.fragment.teacher;

import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorrebex.app.teacher.R;
import com.lorrebex.app.teacher.activity.user.info.CompleteActivity;
import com.lorrebex.app.teacher.activity.user.info.CompleteUniversityActivity;
import com.lorrebex.app.teacher.activity.user.info.LongInputActivity;
import com.lorrebex.app.teacher.base.mvp.BaseMvpFragment;
import com.lorrebex.app.teacher.bean.login.BaseInfoClueBean;
import com.lorrebex.app.teacher.bean.teacher.BasicInfo;
import com.lorrebex.app.teacher.bean.teacher.BasicInputInfo;
import com.lorrebex.app.teacher.bean.teacher.City;
import com.lorrebex.app.teacher.bean.teacher.FailInfo;
import com.lorrebex.app.teacher.bean.teacher.Province;
import com.lorrebex.app.teacher.bean.user.info.SimpleBeanNameAndId;
import com.lorrebex.app.teacher.constant.Constants;
import com.lorrebex.app.teacher.eventbus.login.BaseInfoClueEvent;
import com.lorrebex.app.teacher.eventbus.teacher.CompleteEvent;
import com.lorrebex.app.teacher.eventbus.teacher.ReviewEvent;
import com.lorrebex.app.teacher.eventbus.teacher.ReviewOneGetDataEvent;
import com.lorrebex.app.teacher.eventbus.user.info.TeacherCharacterEvent;
import com.lorrebex.app.teacher.mvp.contract.teacher.ReviewOneContract;
import com.lorrebex.app.teacher.mvp.presenter.teacher.ReviewOnePresenter;
import com.lorrebex.app.teacher.utils.DataUtils;
import com.lorrebex.app.teacher.utils.SPUtils;
import com.lorrebex.app.teacher.utils.SpKeyConstant;
import com.lorrebex.app.teacher.utils.Utils;
import com.lorrebex.app.teacher.widget.FdjBasicInfoTextView;
import com.lorrebex.app.teacher.widget.SwipeRefreshLayoutEx;
import com.lorrebex.app.teacher.widget.dialog.ChoosePlaceDialog;
import com.lorrebex.app.teacher.widget.picker.PlacePicker;
import com.lorrebex.app.teacher.widget.picker.SinglePicker;
import com.lorrebex.app.teacher.widget.picker.SinglePickerDialog;
import com.lorrebex.fudaojunlib.utils.LibUtils;
import com.lorrebex.fudaojunlib.widget.FdjEditText;
import com.lorrebex.fudaojunlib.widget.RoundView.RoundLoadingView;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 功能： 选择基本信息
 */

public class ReviewOneFragment extends BaseMvpFragment<ReviewOnePresenter> implements ReviewOneContract.View, SwipeRefreshLayout.OnRefreshListener{

	@BindView(R.id.tv_complete_info)
	FdjBasicInfoTextView mTvCompleteUsername;

	@BindView(R.id.tv_complete_email)
	FdjBasicInfoTextView mTvCompleteEmail;

	@BindView(R.id.tv_complete_qq)
	FdjBasicInfoTextView mTvCompleteQQ;

	@BindView(R.id.fdj_tv_education)
	FdjBasicInfoTextView mTvEducation;

	@BindView(R.id.tv_complete_university)
	FdjBasicInfoTextView mTvCompleteUniversity;

	@BindView(R.id.tv_complete_campus)
	FdjBasicInfoTextView mTvCompleteCampus;

	@BindView(R.id.tv_complete_major)
	FdjBasicInfoTextView mTvCompleteMajor;

	@BindView(R.id.tv_complete_hight_score)
	FdjBasicInfoTextView mTvCompleteHightScore;

	@BindView(R.id.tv_complete_entrance_year)
	FdjBasicInfoTextView mTvCompleteEntranceYear;

	@BindView(R.id.tv_complete_experience)
	FdjBasicInfoTextView mTvCompleteExperience;

	@BindView(R.id.tv_complete_introduce)
	FdjBasicInfoTextView mTvCompleteIntroduce;

	@BindView(R.id.tv_complete_place)
	FdjBasicInfoTextView mTvCompletePlace; //生源地

	@BindView(R.id.tv_high_school)
	FdjBasicInfoTextView mTvHighSchool;

	@BindView(R.id.tv_complete_branch)
	FdjBasicInfoTextView mTvCompleteBranch;

	@BindView(R.id.rg_gender_center)
	RadioGroup mRgGenderCenter;

	@BindView(R.id.rb_complete_man)
	RadioButton mRbCompleteMan;

	@BindView(R.id.rb_complete_worman)
	RadioButton mRbCompleteWorman;

	@BindView(R.id.rg_professional_types_center)
	RadioGroup mRgProfessionalTypesCenter;

	@BindView(R.id.rg_teacher_certification_center)
	RadioGroup mRgTeacherCertificationCenter;

	@BindView(R.id.et_complete_inviter)
	FdjEditText mEtCompleteInviter;

	@BindView(R.id.tv_fail_info_review_one)
	TextView mTvFailInfo;

	@BindView(R.id.rlv_rigister_next)
	RoundLoadingView mRlvRigisterNext;

	@BindView(R.id.srl_review_activity_one)
	SwipeRefreshLayoutEx mSrlReviewActivity;

	@BindView(R.id.view_out)
	View mOutView;

	/**
	 * The single draft every edit writes into, sent to the presenter on submit and saved as JSON
	 * after each CompleteEvent; when a saved draft is loaded, it is replaced by the parsed object.
	 */
	BasicInputInfo mBasicInputInfo = new BasicInputInfo();

	//生源地
	private ChoosePlaceDialog mChoosePlaceDialog;
	/**
	 * Built in onViewCreated and shown from OnClick; their positive buttons post CompleteEvents
	 * instead of writing the draft directly.
	 */
	private SinglePickerDialog mEducationPicker;
	private SinglePickerDialog mEntranceYearPicker;
	private SinglePickerDialog mExperiencePicker;
	private SinglePickerDialog mBranchPicker;

	/**
	 * Lower bound of the experience picker; at 0 the picker offers "0" through "10", eleven
	 * entries.
	 */
	private int mMinExperience = 0; //最短经验

	//学历选择器数据
	private List<String> mEducationList = new ArrayList<>();
	//入学年份选择器
	private List<String> mEntranceYearList = new ArrayList<>();
	//全职家教经验年份
	private List<String> mExperienceList = new ArrayList<>();
	//高中科目分科
	private List<String> mBranchList = new ArrayList<>();

	//填写状态：0 信息填写，3 审核失败，只有这两个状态可编辑
	//默认基本信息为状态0
	private String mState = "0";

	/**
	 * Filled from the asset city.json the first time an origin lookup finds it empty; it is read
	 * and written only inside the ASYNC event handler.
	 */
	public List<Province> mProvinceList = new ArrayList<>();
	private String mUsername;
	/**
	 * Each flag is true while its field holds a value; checkNextButtonStatu enables the next
	 * button only when all eleven are true, so campus, experience, high school, branch and score
	 * are optional.
	 */
	private boolean mLegalUserName;
	private boolean mLegalEmail;
	private boolean mLegalQQ;
	private boolean mLegalUniversity;
	private boolean mLegalEntranceYear;
	private boolean mLegalEducation;
	private boolean mLegalMajor;
	private boolean mLegalOrigin;
	private boolean mLegalSex;
	private boolean mLegalProfessionalTyp;
	private boolean mLegalTeacher;
	/**
	 * Kept so a failure reason set before the views exist can still be shown when
	 * refreshDataViaState runs in state "3".
	 */
	FailInfo mFailInfo;
	private String mUserAccount;
	private String mInviter;
	/**
	 * Taken from the arguments and copied into BasicInfo only when the next button is pressed.
	 */
	private int mPartTimeTeacherType;
	private String mPartTimeTeacherOtherDesc;

	/**
	 * 获取碎片实例
	 *
	 */
	public static ReviewOneFragment getInstance(String state, int partTimeTeacherType, String partTimeTeacherOtherDesc) {
		// Packs the state and both part-time values into arguments under the keys that initView
		// reads back.
		ReviewOneFragment reviewOneFragment = new ReviewOneFragment();
		Bundle bundle = new Bundle();
		bundle.putString("TRANSMIT",state);
		bundle.putInt("PART_TIME_TEACHER_TYPE", partTimeTeacherType);
		bundle.putString("PART_TIME_TEACHER_OTHER_DESC", partTimeTeacherOtherDesc);
		reviewOneFragment.setArguments(bundle);
		return reviewOneFragment;
	}

	@Override
	protected int initLayout() {
		return R.layout.fragment_review_one;
	}

	@Override
	protected void onClickEmptyViewBtn() {
		super.onClickEmptyViewBtn();
		showToast("点击空白页面");
	}

	@Override
	public void initialize() {

	}

	@Override
	public void initView() {
		mEtCompleteInviter.setAutoHideSelection(mOutView);  //点击空白处，隐藏键盘
		mUsername = getUserName();
		mUserAccount = DataUtils.getUserAccount();
		// The clue request goes out before the state is read, so its result may arrive before or
		// after the draft or server data, and whichever arrives last decides the overlapping
		// fields.
		mPresenter.getBaseInfoClue(mUserAccount);

		// Without the TRANSMIT key refreshDataViaState does not run here, so nothing is loaded
		// until setState is called.
		Bundle bundle = getArguments();
		if (bundle.containsKey("TRANSMIT")) {
			//获取当前状态
			mState = bundle.getString("TRANSMIT");
			refreshDataViaState();   //根据状态刷新数据

		}
		if (bundle.containsKey("PART_TIME_TEACHER_TYPE")){
			mPartTimeTeacherType = bundle.getInt("PART_TIME_TEACHER_TYPE");
		}
		if (bundle.containsKey("PART_TIME_TEACHER_OTHER_DESC")){
			mPartTimeTeacherOtherDesc = bundle.getString("PART_TIME_TEACHER_OTHER_DESC");
		}
	}

	/**
	 * 根据状态刷新数据
	 */
	private void refreshDataViaState() {
		//修改状态为审核失败
		if (!"3".equals(mState)){
			// Any state other than "3" hides the failure banner; in "3" it is shown only if
			// setFailInfo has already stored a reason.
			mTvFailInfo.setVisibility(View.GONE);
		} else {
			if (mFailInfo != null){
				setFailInfo(mFailInfo);
			}
		}

		//根据状态值判断是否显示下一步。只有信息填写和审核失败状态才显示下一步，只有这两个状态才能编辑信息
		if (!canEdit()) {
			// Read-only states lock the gender buttons and hide the next button and every row's
			// right icon; OnClick also returns early, so no row opens an editor.
			mRbCompleteMan.setClickable(false);
			mRbCompleteWorman.setClickable(false);
			mRlvRigisterNext.setVisibility(View.GONE);
			mTvCompleteUsername.setRightIconShow(false);
			mTvCompleteEmail.setRightIconShow(false);
			mTvCompleteQQ.setRightIconShow(false);
			mTvEducation.setRightIconShow(false);
			mTvCompleteUniversity.setRightIconShow(false);
			mTvCompleteCampus.setRightIconShow(false);
			mTvCompleteMajor.setRightIconShow(false);
			mTvCompleteHightScore.setRightIconShow(false);
			mTvCompleteEntranceYear.setRightIconShow(false);
			mTvCompleteExperience.setRightIconShow(false);
			mTvCompleteBranch.setRightIconShow(false);
			mTvCompletePlace.setRightIconShow(false);
			mTvHighSchool.setRightIconShow(false);
		} else {
			// The next button's visibility is left to showBasicInfo, which shows it in "3" and
			// hides it in other non-"0" states.
			mRbCompleteMan.setClickable(true);
			mRbCompleteWorman.setClickable(true);
			mTvCompleteUsername.setRightIconShow(true);
			mTvCompleteEmail.setRightIconShow(true);
			mTvCompleteQQ.setRightIconShow(true);
			mTvEducation.setRightIconShow(true);
			mTvCompleteUniversity.setRightIconShow(true);
			mTvCompleteCampus.setRightIconShow(true);
			mTvCompleteMajor.setRightIconShow(true);
			mTvCompleteHightScore.setRightIconShow(true);
			mTvCompleteEntranceYear.setRightIconShow(true);
			mTvCompleteExperience.setRightIconShow(true);
			mTvCompleteBranch.setRightIconShow(true);
			mTvCompletePlace.setRightIconShow(true);
			mTvHighSchool.setRightIconShow(true);
		}
		//显示基本信息，如果有保存过就显示保存的，如果没保存过就显示空的
		showBasicInfo();
		// In non-"0" states the flags reflect server data only after getInfoSuc runs, so this
		// first check usually leaves the button disabled.
		checkNextButtonStatu();
	}

	/**
	 * Lets the host change the state after creation; it reruns the whole refresh, including a new
	 * server fetch or draft read, and it needs the views to be bound.
	 */
	public void setState(String state){
		mState = state;
		refreshDataViaState();
	}

	/**
	 * Safe to call before the view exists: it then only stores the reason, and refreshDataViaState
	 * shows it later.
	 */
	public void setFailInfo(FailInfo failInfo){
		mFailInfo = failInfo;
		if (mTvFailInfo != null){
			mTvFailInfo.setVisibility(View.VISIBLE);
			mTvFailInfo.setText("失败原因：" + failInfo.getRemark());
		}
	}

	/**
	 * 显示基本信息
	 */
	private void showBasicInfo() {
		// Any state but "0" enables pull-to-refresh and asks the presenter for the saved profile;
		// state "0" reads the local draft kept for this username.
		if (!"0".equals(mState)){ //不是信息填写状态，获取后台的数据
			//开启刷新
			trunOnSwipeRefreshLayoutRefresh();
			mPresenter.getUserInformation();
			if ("3".equals(mState)){  //失败-->待编辑
				mRlvRigisterNext.setVisibility(View.VISIBLE);
			}else {
				mRlvRigisterNext.setVisibility(View.GONE);
			}
		} else {
			//读缓存中的基本信息
			String basicInfoJsonData = SPUtils.getString(Constants.ReviewActivity.getBasicInfoInputJsonData(mUsername), "");
			// A non-empty draft replaces mBasicInputInfo wholesale, so any clue values already
			// written into the old object are dropped.
			if (LibUtils.notNullNorEmpty(basicInfoJsonData)){
				//基本信息填写状态，有保存，用保存的
				mBasicInputInfo = Utils.parseJSON(basicInfoJsonData, BasicInputInfo.class);
				showView(mBasicInputInfo);
			} else {
				//没保存，姓名和大学用注册时填写的
				initUsernameAndQQFromRegister(mBasicInputInfo);
			}
		}
	}

	/**
	 * 从注册时保存的数据获取姓名和大学
	 */
	private void initUsernameAndQQFromRegister(BasicInputInfo basicInputInfo) {
		// Copies the real name and university saved at registration into the view, the draft and
		// their flags, then saves the draft, so the next open takes the parsed-draft path instead
		// of this one.
		String realName = SPUtils.getString(SpKeyConstant.getRealNameKey(mUsername), "");
		String university = SPUtils.getString(SpKeyConstant.getUniversityKey(mUsername), "");
		if (LibUtils.notNullNorEmpty(realName)){
			mLegalUserName = true;
			mTvCompleteUsername.setTextCenter(realName);
			mBasicInputInfo.getBasicInfo().setRealName(realName);
		}
		if (LibUtils.notNullNorEmpty(university)){
			mLegalUniversity = true;
			mTvCompleteUniversity.setTextCenter(university);
			mBasicInputInfo.getBasicInfo().setCollege(university);
		}
		SPUtils.setString(Constants.ReviewActivity.getBasicInfoInputJsonData(mUsername), Utils.toJson(mBasicInputInfo));
		checkNextButtonStatu();
	}

	/**
	 * 显示基本信息
	 * @param basicInputInfo  基本信息输入bean
	 */
	private void showView(BasicInputInfo basicInputInfo){
		//姓名
		if (LibUtils.notNullNorEmpty(basicInputInfo.getBasicInfo().getRealName())) {
			mLegalUserName = true;
			mTvCompleteUsername.setTextCenter(basicInputInfo.getBasicInfo().getRealName());
		}
		//邮箱
		if (LibUtils.notNullNorEmpty(basicInputInfo.getBasicInfo().getEmail())) {
			mLegalEmail = true;
			mTvCompleteEmail.setTextCenter(basicInputInfo.getBasicInfo().getEmail());
		}
		//qq
		if (LibUtils.notNullNorEmpty(basicInputInfo.getBasicInfo().getQq())) {
			mLegalQQ = true;
			mTvCompleteQQ.setTextCenter(basicInputInfo.getBasicInfo().getQq());
		}

		//性别
		if (LibUtils.notNullNorEmpty(basicInputInfo.getBasicInfo().getGender())){
			// Only "M" and "F" check a button, yet any non-empty gender sets mLegalSex. If the
			// bindEvent listener is already attached, check() fires it and posts the same value
			// back as a CompleteEvent, which re-saves the draft.
			if ("M".equals(basicInputInfo.getBasicInfo().getGender())){
				mRgGenderCenter.check(R.id.rb_complete_man);
			} else if ("F".equals(basicInputInfo.getBasicInfo().getGender())){
				mRgGenderCenter.check(R.id.rb_complete_worman);
			}
			mLegalSex = true;
		}

		//专业类型
		if (basicInputInfo.getBasicInfo().getProfessionalType() != null){
			// Only 1 selects the non-teacher-training button; any other non-null value, such as 0
			// or 2, selects teacher training.
			if (basicInputInfo.getBasicInfo().getProfessionalType() == 1){
				mRgProfessionalTypesCenter.check(R.id.rb_tv_professional_types_un_nomal);
			} else {
				//默认师范
				mRgProfessionalTypesCenter.check(R.id.rb_tv_professional_types_nomal);
			}
			mLegalProfessionalTyp = true;
		}

		//教师资格证
		if (basicInputInfo.getBasicInfo().getTeacherCertificate() != null){
			// Only 1 means a certificate; any other non-null value checks "no".
			if (basicInputInfo.getBasicInfo().getTeacherCertificate() == 1){
				mRgTeacherCertificationCenter.check(R.id.rb_tv_teacher_certification_yes);
			} else {
				mRgTeacherCertificationCenter.check(R.id.rb_tv_teacher_certification_no);
			}
			mLegalTeacher = true;
		}

		//自我描述
		if (LibUtils.notNullNorEmpty(basicInputInfo.getBasicInfo().getDescription())){
			// Shows the placeholder "已填" instead of the description text itself.
			mTvCompleteIntroduce.setTextCenter("已填");
		}

		//大学
		if (LibUtils.notNullNorEmpty(basicInputInfo.getBasicInfo().getCollege())) {
			mLegalUniversity = true;
			mTvCompleteUniversity.setTextCenter(basicInputInfo.getBasicInfo().getCollege());
		}
		//入学年份
		if (LibUtils.notNullNorEmpty(basicInputInfo.getBasicInfo().getInSchoolYear())) {
			mLegalEntranceYear = true;
			mTvCompleteEntranceYear.setTextCenter(basicInputInfo.getBasicInfo().getInSchoolYear() + "年");
		}
		//学历
		if (LibUtils.notNullNorEmpty(basicInputInfo.getBasicInfo().getDegree())) {
			mLegalEducation = true;
			mTvEducation.setTextCenter(basicInputInfo.getBasicInfo().getDegree());
		}
		//大学校区
		if (LibUtils.notNullNorEmpty(basicInputInfo.getBasicInfo().getCollegeArea())){
			mTvCompleteCampus.setTextCenter(basicInputInfo.getBasicInfo().getCollegeArea());
		}

		//专业
		if (LibUtils.notNullNorEmpty(basicInputInfo.getBasicInfo().getMajor())) {
			mLegalMajor = true;
			mTvCompleteMajor.setTextCenter(basicInputInfo.getBasicInfo().getMajor());
		}
		//经验
		if (LibUtils.notNullNorEmpty(basicInputInfo.getBasicInfo().getExperienceYear())) {
			mTvCompleteExperience.setTextCenter(basicInputInfo.getBasicInfo().getExperienceYear() + "年");
		}

		//高中
		if (LibUtils.notNullNorEmpty(basicInputInfo.getBasicInfo().getHighSchoolName())){
			mTvHighSchool.setTextCenter(basicInputInfo.getBasicInfo().getHighSchoolName());
		}
		//生源地
		if (LibUtils.notNullNorEmpty(basicInputInfo.getBasicInfo().getProvince())
				&& LibUtils.notNullNorEmpty(basicInputInfo.getBasicInfo().getCity())
				&& LibUtils.notNullNorEmpty(basicInputInfo.getBasicInfo().getTown())){
			// Only the ids are stored here; the type-2 event resolves them to names off the main
			// thread, and that handler, not this method, sets mLegalOrigin.
			EventBus.getDefault().post(new ReviewOneGetDataEvent(2, basicInputInfo));
		}
		//分科
		if (LibUtils.notNullNorEmpty(basicInputInfo.getBasicInfo().getHighSchoolMajor())){
			mTvCompleteBranch.setTextCenter(basicInputInfo.getBasicInfo().getHighSchoolMajor());
		}
		//高考成绩
		if (LibUtils.notNullNorEmpty(basicInputInfo.getBasicInfo().getGaokaoScore())) {
			mTvCompleteHightScore.setTextCenter(basicInputInfo.getBasicInfo().getGaokaoScore() + "分");
		} else {
			mTvCompleteHightScore.setTextCenter("");
		}

		//邀请人
		mInviter = SPUtils.getString("COMPLETE_INVITER", "");
		if (!TextUtils.isEmpty(mInviter)) {
			mEtCompleteInviter.setText(mInviter);
		}
		checkNextButtonStatu();
	}

	/**
	 * 检查完成按钮状态
	 */
	private void checkNextButtonStatu() {
		// All eleven flags must hold; a draft complete in every field except origin stays disabled
		// until the background lookup sets mLegalOrigin.
		if (mLegalUserName && mLegalEmail && mLegalQQ && mLegalUniversity && mLegalEntranceYear
				&& mLegalEducation && mLegalMajor && mLegalOrigin && mLegalSex && mLegalProfessionalTyp
				&& mLegalTeacher){
			mRlvRigisterNext.setEnabled(true);
		} else {
			mRlvRigisterNext.setEnabled(false);
		}
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registered here and unregistered in onDestroy, so CompleteEvents posted by child
		// activities reach this fragment while another activity is in front.
		EventBus.getDefault().register(this);
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// The pickers need a Context and are built once the view exists; OnClick uses them
		// directly.
		initEducationPicker();
		initEntrancePicker();
		initExperiencePicker();
		initBranchPicker();
		initPlacePicker();
	}

	@Override
	public void bindEvent() {
		//刷新
		mSrlReviewActivity.setOnRefreshListener(this);
		// Pull-to-refresh starts disabled; trunOnSwipeRefreshLayoutRefresh enables it only on the
		// server-data paths.
		mSrlReviewActivity.setEnabled(false);
		mRgGenderCenter.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
				// The code is chosen from the button label: "男" gives "M" and any other label
				// gives "F".
				RadioButton rb = (RadioButton) mActivity.findViewById(checkedId);
				if ("男".equals(rb.getText().toString().trim())) {
					LibUtils.myLog("选择男");
					EventBus.getDefault().post(new CompleteEvent("COMPLETE_GENDER", "M"));
				} else {
					LibUtils.myLog("选择女");
					EventBus.getDefault().post(new CompleteEvent("COMPLETE_GENDER", "F"));
				}
			}
		});

		mRgProfessionalTypesCenter.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				RadioButton rb = (RadioButton) mActivity.findViewById(checkedId);
				// "师范" posts "0" and anything else "1", matching showView, where 1 selects the
				// non-teacher-training button.
				if ("师范".equals(rb.getText().toString().trim())) {
					LibUtils.myLog("选择师范");
					EventBus.getDefault().post(new CompleteEvent("COMPLETE_PROFESSIONALTYPES", "0"));
				} else {
					LibUtils.myLog("选择非师范");
					EventBus.getDefault().post(new CompleteEvent("COMPLETE_PROFESSIONALTYPES", "1"));
				}
			}
		});

		mRgTeacherCertificationCenter.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				RadioButton rb = (RadioButton) mActivity.findViewById(checkedId);
				// "有" posts "1"; any other label posts "0".
				if ("有".equals(rb.getText().toString().trim())) {
					LibUtils.myLog("有教师资格证");
					EventBus.getDefault().post(new CompleteEvent("COMPLETE_TEACHERCERTIFICATION", "1"));
				} else {
					LibUtils.myLog("无教师资格证");
					EventBus.getDefault().post(new CompleteEvent("COMPLETE_TEACHERCERTIFICATION", "0"));
				}
			}
		});

		mEtCompleteInviter.setEditListener(new FdjEditText.EditListener() {
			@Override
			public void onTextChanged(CharSequence s) {
				// Only input exactly 11 characters long is posted; any other length posts "", so
				// the stored inviter is cleared, e.g. 10 characters save "" and the 11th saves the
				// full text.
				if (!TextUtils.isEmpty(s) && (s.length() == 11)) {
					EventBus.getDefault().post(new CompleteEvent("COMPLETE_INVITER", s.toString().trim()));
				} else {
					EventBus.getDefault().post(new CompleteEvent("COMPLETE_INVITER", ""));
				}
			}

			@Override
			public void onFocusChange() {

			}
		});
	}

	/**
	 * 根据状态判断当前是否能编辑
	 * @return  是否能编辑 true可以编辑  false不能编辑
	 */
	private boolean canEdit(){
		return "0".equals(mState) || "3".equals(mState);  //信息填写状态，审核失败状态
	}

	@OnClick({R.id.tv_complete_info, R.id.tv_complete_email, R.id.tv_complete_qq, R.id.fdj_tv_education,
			R.id.tv_complete_university, R.id.tv_complete_campus, R.id.tv_complete_major,  R.id.tv_complete_hight_score,
			R.id.rlv_rigister_next, R.id.tv_complete_introduce, R.id.tv_complete_entrance_year, R.id.tv_complete_branch,
			R.id.tv_complete_experience, R.id.tv_high_school, R.id.tv_complete_place})
	public void OnClick(View v) {

		//只有信息填写和审核失败状态才能编辑
		if (!canEdit()){
			return;
		}

		// Each row either shows a picker dialog or opens a child activity with COMPLETE_TYPE and
		// the current value; the result comes back as a CompleteEvent of the same type.
		Bundle bundle = new Bundle();
		switch (v.getId()) {
			//姓名
			case R.id.tv_complete_info:
				bundle.putString("COMPLETE_TYPE", "COMPLETE_USERNAME");
				bundle.putString("COMPLETE_VALUE", mBasicInputInfo.getBasicInfo().getRealName());
				mActivity.goToActivity(CompleteActivity.class, bundle);
				break;
			//qq
			case R.id.tv_complete_qq:
				bundle.putString("COMPLETE_TYPE", "COMPLETE_QQ");
				bundle.putString("COMPLETE_VALUE", mBasicInputInfo.getBasicInfo().getQq());
				mActivity.goToActivity(CompleteActivity.class, bundle);
				break;
			//学历
			case R.id.fdj_tv_education:
				mEducationPicker.show();
				break;
			//大学  去完善大学页面
			case R.id.tv_complete_university:
				// No current value is passed for the university, unlike the other text fields.
				bundle.putString("COMPLETE_TYPE", "COMPLETE_UNIVERSITY");
				mActivity.goToActivity(CompleteUniversityActivity.class, bundle);
				break;
			//专业
			case R.id.tv_complete_major:
				bundle.putString("COMPLETE_TYPE", "COMPLETE_MAJOR");
				bundle.putString("COMPLETE_VALUE", mBasicInputInfo.getBasicInfo().getMajor());
				mActivity.goToActivity(CompleteActivity.class, bundle);
				break;
			//高考分数
			case R.id.tv_complete_hight_score:
				bundle.putString("COMPLETE_TYPE", "COMPLETE_HIGHT_SCORE");
				bundle.putString("COMPLETE_VALUE", mBasicInputInfo.getBasicInfo().getGaokaoScore());
				mActivity.goToActivity(CompleteActivity.class, bundle);
				break;
			//下一步
			case R.id.rlv_rigister_next:
				// The teacher-type fields are filled just before BasicInfo is serialized into the
				// request body; the full-time value is read from an int preference stored under
				// the key "0", defaulting to 0. TeacherCharacterEvent is posted at once, without
				// waiting for the save to succeed.
				mBasicInputInfo.getBasicInfo().setIsFullTimeTeacher(SPUtils.getInt("0", 0));
				mBasicInputInfo.getBasicInfo().setOrtherState(mPartTimeTeacherOtherDesc);
				mBasicInputInfo.getBasicInfo().setUnFullTimeTeaState(mPartTimeTeacherType);
				mPresenter.saveBasicInfo(Utils.getRequestBogy(mBasicInputInfo.getBasicInfo()));
				EventBus.getDefault().post(new TeacherCharacterEvent());
				break;
			case R.id.tv_complete_email:  //邮箱
				bundle.putString("COMPLETE_TYPE", "COMPLETE_EMAIL");
				bundle.putString("COMPLETE_VALUE", mBasicInputInfo.getBasicInfo().getEmail());
				mActivity.goToActivity(CompleteActivity.class, bundle);
				break;
			case R.id.tv_complete_entrance_year: //入学年份
				mEntranceYearPicker.show();
				break;
			case R.id.tv_complete_introduce: //自我介绍
				bundle.putString("INPUT_TYPE", "SELF_PROFILE");
				bundle.putBoolean("FROM_ONE_FRAGMENT", true);
				bundle.putString("VALUE", mBasicInputInfo.getBasicInfo().getDescription());
				mActivity.goToActivity(LongInputActivity.class, bundle);
				break;
			case R.id.tv_high_school: //高中
				// The high-school search needs the town id as COMPLETE_PLACE_ID, so the place of
				// origin must be picked first.
				if (LibUtils.isNullOrEmpty(mBasicInputInfo.getBasicInfo().getTown())){
					showToast("请先选择生源地");
					return;
				}
				bundle.putString("COMPLETE_TYPE", "COMPLETE_HIGH_SCHOOL");
				bundle.putString("COMPLETE_PLACE_ID", mBasicInputInfo.getBasicInfo().getTown());
				mActivity.goToActivity(CompleteUniversityActivity.class, bundle);
				break;
			case R.id.tv_complete_branch:  //分科
				mBranchPicker.show();
				break;

			case R.id.tv_complete_place: //生源地
				mChoosePlaceDialog.show();
				break;

			case R.id.tv_complete_experience:
				mExperiencePicker.show();
				break;

			case R.id.tv_complete_campus: //大学校区
				bundle.putString("COMPLETE_TYPE", "COMPLETE_CAMPUS");
				bundle.putString("COMPLETE_VALUE", mBasicInputInfo.getBasicInfo().getCollegeArea());
				mActivity.goToActivity(CompleteActivity.class, bundle);
				break;
			default:
				break;
		}
	}


	@Subscribe(threadMode = ThreadMode.ASYNC)
	public void onMessageEvent(ReviewOneGetDataEvent event) {
		// A two-step loop: type 2 with an empty province list reposts the event as type 1, which
		// loads city.json and reposts it as type 2, so the first lookup runs 2, 1, 2.
		switch (event.getType()){
			//读取城市数据后再解析生源地
			case 1:
				mProvinceList = Utils.parseJSONArray(LibUtils.readFromAsset(mContext, "city.json"), new TypeToken<ArrayList<Province>>() {}.getType());
				event.setType(2);
				EventBus.getDefault().post(event);
				break;

			//根据省市区id拼出生源地文字
			case 2:
				String provinceName = "";
				String cityName = "";
				String townName  = "";
				Province currentProvince = new Province();
				City currentCity = new City();

				if (mProvinceList != null && mProvinceList.size() > 0 ){
					for (Province province : mProvinceList){
						// Province and city ids are parsed as ints here and must be numeric
						// strings, while town ids are compared as strings below.
						int currentProvinceId = Integer.parseInt(event.getInfo().getBasicInfo().getProvince());
						if (currentProvinceId == province.getId()){
							provinceName = province.getName();
							currentProvince = province;
							break;
						}
					}

					for (City city : currentProvince.getCities()){
						if (Integer.parseInt(event.getInfo().getBasicInfo().getCity()) == city.getId()){
							cityName = city.getName();
							currentCity = city;
							break;
						}
					}

					for (SimpleBeanNameAndId simpleBeanNameAndId : currentCity.getDistricts()) {
						if (simpleBeanNameAndId.getId().equals(event.getInfo().getBasicInfo().getTown())) {
							townName = simpleBeanNameAndId.getName();
							break;
						}
					}
					// With province "P", city "P" and town "T" the text is "P T"; with province
					// "P", city "C" and town "T" it is "P C T". A town whose name equals the
					// city's is left out.
					String showText = "";
					if (provinceName.equals(cityName)){
						showText += cityName;
					} else {
						showText = (provinceName + " " + cityName);
					}
					if (!cityName.equals(townName) && !townName.isEmpty()){
						showText += (" " + townName);
					}
					// Text and flag change only when all three names resolved; otherwise the
					// origin row keeps its text and mLegalOrigin stays false.
					if (!provinceName.isEmpty() && !cityName.isEmpty() && !townName.isEmpty()){
						String finalShowText = showText;
						// This handler runs on a background thread, so the view update and flag
						// change are posted to the view's UI queue.
						mTvCompletePlace.post(new Runnable() {
							@Override
							public void run() {
								mTvCompletePlace.setTextCenter(finalShowText);
								mLegalOrigin = true;
								checkNextButtonStatu();
							}
						});
					}
				} else {
					event.setType(1);
					EventBus.getDefault().post(event);
				}
				break;

			default:
				break;
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onMessageEvent(CompleteEvent completeEvent) {
		// Each known type writes the value into the draft and the view; flagged fields become
		// valid only when the value is non-empty.
		if ("COMPLETE_USERNAME".equals(completeEvent.type)) {
			mBasicInputInfo.getBasicInfo().setRealName(completeEvent.value);
			mTvCompleteUsername.setTextCenter(completeEvent.value);
			mLegalUserName = !LibUtils.isNullOrEmpty(completeEvent.value);
		} else if ("COMPLETE_EMAIL".equals(completeEvent.type)) {
			mBasicInputInfo.getBasicInfo().setEmail(completeEvent.value);
			mTvCompleteEmail.setTextCenter(completeEvent.value);
			mLegalEmail = !LibUtils.isNullOrEmpty(completeEvent.value);
		} else if ("COMPLETE_QQ".equals(completeEvent.type)) {
			mBasicInputInfo.getBasicInfo().setQq(completeEvent.value);
			mTvCompleteQQ.setTextCenter(completeEvent.value);
			mLegalQQ = !LibUtils.isNullOrEmpty(completeEvent.value);
		} else if ("COMPLETE_GENDER".equals(completeEvent.type)){
			mBasicInputInfo.getBasicInfo().setGender(completeEvent.value);
			mLegalSex = !LibUtils.isNullOrEmpty(completeEvent.value);
		} else if ("COMPLETE_PROFESSIONALTYPES".equals(completeEvent.type)){
			// The value must be numeric ("0" or "1" from the radio listener), or parseInt throws.
			mBasicInputInfo.getBasicInfo().setProfessionalType(Integer.parseInt(completeEvent.value));
			mLegalProfessionalTyp = !LibUtils.isNullOrEmpty(completeEvent.value);
		} else if ("COMPLETE_TEACHERCERTIFICATION".equals(completeEvent.type)){
			mBasicInputInfo.getBasicInfo().setTeacherCertificate(Integer.parseInt(completeEvent.value));
			mLegalTeacher = !LibUtils.isNullOrEmpty(completeEvent.value);
		} else if ("SELF_PROFILE".equals(completeEvent.type)){
			// An empty description is ignored, so this event cannot clear a description that was
			// filled in.
			if (LibUtils.notNullNorEmpty(completeEvent.value)){
				mTvCompleteIntroduce.setTextCenter("已填");
				mBasicInputInfo.getBasicInfo().setDescription(completeEvent.value);
			}
		} else if ("COMPLETE_UNIVERSITY".equals(completeEvent.type) || "ADD_NEW_UNIVERSITY".equals(completeEvent.type)) {
			// A newly added university is also stored under a key shared by all users.
			if ("ADD_NEW_UNIVERSITY".equals(completeEvent.type)){
				SPUtils.setString(SpKeyConstant.getAddNewUniversityKey(), completeEvent.value);
			}
			mBasicInputInfo.getBasicInfo().setCollege(completeEvent.value);
			mTvCompleteUniversity.setTextCenter(completeEvent.value);
			mLegalUniversity = !LibUtils.isNullOrEmpty(completeEvent.value);
		} else if ("COMPLETE_HIGH_SCHOOL".equals(completeEvent.type)){
			// The high school keeps both the id chosen on the search page and its display name.
			mBasicInputInfo.getBasicInfo().setHighSchool(completeEvent.id);
			mBasicInputInfo.getBasicInfo().setHighSchoolName(completeEvent.value);
			mTvHighSchool.setTextCenter(completeEvent.value);
		} else if ("COMPLETE_CAMPUS".equals(completeEvent.type)) {
			mBasicInputInfo.getBasicInfo().setCollegeArea(completeEvent.value);
			mTvCompleteCampus.setTextCenter(completeEvent.value);
		} else if ("COMPLETE_MAJOR".equals(completeEvent.type)) {
			mBasicInputInfo.getBasicInfo().setMajor(completeEvent.value);
			mTvCompleteMajor.setTextCenter(completeEvent.value);
			mLegalMajor = !LibUtils.isNullOrEmpty(completeEvent.value);
		} else if ("COMPLETE_HIGHT_SCORE".equals(completeEvent.type)) {
			mBasicInputInfo.getBasicInfo().setGaokaoScore(completeEvent.value);
			// The suffix is added even to an empty score, which then shows just "分".
			mTvCompleteHightScore.setTextCenter(completeEvent.value + "分");
		} else if ("COMPLETE_EDUCATION".equals(completeEvent.type)) {
			mBasicInputInfo.getBasicInfo().setDegree(completeEvent.value);
			mTvEducation.setTextCenter(completeEvent.value);
			mLegalEducation = !LibUtils.isNullOrEmpty(completeEvent.value);
		} else if ("COMPLETE_ENTRANCE_YEAR".equals(completeEvent.type)) {
			mBasicInputInfo.getBasicInfo().setInSchoolYear(completeEvent.value);
			mTvCompleteEntranceYear.setTextCenter(completeEvent.value + "年");
			mLegalEntranceYear = !LibUtils.isNullOrEmpty(completeEvent.value);
		} else if ("COMPLETE_EXPERIENCE".equals(completeEvent.type)) {
			mBasicInputInfo.getBasicInfo().setExperienceYear(completeEvent.value);
			mTvCompleteExperience.setTextCenter(completeEvent.value + "年");
		} else if ("COMPLETE_BRANCH".equals(completeEvent.type)) {
			mBasicInputInfo.getBasicInfo().setHighSchoolMajor(completeEvent.value);
			mTvCompleteBranch.setTextCenter(completeEvent.value);
		} else if ("COMPLETE_INVITER".equals(completeEvent.type)) {
			// The inviter goes only to preferences, never into BasicInfo.
			SPUtils.setString("COMPLETE_INVITER", completeEvent.value);
		}
		// Runs for every event, in every state and for unknown types too, so the per-user draft is
		// rewritten and the button re-checked each time.
		SPUtils.setString(Constants.ReviewActivity.getBasicInfoInputJsonData(mUsername), Utils.toJson(mBasicInputInfo));
		checkNextButtonStatu();
	}

	@Override
	protected ReviewOnePresenter initPresenter() {
		return new ReviewOnePresenter(this);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
		// The place dialog is the only picker that needs an explicit destroy.
		if (mChoosePlaceDialog != null){
			mChoosePlaceDialog.destroy();
		}
	}

	@Override
	public void saveBasicInfoSuc(Object o) {
		//提交成功，隐藏提示语并禁止编辑
		showToast("基础信息已提交");
		// State "1" makes canEdit false, so OnClick ignores rows from now on, although the right
		// icons stay until refreshDataViaState runs again.
		mState = "1";
		mTvFailInfo.setVisibility(View.GONE);
		mRlvRigisterNext.setVisibility(View.GONE);
		mRbCompleteMan.setClickable(false);
		mRbCompleteWorman.setClickable(false);

		//开启刷新
		trunOnSwipeRefreshLayoutRefresh();
		// Posts review events 0 and 1 for the host to handle.
		EventBus.getDefault().post(new ReviewEvent(0));
		EventBus.getDefault().post(new ReviewEvent(1));
	}

	@Override
	public void getInfoSuc(BasicInfo basicInfo) {
		// Server data goes through showView, so it follows the same display and flag rules as a
		// saved draft.
		mBasicInputInfo.setmBasicInfo(basicInfo);
		showView(mBasicInputInfo);
		hideLoadingProgress();
	}

	@Override
	public void showCommitLoadingView() {
		mRlvRigisterNext.setLoading(true);
	}

	@Override
	public void hideCommitLoadingView() {
		mRlvRigisterNext.setLoading(false);
	}

	@Override
	public void getBaseInfoClueSuc(BaseInfoClueBean bean) {
		// A null result changes nothing. Real name and college only set their flags, with no text
		// or draft value; the other found fields fill the view and the draft.
		if (bean != null){
			if(!LibUtils.isNullOrEmpty(bean.getRealName())){
				mLegalUserName = true;
			}
			if(!LibUtils.isNullOrEmpty(bean.getEmail())){
				mTvCompleteEmail.setTextCenter(bean.getEmail());
				mBasicInputInfo.getBasicInfo().setEmail(bean.getEmail());
				mLegalEmail = true;
			}
			if(!LibUtils.isNullOrEmpty(bean.getQq())){
				mTvCompleteQQ.setTextCenter(bean.getQq());
				mBasicInputInfo.getBasicInfo().setQq(bean.getQq());
				mLegalQQ = true;
			}
			if(!LibUtils.isNullOrEmpty(bean.getCollege())){
				mLegalUniversity = true;
			}
			if(!LibUtils.isNullOrEmpty(bean.getDegree())){
				mTvEducation.setTextCenter(bean.getDegree());
				mBasicInputInfo.getBasicInfo().setDegree(bean.getDegree());
				mLegalEducation = true;
			}
			if(!LibUtils.isNullOrEmpty(bean.getInSchoolYear())){
				mTvCompleteEntranceYear.setTextCenter(bean.getInSchoolYear() + "年");
				mBasicInputInfo.getBasicInfo().setInSchoolYear(String.valueOf(bean.getInSchoolYear()));
				mLegalEntranceYear = true;
			}
			if(!LibUtils.isNullOrEmpty(bean.getMajor())){
				mTvCompleteMajor.setTextCenter(bean.getMajor());
				mBasicInputInfo.getBasicInfo().setMajor(bean.getMajor());
				mLegalMajor = true;
			}
			if(!LibUtils.isNullOrEmpty(bean.getDescription())){
				mBasicInputInfo.getBasicInfo().setDescription(bean.getDescription());
				mTvCompleteIntroduce.setTextCenter("已填");
			}
			//教师资格证
			if (bean.getTeacherCertificate() == 1){
				mRgTeacherCertificationCenter.check(R.id.rb_tv_teacher_certification_yes);
				mBasicInputInfo.getBasicInfo().setTeacherCertificate(bean.getTeacherCertificate());
				mLegalTeacher = true;
			} else {
				mRgTeacherCertificationCenter.check(R.id.rb_tv_teacher_certification_no);
				mBasicInputInfo.getBasicInfo().setTeacherCertificate(bean.getTeacherCertificate());
				mLegalTeacher = true;
			}

			//存储学段和上课科目
			mBasicInputInfo.getBasicInfo().setKeyStage(bean.getKeyStage());
			mBasicInputInfo.getBasicInfo().setSubject(bean.getSubject());
			EventBus.getDefault().post(new BaseInfoClueEvent(bean.getKeyStage(), bean.getSubject()));
			//检查下一步完成按钮的状态，所有字段都填了，可以点击，反之不能点击
			checkNextButtonStatu();
		}
	}

	@Override
	protected boolean needInitOutView() {
		return false;
	}

	@Override
	public void hideLoadingProgress() {
		super.hideLoadingProgress();
		// The null check covers calls made before the views are bound or after they are gone.
		if (mSrlReviewActivity != null) {
			mSrlReviewActivity.setRefreshing(false);
		}
	}

	@Override
	public void onRefresh() {
		// Refresh does not fetch directly; it posts review event 1 for the host to handle.
		EventBus.getDefault().post(new ReviewEvent(1));
	}

	//生源地
	private void initPlacePicker() {
		mChoosePlaceDialog = new ChoosePlaceDialog(getContext(), new PlacePicker.OnTimePickerClickListener() {
			@Override
			public void positive(String address, int provinceId, int cityId, String districtId) {
				// Ids are stored as strings; the shown text and origin flag are reset until the
				// background lookup resolves the new names, and the draft is saved right away with
				// the ids.
				mBasicInputInfo.getBasicInfo().setProvince(String.valueOf(provinceId));
				mBasicInputInfo.getBasicInfo().setCity(String.valueOf(cityId));
				mBasicInputInfo.getBasicInfo().setTown(districtId);
				mTvCompletePlace.setTextCenter("");
				mLegalOrigin = false;
				EventBus.getDefault().post(new ReviewOneGetDataEvent(2, mBasicInputInfo));
				checkNextButtonStatu();
				SPUtils.setString(Constants.ReviewActivity.getBasicInfoInputJsonData(mUsername), Utils.toJson(mBasicInputInfo));
				mChoosePlaceDialog.dismiss();
			}

			@Override
			public void passive() {
				mChoosePlaceDialog.dismiss();
			}
		});
	}

	//分科选择器
	private void initBranchPicker(){
		// Six fixed options; the chosen label itself is stored as the branch.
		mBranchList.add("文科");
		mBranchList.add("理科");
		mBranchList.add("外语");
		mBranchList.add("艺术");
		mBranchList.add("体育");
		mBranchList.add("其他");
		mBranchPicker = new SinglePickerDialog(getContext(), mBranchList, new SinglePicker.OnPickerClickListener() {
			@Override
			public void positive(int selectedPosition) {
				EventBus.getDefault().post(new CompleteEvent("COMPLETE_BRANCH", mBranchList.get(selectedPosition)));
				mBranchPicker.dismiss();
			}

			@Override
			public void passive() {
				mBranchPicker.dismiss();
			}
		});
		mBranchPicker.setTitle("分科");
	}

	//家教经验选择器
	private void initExperiencePicker(){
		// With mMinExperience 0 this gives "0" to "10"; the chosen value is shown with the suffix
		// "年".
		for (int i = mMinExperience; i <= 10; i++) { //最大十年
			mExperienceList.add(String.valueOf(i));
		}
		mExperiencePicker = new SinglePickerDialog(getContext(), mExperienceList, new SinglePicker.OnPickerClickListener() {
			@Override
			public void positive(int selectedPosition) {
				EventBus.getDefault().post(new CompleteEvent("COMPLETE_EXPERIENCE", mExperienceList.get(selectedPosition)));
				mExperiencePicker.dismiss();
			}

			@Override
			public void passive() {
				mExperiencePicker.dismiss();
			}
		});
		mExperiencePicker.setTitle("家教经验（年）");
	}

	//入学年份选择器
	private void initEntrancePicker(){
		int currentYear = Calendar.getInstance().get(Calendar.YEAR);
		// Newest year first: for current year Y the list runs Y, Y-1, down to 1989, which is
		// Y-1988 entries.
		for (int i = 0; i <= (currentYear - 1989); i++) { //从1989 到本年
			mEntranceYearList.add(String.valueOf(currentYear-i));
		}
		mEntranceYearPicker = new SinglePickerDialog(getContext(), mEntranceYearList, new SinglePicker.OnPickerClickListener() {
			@Override
			public void positive(int selectedPosition) {
				EventBus.getDefault().post(new CompleteEvent("COMPLETE_ENTRANCE_YEAR", mEntranceYearList.get(selectedPosition)));
				mEntranceYearPicker.dismiss();
			}

			@Override
			public void passive() {
				mEntranceYearPicker.dismiss();
			}
		});
		mEntranceYearPicker.setTitle("入学年份");
	}

	//学历选择器
	private void initEducationPicker(){
		// Three fixed degree labels; the chosen label is stored as the degree.
		mEducationList.add("本科");
		mEducationList.add("硕士");
		mEducationList.add("博士");
		mEducationPicker = new SinglePickerDialog(getContext(), mEducationList, new SinglePicker.OnPickerClickListener() {
			@Override
			public void positive(int selectedPosition) {
				EventBus.getDefault().post(new CompleteEvent("COMPLETE_EDUCATION", mEducationList.get(selectedPosition)));
				mEducationPicker.dismiss();
			}

			@Override
			public void passive() {
				mEducationPicker.dismiss();
			}
		});
		mEducationPicker.setTitle("当前学历");
	}

	private void trunOnSwipeRefreshLayoutRefresh() {
		// Only enables pull-to-refresh and does not start the spinner; it is posted to the view's
		// queue so it runs on the UI thread.
		mSrlReviewActivity.post(new Runnable() {
			@Override
			public void run() {
				mSrlReviewActivity.setEnabled(true);
			}
		});
	}
}
