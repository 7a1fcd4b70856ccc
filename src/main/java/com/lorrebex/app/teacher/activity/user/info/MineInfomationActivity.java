/*
 * Shows a teacher's profile screen as collapsible sections: basic details, tutoring subjects,
 * showcase items, tags and account security. After the first layout and on each pull-to-refresh,
 * getData sends a batch of presenter requests. Each result comes back through a contract callback
 * that fills rows and sets mLegal* flags. Those flags drive the completeness percentage in
 * checkAndChangeProgress and gate the real-name step. EventBus carries edits back from the editor
 * screens and resolves hometown codes against a bundled city.json on a background thread.
 * Registration happens in onCreate and is undone in onDestroy.
 */
package com.lorrebex.app.teacher.activity.user.info;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorrebex.app.teacher.R;
import com.lorrebex.app.teacher.adapter.user.info.CoachSubjectAdapter;
import com.lorrebex.app.teacher.adapter.user.info.MyTagsFirstAdapter;
import com.lorrebex.app.teacher.base.BaseActivity;
import com.lorrebex.app.teacher.base.mvp.BaseMvpActivity;
import com.lorrebex.app.teacher.bean.teacher.BasicInfo;
import com.lorrebex.app.teacher.bean.teacher.BasicInfoInputState;
import com.lorrebex.app.teacher.bean.teacher.BasicInputInfo;
import com.lorrebex.app.teacher.bean.teacher.City;
import com.lorrebex.app.teacher.bean.teacher.Province;
import com.lorrebex.app.teacher.bean.user.info.FeatureInfo;
import com.lorrebex.app.teacher.bean.user.info.MyTagListBean;
import com.lorrebex.app.teacher.bean.user.info.MyTagsBean;
import com.lorrebex.app.teacher.bean.user.info.PersonalSkills;
import com.lorrebex.app.teacher.bean.user.info.SimpleBeanNameAndId;
import com.lorrebex.app.teacher.constant.Constants;
import com.lorrebex.app.teacher.eventbus.teacher.ReviewInfoEvent;
import com.lorrebex.app.teacher.eventbus.teacher.ReviewOneGetDataEvent;
import com.lorrebex.app.teacher.eventbus.user.info.FeatureEvent;
import com.lorrebex.app.teacher.eventbus.user.info.RefreshInfoEvent;
import com.lorrebex.app.teacher.eventbus.user.info.SpecialSkillEvent;
import com.lorrebex.app.teacher.mvp.contract.user.info.MineInfomationConstract;
import com.lorrebex.app.teacher.mvp.presenter.user.info.MineInformationPresenter;
import com.lorrebex.app.teacher.utils.SPUtils;
import com.lorrebex.app.teacher.utils.SpKeyConstant;
import com.lorrebex.app.teacher.utils.Utils;
import com.lorrebex.app.teacher.widget.FdjBasicInfoTextView;
import com.lorrebex.app.teacher.widget.SwipeRefreshLayoutEx;
import com.lorrebex.fudaojunlib.utils.LibUtils;
import com.lorrebex.fudaojunlib.utils.TimeUtils;
import com.lorrebex.fudaojunlib.utils.ViewUtils;
import com.lorrebex.fudaojunlib.widget.FdjLine;
import com.google.gson.reflect.TypeToken;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * MVP view for the profile screen. The presenter calls back into the *Suc methods, and this class
 * is also the refresh listener of its own swipe layout.
 */
public class MineInfomationActivity extends BaseMvpActivity<MineInformationPresenter> implements
        MineInfomationConstract.View, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Root view handed to the base class through initOutView.
     */
    @BindView(R.id.rl_out_view)
    RelativeLayout mOutView;
    @BindView(R.id.srl_mine_info)
    SwipeRefreshLayoutEx mSrlMineInfo;
    /**
     * Filled with the teacher id read from SharedPreferences, not with a field of BasicInfo.
     */
    @BindView(R.id.tv_complete_crm_id)
    FdjBasicInfoTextView mTvCompleteCrmID;
    @BindView(R.id.tv_mine_university)
    FdjBasicInfoTextView mTvMineBasicInfoUniversity;
    @BindView(R.id.tv_mine_enrollmen_year)
    FdjBasicInfoTextView mTvMineEnrollmenYear;
    @BindView(R.id.tv_mine_current_record)
    FdjBasicInfoTextView mTvMineCurrentRecord;
    @BindView(R.id.tv_mine_campus)
    FdjBasicInfoTextView mTvMineCampus;
    @BindView(R.id.tv_mine_major)
    FdjBasicInfoTextView mTvMineMajor;
    @BindView(R.id.tv_mine_tutor_experience)
    FdjBasicInfoTextView mTvMineTutorExperience;
    @BindView(R.id.tv_mine_origin)
    FdjBasicInfoTextView mTvMineOrigin;
    @BindView(R.id.tv_mine_senior_high_shcool)
    FdjBasicInfoTextView mTvMineSeniorHighShcool;
    @BindView(R.id.tv_mine_branch)
    FdjBasicInfoTextView mTvMineBranch;
    @BindView(R.id.tv_mine_email)
    FdjBasicInfoTextView mTvMineEmail;
    @BindView(R.id.tv_mine_qq)
    FdjBasicInfoTextView mTvMineQq;
    /**
     * Header of the account-security section. It also shows the fixed 100% text that sdjustState
     * writes for states 1 to 4.
     */
    @BindView(R.id.tv_account_security)
    FdjBasicInfoTextView mTvAccountSecurity;
    @BindView(R.id.tv_mine_account_securityreal_name_auth)
    FdjBasicInfoTextView mTvMineRealNameAuth;
    @BindView(R.id.tv_basic_info)
    FdjBasicInfoTextView mTvBasicInfo;
    @BindView(R.id.tv_teaching_info)
    FdjBasicInfoTextView mTvTeachingInfo;
    @BindView(R.id.tv_style_show)
    FdjBasicInfoTextView mTvStyleShow;
    @BindView(R.id.tv_empty)
    TextView mTvEmpty;
    /**
     * Shown together with mTvEmpty when the tags section is open and noTags is true. Clicking it
     * opens the tag editor with no type preselected.
     */
    @BindView(R.id.tv_add_tags)
    TextView mTvAddTags;
    @BindView(R.id.tv_mine_style_show_contest_winners)
    FdjBasicInfoTextView mTvMineStyleShowContestWinners;

    /**
     * List of tutoring subjects fed by getInfoSuc. It is expanded and collapsed by the
     * teaching-info header.
     */
    @BindView(R.id.rv_coach_subject)
    RecyclerView mRvCoachSubject;
    /**
     * Bottom dividers under the section headers: 1 teaching, 2 basic info, 3 showcase, 4 account
     * security, 5 tags. Each one is toggled with its section.
     */
    @BindView(R.id.line_bottom_1)
    FdjLine mLineBottom1;
    @BindView(R.id.line_bottom_2)
    FdjLine mLineBottom2;
    @BindView(R.id.line_bottom_3)
    FdjLine mLineBottom3;
    @BindView(R.id.line_bottom_4)
    FdjLine mLineBottom4;
    @BindView(R.id.line_bottom_5)
    FdjLine mLineBottom5;
    /**
     * Dividers between the rows inside a section. They are shown and hidden in pairs with the row
     * above them by the show/hide helpers.
     */
    @BindView(R.id.line1)
    FdjLine mLine1;
    @BindView(R.id.line2)
    FdjLine mLine2;
    @BindView(R.id.line3)
    FdjLine mLine3;
    @BindView(R.id.line4)
    FdjLine mLine4;
    @BindView(R.id.line5)
    FdjLine mLine5;
    @BindView(R.id.line6)
    FdjLine mLine6;
    @BindView(R.id.line7)
    FdjLine mLine7;
    @BindView(R.id.line8)
    FdjLine mLine8;
    @BindView(R.id.line9)
    FdjLine mLine9;
    @BindView(R.id.line10)
    FdjLine mLine10;
    @BindView(R.id.line11)
    FdjLine mLine11;
    @BindView(R.id.line12)
    FdjLine mLine12;
    @BindView(R.id.line13)
    FdjLine mLine13;
    @BindView(R.id.line14)
    FdjLine mLine14;
    @BindView(R.id.line15)
    FdjLine mLine15;
    @BindView(R.id.line16)
    FdjLine mLine16;
    @BindView(R.id.line17)
    FdjLine mLine17;

    @BindView(R.id.tv_mine_style_show_performance_advantage)
    FdjBasicInfoTextView mTvMineStyleShowPerformanceAdvantage;
    @BindView(R.id.tv_mine_personal_honor)
    FdjBasicInfoTextView mTvMinePersonalHonor;
    @BindView(R.id.tv_mine_community_honor)
    FdjBasicInfoTextView mTvMineCommunityHonor;
    @BindView(R.id.tv_mine_other_skills)
    FdjBasicInfoTextView mTvMineOtherSkills;
    @BindView(R.id.tv_mine_style_show_introduce)
    FdjBasicInfoTextView mTvMineStyleShowIntroduce;
    @BindView(R.id.tv_complete_info)
    FdjBasicInfoTextView mTvCompleteInfo;
    @BindView(R.id.tv_tags)
    FdjBasicInfoTextView mTvTags;
    /**
     * Grouped tag list driven by myTagsFirstAdapter. While the section is open it is visible only
     * when noTags is false.
     */
    @BindView(R.id.rv_tags)
    RecyclerView mRvTags;
    @BindView(R.id.tv_mine_successful_case)
    FdjBasicInfoTextView mTvMineSuccessfulCase;

    /**
     * Scroll container that MyHandler scrolls after the tags section opens.
     */
    @BindView(R.id.sv_content)
    NestedScrollView mSvContent;


    @BindView(R.id.tv_complete_gender)
    FdjBasicInfoTextView mTvCompleteGender;
    /**
     * Bound to the tv_basic_info_enrollment_year view, but getInfoSuc fills it with gaokaoScore
     * plus a suffix.
     */
    @BindView(R.id.tv_basic_info_enrollment_year)
    FdjBasicInfoTextView mTvCompleteHightScore;
    @BindView(R.id.tv_exclusive_educational)
    FdjBasicInfoTextView mTvExclusiveEducational;
    @BindView(R.id.tv_pingk_educational)
    FdjBasicInfoTextView mTvPingkEducational;
    @BindView(R.id.tv_teacher_level)
    FdjBasicInfoTextView mTvTeacherLevel;
    @BindView(R.id.tv_teacher_intime)
    FdjBasicInfoTextView mTvTeacherInTime;



    /**
     * Province, city and district tree parsed from city.json by the async ReviewOneGetDataEvent
     * handler. It starts empty, and an empty list makes the handler load the file before it
     * resolves a hometown.
     */
    public List<Province> mProvinceList = new ArrayList<>();

    /**
     * Real name from the latest BasicInfo. It is passed to the tag editor; it is null until
     * getInfoSuc has run.
     */
    private String teacherName;
    private CoachSubjectAdapter mAdapter;
    /**
     * Formats passTime, a millisecond timestamp, as year-month-day for the join-time row.
     */
    private SimpleDateFormat ymdFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Tells showTags and hideTags whether to toggle the empty hint and add button or the tag list.
     * It starts true, so opening the section before any tags arrive shows the empty hint.
     */
    private boolean noTags = true;
    /**
     * The tags section starts folded. getTagsSuc changes visibility only while the section is
     * unfolded, so a reload never opens a folded section.
     */
    private boolean isFold = true;

    /**
     * Posts the delayed scroll after the tags section opens. MyHandler holds the activity weakly.
     */
    private final MyHandler myHandler = new MyHandler(this);

    @Override
    protected MineInformationPresenter initPresenter() {
        return new MineInformationPresenter(this);
    }

    /**
     * Reads the optional "GOTO" extra into mFromActivity. onKeyDown compares it with this class's
     * name, and the top-bar back case forwards it in ReviewInfoEvent.
     */
    @Override
    public void initView() {
        Bundle bundle = getBundle();
        if (bundle != null){
            if (bundle.containsKey("GOTO")){
                mFromActivity = bundle.getString("GOTO");
            }
        }
    }

    @Override
    public void initTitleBar() {
        initTopbarWithBackBtn("我的信息");
    }

    /**
     * On the back key, posts a ReviewInfoEvent with the id-card and salary flags, but only when
     * the caller passed this class's own name as GOTO. The key is then handled as usual by super,
     * so the screen still closes.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK){
            if (MineInfomationActivity.class.getName().equals(mFromActivity)){
                EventBus.getDefault().post(new ReviewInfoEvent(mFromActivity, mLegalUploadIdcard, mLegalSalaryAccount));
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration is paired with the unregister in onDestroy. Every @Subscribe method in this
        // class receives events only between the two calls.
        EventBus.getDefault().register(this);
    }

    @Override
    public void bindEvent() {
        mSrlMineInfo.setOnRefreshListener(this);
        // Both recycler views sit inside the NestedScrollView. Their layout managers refuse
        // vertical scrolling, so the outer view does all the scrolling and the lists are laid out
        // at full height.
        mRvCoachSubject.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mAdapter = new CoachSubjectAdapter(R.layout.adapter_coach_subject);
        mRvCoachSubject.setAdapter(mAdapter);
        mRvTags.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL,false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // The adapter is handed realTagsBeanList here. getTagsSuc later refills that list in place
        // and calls notifyDataSetChanged on this adapter.
        myTagsFirstAdapter = new MyTagsFirstAdapter(mContext);
        myTagsFirstAdapter.update(realTagsBeanList);
        mRvTags.setAdapter(myTagsFirstAdapter);
        // The edit icon on a group row opens the tag editor. It passes the group's type id from
        // realTagsBeanList, teacherId, teacherName and the whole flat myTagListBeans list as
        // parcelables. teacherId is still 0 if no positive id has been read from
        // SharedPreferences.
        myTagsFirstAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    case R.id.iv_edit:
                        Intent intent=new Intent(mContext,TagsEditActivtity.class);
                        Bundle bundle=new Bundle();
                        bundle.putInt("typeId",realTagsBeanList.get(position).getId());
                        bundle.putInt("teacherId",teacherId);
                        bundle.putString("teacherName",teacherName);
                        bundle.putParcelableArrayList("list", (ArrayList<? extends Parcelable>) myTagListBeans);
                        intent.putExtras(bundle);
                        startActivity(intent);
                        overridePendingTransition(R.anim.slide_in_from_bottom, R.anim.slide_out_none);
                        break;
                     default:break;
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected View initOutView() {
        return mOutView;
    }

    /**
     * Returns early when the swipe layout is not bound. Posting to the view defers the spinner and
     * the requests until after the current setup returns, on the main thread's queue.
     */
    @Override
    public void initialize() {
        if (null == mSrlMineInfo){
            return;
        }
        mSrlMineInfo.post(new Runnable() {
            @Override
            public void run() {
                showLoadingProgress();
                getData();
            }
        });
        // Configures the empty state used by showEmpty when getInfoSuc receives null. The button
        // is set to invisible, so the empty page offers no retry.
        getMultiStateViewController().setEmptyTvText("没有任何信息哦~");
        getMultiStateViewController().setEmptyImageView(R.mipmap.default_icon_notice);
        getMultiStateViewController().setEmptyBtnVisible(View.INVISIBLE);
    }

    /**
     * Sends nine independent requests. The five getMoreInfo calls each return through
     * getMoreInfoSuc, which tells them apart by the category of the first item. The category
     * strings match the INPUT_TYPE values that onViewClicked sends to FeatureActivity and the
     * FeatureEvent types.
     */
    private void getData() {
        mPresenter.getUserInformation();
        mPresenter.getBasicInfoSpecial();
        mPresenter.getMoreInfo("1");
        mPresenter.getMoreInfo("2");
        mPresenter.getMoreInfo("3");
        mPresenter.getMoreInfo("4");
        mPresenter.getMoreInfo("6");
        mPresenter.getTags();
        mPresenter.getTraceInfo();
    }

    /**
     * The error and no-network retry buttons repeat only the basic-info request, not the whole
     * getData batch.
     */
    @Override
    protected void onClickErrorViewBtn() {
        super.onClickErrorViewBtn();
        mPresenter.getUserInformation();
    }

    @Override
    protected void onClickNoNetViewBtn() {
        super.onClickNoNetViewBtn();
        mPresenter.getUserInformation();
    }

    /**
     * Fills the basic rows from one BasicInfo. setTextFdjBasicInfo skips null or empty values, so
     * those rows keep their previous text. A null BasicInfo switches the page to the empty state
     * instead.
     */
    @Override
    public void getInfoSuc(BasicInfo basicInfo) {
       if (basicInfo != null){
           setTextFdjBasicInfo(basicInfo.realName,mTvCompleteInfo);//设置名字
           teacherName = basicInfo.realName;
           // The id comes from SharedPreferences with a default of 0. For example, a stored 0
           // shows the placeholder and leaves teacherId at its previous value, which is 0 on first
           // load.
           int teacherIdFromSP = SPUtils.getInt(SpKeyConstant.getTeacherIdSpKey(), 0);
           String teacherTextId = (teacherIdFromSP > 0) ? String.valueOf(teacherIdFromSP) : "暂无";
           if (teacherIdFromSP > 0) teacherId = teacherIdFromSP;
           setTextFdjBasicInfo(teacherTextId,  mTvCompleteCrmID);//设置id
           setTextFdjBasicInfo(basicInfo.email,mTvMineEmail);//设置邮箱
           setTextFdjBasicInfo(basicInfo.getQq(),mTvMineQq);//设置QQ
           setTextFdjBasicInfo(getGeder(basicInfo.gender),mTvCompleteGender);//设置性别
           setTextFdjBasicInfo(Constants.getLevel(basicInfo.getLevel()),mTvTeacherLevel);//设置级别
           // An empty passTime shows the placeholder. Otherwise the string is parsed as epoch
           // milliseconds, so a value such as "1500000000000" becomes a yyyy-MM-dd date;
           // non-numeric text would throw NumberFormatException here.
           setTextFdjBasicInfo((LibUtils.isNullOrEmpty(basicInfo.getPassTime()) ? "暂无" : ymdFormat.format(new Date(Long.parseLong(basicInfo.getPassTime())))), mTvTeacherInTime);
           // With a supervisor name, the row shows the name followed by the QQ number in
           // full-width parentheses. Without a name it shows the placeholder, even when a QQ
           // number exists.
           setTextFdjBasicInfo(LibUtils.notNullNorEmpty(basicInfo.getSupervisorName()) ? basicInfo.getSupervisorName() + "（qq:" + basicInfo.getSupervisorQq() + "）" : "暂无", mTvExclusiveEducational);

           // Second supervisor row. With a QQ number the text is name plus number; without one it
           // is name plus the placeholder number. In both cases a missing name gives just the
           // placeholder.
           if (LibUtils.notNullNorEmpty(basicInfo.getPinKongSupervisorQq()))
               setTextFdjBasicInfo(LibUtils.notNullNorEmpty(basicInfo.getPinKongSupervisorName()) ? basicInfo.getPinKongSupervisorName() + "（qq:" + basicInfo.getPinKongSupervisorQq() + "）" : "暂无", mTvPingkEducational);
           else
               setTextFdjBasicInfo(LibUtils.notNullNorEmpty(basicInfo.getPinKongSupervisorName()) ? basicInfo.getPinKongSupervisorName() + "（qq: 暂无）" : "暂无", mTvPingkEducational);

           // A null subject list leaves the adapter's previous rows in place rather than clearing
           // them.
           if (basicInfo.getTutoringSubject() !=null ) mAdapter.refreshDatas(basicInfo.getTutoringSubject());
           setTextFdjBasicInfo(basicInfo.college,mTvMineBasicInfoUniversity);//设置所读大学
           // The year suffix makes the string non-empty, so this row is written on every call.
           setTextFdjBasicInfo(basicInfo.inSchoolYear+"年",mTvMineEnrollmenYear);//设置年级
           setTextFdjBasicInfo(basicInfo.degree,mTvMineCurrentRecord);
           // Empty campus, experience, high-school and score fields are set explicitly to the
           // placeholder in translucent gray. This overwrites text left from an earlier load,
           // which setTextFdjBasicInfo alone would keep.
           if (LibUtils.isNullOrEmpty(basicInfo.collegeArea)){
               mTvMineCampus.setTextCenter("暂无");
               mTvMineCampus.setTextCenterColor(R.color.default_color_9_translucent);
           }else {
               setTextFdjBasicInfo(basicInfo.collegeArea,mTvMineCampus);//设置校区
           }
           setTextFdjBasicInfo(basicInfo.major,mTvMineMajor);//设置专业
           if (LibUtils.isNullOrEmpty(basicInfo.experienceYear)){
               mTvMineTutorExperience.setTextCenter("暂无");
               mTvMineTutorExperience.setTextCenterColor(R.color.default_color_9_translucent);
           }else {
               setTextFdjBasicInfo(basicInfo.experienceYear+"年",mTvMineTutorExperience);//设置辅导经验
           }
           // The hometown row is filled only when province, city and town codes are all present.
           // The event goes to this activity's async handler with type 2, which turns the codes
           // into names.
           if (LibUtils.notNullNorEmpty(basicInfo.getProvince()) && LibUtils.notNullNorEmpty(basicInfo.getCity()) && LibUtils.notNullNorEmpty(basicInfo.getTown())) {
               ReviewOneGetDataEvent reviewOneGetDataEvent = new ReviewOneGetDataEvent(2);
               reviewOneGetDataEvent.setBasicInfo(basicInfo);
               EventBus.getDefault().post(reviewOneGetDataEvent);
           }
           if (LibUtils.isNullOrEmpty(basicInfo.highSchoolName)){
               mTvMineSeniorHighShcool.setTextCenter("暂无");
               mTvMineSeniorHighShcool.setTextCenterColor(R.color.default_color_9_translucent);
           }else {
               setTextFdjBasicInfo(basicInfo.highSchoolName,mTvMineSeniorHighShcool);
           }
           if (LibUtils.isNullOrEmpty(basicInfo.highSchoolMajor)){
               mTvMineBranch.setTextCenter("暂无");
               mTvMineBranch.setTextCenterColor(R.color.default_color_9_translucent);
           }else {
               setTextFdjBasicInfo(basicInfo.highSchoolMajor,mTvMineBranch);
           }
           if (LibUtils.isNullOrEmpty(basicInfo.gaokaoScore)){
               mTvCompleteHightScore.setTextCenter("暂无");
               mTvCompleteHightScore.setTextCenterColor(R.color.default_color_9_translucent);
           }else {
               setTextFdjBasicInfo(basicInfo.gaokaoScore+"分",mTvCompleteHightScore);
           }

           // Keeps the raw score string; it is read by no other shown method.
           mGaokaoScore = basicInfo.gaokaoScore;

           showContent();
       }else {
           showEmpty();
       }
    }

    /**
     * Receives one showcase category per call and picks the list, flag and row from the category
     * of element 0. The received list object is stored and later mutated by the FeatureEvent
     * handler. The flag is set and the percentage recomputed before the row text is updated.
     */
    @Override
    public void getMoreInfoSuc(List<FeatureInfo> featureInfos) {
        if (featureInfos != null) {
            if ("1".equals(featureInfos.get(0).getCategory())){//实力优势
                mScores = featureInfos;
                mLegalAdvantage = true;
                checkAndChangeProgress();
                if (featureInfos.size() > 0){
                    mTvMineStyleShowPerformanceAdvantage.setTextCenter("已填");
                    mTvMineStyleShowPerformanceAdvantage.setTextCenterColor(R.color.default_color_6);
                }else {
                    mTvMineStyleShowPerformanceAdvantage.setTextCenter("未填");
                    mTvMineStyleShowPerformanceAdvantage.setTextCenterColor(R.color.mainRed);
                }
            }else if ("2".equals(featureInfos.get(0).getCategory())) {//竞赛获奖
                mComptetions = featureInfos;
                mLegalComptetion = true;
                checkAndChangeProgress();

                if (featureInfos.size() > 0){
                    mTvMineStyleShowContestWinners.setTextCenter("已填");
                    mTvMineStyleShowContestWinners.setTextCenterColor(R.color.default_color_6);
                }else {
                    mTvMineStyleShowContestWinners.setTextCenter("未填");
                    mTvMineStyleShowContestWinners.setTextCenterColor(R.color.mainRed);
                }
            }else if ("3".equals(featureInfos.get(0).getCategory())){//个人荣誉
                mPersonalHonors = featureInfos;
                mLegalPersonalHonor = true;
                checkAndChangeProgress();
                if (featureInfos.size() > 0){
                    mTvMinePersonalHonor.setTextCenter("已填");
                    mTvMinePersonalHonor.setTextCenterColor(R.color.default_color_6);
                }else {
                    mTvMinePersonalHonor.setTextCenter("未填");
                    mTvMinePersonalHonor.setTextCenterColor(R.color.mainRed);
                }
            }else if ("4".equals(featureInfos.get(0).getCategory())){//集体荣誉
                mCommunityHonors = featureInfos;
                mLegalCommunityHonor = true;
                checkAndChangeProgress();
                if (featureInfos.size() > 0){
                    mTvMineCommunityHonor.setTextCenter("已填");
                    mTvMineCommunityHonor.setTextCenterColor(R.color.default_color_6);
                }else {
                    mTvMineCommunityHonor.setTextCenter("未填");
                    mTvMineCommunityHonor.setTextCenterColor(R.color.mainRed);
                }
            }else if ("6".equals(featureInfos.get(0).getCategory())){//辅导效果
                mTeachingEffects = featureInfos;
                mLegalTeachingEffect = true;
                checkAndChangeProgress();
                if (featureInfos.size() > 0){
                    mTvMineSuccessfulCase.setTextCenter("已填");
                    mTvMineSuccessfulCase.setTextCenterColor(R.color.default_color_6);
                }else {
                    mTvMineSuccessfulCase.setTextCenter("未填");
                    mTvMineSuccessfulCase.setTextCenterColor(R.color.mainRed);
                }
            }
        }
    }

    @Override
    public void getTraceInfoSuc(BasicInfoInputState state) {
        // The raw state string is kept so the real-name click can pass it to CheckIdCardActivity.
        // It is then parsed to an int, and non-numeric text would throw NumberFormatException.
        mIdCardState = state.getIdCardState();
        sdjustState(Integer.parseInt(mIdCardState));
    }

    /**
     * Maps the id-card state to a label and colour. States 0 and 3 clear mLegalUploadIdcard; 1, 2
     * and 4 set it. States 1 to 4 also set the account-security header text. Any other number
     * changes nothing. For example, "3" gives the red failure label, the flag false and the header
     * set.
     */
    private void sdjustState(int status) {
        switch (status){
            case 0:
                mLegalUploadIdcard = false;
                mTvMineRealNameAuth.setTextCenter("未认证");
                mTvMineRealNameAuth.setTextCenterColor(R.color.red);
                break;
            case 1:
                mLegalUploadIdcard = true;
                mTvMineRealNameAuth.setTextCenter("审核中");
                mTvMineRealNameAuth.setTextCenterColor(R.color.default_color_6);
                setAccountSecurityStatus();
                break;
            case 2:
                mLegalUploadIdcard = true;
                mTvMineRealNameAuth.setTextCenter("审核中");
                mTvMineRealNameAuth.setTextCenterColor(R.color.default_color_6);
                setAccountSecurityStatus();
                break;
            case 3:
                mLegalUploadIdcard = false;
                mTvMineRealNameAuth.setTextCenter("审核失败");
                mTvMineRealNameAuth.setTextCenterColor(R.color.red);
                setAccountSecurityStatus();
                break;
            case 4:
                mLegalUploadIdcard = true;
                mTvMineRealNameAuth.setTextCenter("已通过");
                mTvMineRealNameAuth.setTextCenterColor(R.color.default_color_6);
                setAccountSecurityStatus();
                break;
        }
    }

    /**
     * Writes a fixed 100% completeness text in blue on the account-security header. No count is
     * computed here.
     */
    private void setAccountSecurityStatus() {
        mTvAccountSecurity.setTextCenter("资料完整度100%");
        mTvAccountSecurity.setTextCenterColor(R.color.blue);
    }

    /**
     * Marks the introduction row filled when a description exists, and the other-skills row when
     * any of languages, special subjects or specialties is non-empty. Empty fields leave the
     * earlier flags and rows as they were. mLegalPersonalProfile is not one of the six flags
     * counted by checkAndChangeProgress.
     */
    @Override
    public void getBasicInfoSpecialSuc(PersonalSkills skills) {
       if (skills != null){
           if (!LibUtils.isNullOrEmpty(skills.getDescription())){
               mDescription = skills.getDescription();
               mLegalPersonalProfile = true;
               checkAndChangeProgress();
               mTvMineStyleShowIntroduce.setTextCenter("已填");
               mTvMineStyleShowIntroduce.setTextCenterColor(R.color.default_color_6);
           }
           if (!LibUtils.isNullOrEmpty(skills.getLanguages())
                   || !LibUtils.isNullOrEmpty(skills.getSpecialSubjects())
                   || !LibUtils.isNullOrEmpty(skills.getSpecialties())){
               mTvMineOtherSkills.setTextCenterColor(R.color.default_color_6);
               mTvMineOtherSkills.setTextCenter("已填");
               mLegalSpecialSkills = true;
               checkAndChangeProgress();
           }
       }
    }

    /**
     * A non-empty result rebuilds both the grouped list for the adapter and the flat list passed
     * to the editor. A null or empty result only sets noTags. The old list contents stay, but
     * while the section is open the list is hidden in favour of the empty hint.
     */
    @Override
    public void getTagsSuc(List<MyTagListBean> list) {
        if (list != null && list.size() > 0) {
            noTags = false;
            if (!isFold){
                mRvTags.setVisibility(View.VISIBLE);
                mTvEmpty.setVisibility(View.GONE);
                mTvAddTags.setVisibility(View.GONE);
            }
            realTagsBeanList.clear();
            realTagsBeanList.addAll(solveTagList(list));
            myTagListBeans.clear();
            myTagListBeans.addAll(list);
            myTagsFirstAdapter.notifyDataSetChanged();
        }else {
            noTags = true;
            if (!isFold){
                mRvTags.setVisibility(View.GONE);
                mTvEmpty.setVisibility(View.VISIBLE);
                mTvAddTags.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Groups flat tag entries by tagTypeId into one parent bean per type, in order of first
     * appearance. Parent ids are type ids and child ids are tag ids. For example, (type 5 "A", tag
     * 11), (type 5, tag 12), (type 7 "B", tag 13) gives parent 5 with children 11 and 12, then
     * parent 7 with child 13.
     */
    private List<MyTagsBean> solveTagList(List<MyTagListBean> list) {
        List<MyTagsBean> myTagsBeans = new ArrayList<>();
        for (MyTagListBean bean:list){
            boolean isExist = false;
            int index = -1;
            // Scans every parent already built for the same type id. Parents are created once per
            // type, so at most one index matches.
            for (int i = 0;i<myTagsBeans.size();i++){
                if (bean.getTagTypeId() == myTagsBeans.get(i).getId()){
                    isExist = true;
                    index = i;
                }
            }
            // An existing parent gets the new child appended to its list. The fresh list is used
            // only when that parent has no child list yet.
            if (isExist){
                MyTagsBean myTagsBean = new MyTagsBean();
                myTagsBean.setId(bean.getTagId());
                myTagsBean.setName(bean.getTagName());
                myTagsBean.setIsValid(1);
                myTagsBean.setModifyTime(TimeUtils.getFullDate());
                List<MyTagsBean> myTagsBeanList = new ArrayList<>();
                if (myTagsBeans.get(index).getBeanList() !=null) {
                    myTagsBeans.get(index).getBeanList().add(myTagsBean);
                }else {
                    myTagsBeanList.add(myTagsBean);
                    myTagsBeans.get(index).setBeanList(myTagsBeanList);
                }
            }else {
                MyTagsBean myTagsBean = new MyTagsBean();
                myTagsBean.setId(bean.getTagTypeId());
                myTagsBean.setName(bean.getTagTypeName());
                myTagsBean.setIsValid(1);
                myTagsBean.setModifyTime(TimeUtils.getFullDate());
                MyTagsBean MyTagsBean = new MyTagsBean();
                MyTagsBean.setId(bean.getTagId());
                MyTagsBean.setName(bean.getTagName());
                MyTagsBean.setIsValid(1);
                MyTagsBean.setModifyTime(TimeUtils.getFullDate());
                List<com.lorrebex.app.teacher.bean.user.info.MyTagsBean> myTagsBeanList = new ArrayList<>();
                myTagsBeanList.add(MyTagsBean);
                myTagsBean.setBeanList(myTagsBeanList);
                myTagsBeans.add(myTagsBean);
            }
        }
        return myTagsBeans;
    }

    @Override
    public void saveBasicInfoSuc(Object o) {
        showToast("基础信息修改成功");
    }

    /**
     * Each of six flags adds 100/6, about 16.67, and the sum is rounded. Three flags give 50%,
     * four give 67% and five give 83%. When all six are set, the value is forced to exactly 100 so
     * float addition cannot show anything else. The personal-profile flag is not counted.
     */
    private synchronized void checkAndChangeProgress() {
        float progress = 0;
        if (mLegalSpecialSkills){
            progress += 100f/6;
        }
        if (mLegalAdvantage){
            progress += 100f/6;
        }
        if (mLegalComptetion){
            progress += 100f/6;
        }
        if (mLegalPersonalHonor){
            progress += 100f/6;
        }
        if (mLegalCommunityHonor){
            progress += 100f/6;
        }
        if (mLegalTeachingEffect){
            progress += 100f/6;
        }
        if (mLegalSpecialSkills
                &&mLegalAdvantage
                &&mLegalComptetion
                &&mLegalPersonalHonor
                &&mLegalCommunityHonor
                &&mLegalTeachingEffect){
            progress = 100;
        }
        mTvStyleShow.setTextCenter("资料完整度"+Math.round(progress)+"%");
        mTvStyleShow.setTextCenterColor(R.color.blue);
    }

    /**
     * Runs on an EventBus background thread. Type 1 parses city.json into mProvinceList and
     * reposts the same event as type 2. Type 2 reposts as type 1 while the list is empty;
     * otherwise it resolves the codes carried in BasicInfo into names.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onMessageEvent(final ReviewOneGetDataEvent event){
        switch (event.getType()){
            case 1:
                mProvinceList = (List) Utils.parseJSONArray(LibUtils.readFromAsset(mContext, "city.json"), new TypeToken<ArrayList<Province>>() {}.getType());
                event.setType(2);
                EventBus.getDefault().post(event);
                break;
            case 2:
                if (mProvinceList == null || mProvinceList.size() == 0) {
                    event.setType(1);
                    EventBus.getDefault().post(event);
                } else {
                    for (Province p : mProvinceList) {
                        // Province and city codes are compared as integers, so non-numeric codes
                        // throw NumberFormatException. The town code is compared as a string with
                        // the district id.
                        if (Integer.parseInt(event.getBasicInfo().getProvince()) == p.getId()) {
                            for (City c : p.getCities()) {
                                if (Integer.parseInt(event.getBasicInfo().getCity()) == c.getId()) {
                                    for (SimpleBeanNameAndId simpleBeanNameAndId : c.getDistricts()) {
                                        if (simpleBeanNameAndId.getId().equals(event.getBasicInfo().getTown())) {
                                            String town = simpleBeanNameAndId.getName();
                                            // When province and city share a name, the province is
                                            // dropped, and the city too if the district has the
                                            // same name. For example, P/C/T shows "P C T", C/C/T
                                            // shows "C T" and C/C/C shows "C".
                                            if (p.getName().equals(c.getName())) {
                                                if (simpleBeanNameAndId.getName().equals(c.getName())) {
                                                    // Text is set through View.post because this handler
                                                    // is not on the main thread.
                                                    mTvMineOrigin.post(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            mTvMineOrigin.setTextCenter(town);
                                                        }
                                                    });
                                                } else {
                                                    mTvMineOrigin.post(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            mTvMineOrigin.setTextCenter(c.getName() + " " + town);
                                                        }
                                                    });
                                                }
                                            } else {
                                                mTvMineOrigin.post(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        mTvMineOrigin.setTextCenter(p.getName() + " " + c.getName() + " " + town);
                                                    }
                                                });
                                            }
                                            // Stops at the first matching district. When no
                                            // district matches, the code below shows just province
                                            // and city.
                                            return;
                                        }
                                    }
                                    mTvMineOrigin.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            mTvMineOrigin.setTextCenter(p.getName() + " " + c.getName());
                                        }
                                    });
                                    // When the province or city code has no match, the loops end
                                    // without touching the hometown row.
                                    return;
                                }
                            }
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * "M" maps to the first label. Every other value, null included, maps to the second.
     */
    private String getGeder(String gender) {
        if ("M".equals(gender)){
            return "男神";
        }else {
            return "女神";
        }
    }

    /**
     * Null or empty content leaves the view's current text, so stale values survive a refresh
     * unless a caller writes a placeholder itself.
     */
    public void setTextFdjBasicInfo(String content, FdjBasicInfoTextView fdjBasicInfoTextView){
        if (!LibUtils.isNullOrEmpty(content)){
            fdjBasicInfoTextView.setTextCenter(content);
        }
    }

    /**
     * Pull-to-refresh repeats the whole getData batch. Nothing in this class stops the spinner;
     * that is left to hideLoadingProgress callers.
     */
    @Override
    public void onRefresh() {
        showLoadingProgress();
        getData();
    }

    @Override
    public void showLoadingProgress() {
        mSrlMineInfo.setRefreshing(true);
    }

    @Override
    public void hideLoadingProgress() {
        mSrlMineInfo.setRefreshing(false);
    }

    @OnClick({R.id.tv_teaching_info, R.id.tv_basic_info, R.id.tv_style_show, R.id.tv_account_security, R.id.tv_tags, R.id.tv_add_tags, R.id.tv_mine_style_show_introduce, R.id.tv_mine_style_show_performance_advantage, R.id.tv_mine_style_show_contest_winners, R.id.tv_mine_personal_honor, R.id.tv_mine_community_honor, R.id.tv_mine_successful_case, R.id.tv_mine_other_skills, R.id.tv_mine_account_securityreal_name_auth})
    public void onViewClicked(View view) {
        // One bundle is shared by all cases. The real-name case fills it later inside the
        // permission callback.
        Bundle bundle = new Bundle();
        switch (view.getId()){
            case R.id.iv_common_top_bar_back:
                EventBus.getDefault().post(new ReviewInfoEvent(mFromActivity, mLegalUploadIdcard, true));
                finish();
                break;
            // Showcase rows open FeatureActivity with INPUT_TYPE set to the same category string
            // used by getMoreInfo, so the edits that come back as FeatureEvent match the lists
            // here.
            case R.id.tv_mine_style_show_contest_winners://竞赛获奖
                bundle.putString("INPUT_TYPE", "2");
                goToActivity(FeatureActivity.class,bundle);
                break;
            case R.id.tv_tags:
                // Toggles the fold flag. After opening, message 0 is sent 50 ms later so MyHandler
                // scrolls the content once the newly shown views have had time to lay out.
                isFold = !isFold;
                if (isFold){
                    hideTags();
                }else {
                    showTags();
                    myHandler.sendEmptyMessageDelayed(0,50);
                }
                break;
            case R.id.tv_account_security://账户安全
                // The section flags start false, so the first tap on each header expands it.
                isAccountSecurity = !isAccountSecurity;
                if (isAccountSecurity){
                    showAccountSecurity();
                }else {
                    hideAccountSecurity();
                }
                break;
            case R.id.tv_style_show://风采展示
                isStyleShow = !isStyleShow;
                if (isStyleShow){
                    showStyleShow();
                }else {
                    hideStyleShow();
                }
                break;
            case R.id.tv_basic_info://基本信息
                isBasicInfo = !isBasicInfo;
                if (isBasicInfo){
                    showBasicInfoView();
                }else {
                    hideBasicInfoView();
                }
                break;
            case R.id.tv_teaching_info://擅长科目
                isTeachingInfo = !isTeachingInfo;
                if (isTeachingInfo){
                    showTeachingInfoView();
                }else {
                    hideTeachingInfoView();
                }
                break;
            case R.id.tv_mine_style_show_performance_advantage://实力特长
                bundle.putString("INPUT_TYPE", "1");
                goToActivity(FeatureActivity.class,bundle);
                break;
            case R.id.tv_mine_personal_honor://个人荣誉
                bundle.putString("INPUT_TYPE", "3");
                goToActivity(FeatureActivity.class,bundle);
                break;
            case R.id.tv_mine_successful_case://辅导效果
                bundle.putString("INPUT_TYPE", "6");
                goToActivity(FeatureActivity.class,bundle);
                break;
            case R.id.tv_mine_community_honor://集体荣誉
                bundle.putString("INPUT_TYPE", "4");
                goToActivity(FeatureActivity.class,bundle);
                break;
            case R.id.tv_mine_other_skills://其他技能
                // Opens the other-skills editor with no extras. Its result comes back as
                // SpecialSkillEvent.
                goToActivity(OtherSpecialSkillsActivity.class);
                break;
            case R.id.tv_mine_style_show_introduce://个人简介
                // Passes the current description, which is null until getBasicInfoSpecialSuc or a
                // SELF_PROFILE event has set it.
                bundle.putString("INPUT_TYPE", "SELF_PROFILE");
                bundle.putString("VALUE",mDescription);
                goToActivity(LongInputActivity.class,bundle);
                break;
            case R.id.tv_add_tags:
                // Opens the tag editor for a new tag. Unlike the row edit icon, it passes no
                // typeId and no tag list.
                Intent intent=new Intent(mContext,TagsEditActivtity.class);
                Bundle bundle2=new Bundle();
                bundle2.putInt("teacherId",teacherId);
                bundle2.putString("teacherName",teacherName);
                intent.putExtras(bundle2);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_from_bottom, R.anim.slide_out_none);
                break;
            case R.id.tv_mine_account_securityreal_name_auth:
               // Real-name verification is blocked until both the introduction and the advantage
               // items are marked filled.
               if (!mLegalPersonalProfile || !mLegalAdvantage){
                   showToast("请优先完善个人介绍和成绩优势必填项");
                   return;
               }
               // Asks for camera and storage with request code 1. Only when they are granted is
               // the stored id-card state added to the bundle and the verification screen opened.
               checkMyPermission(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1, new BaseActivity.PermissionListener() {
                   @Override
                   public void onPermissionGranted() {
                       bundle.putString("ID_CARD_STATE", mIdCardState);
                       goToActivity(CheckIdCardActivity.class,bundle);
                   }

                   @Override
                   public void onPermissionDenied() {
                          showToast(getResources().getString(R.string.permission_denied));
                   }
               });
                break;
            default:
                break;
        }
    }

    /**
     * Any RefreshInfoEvent reloads only the tags, on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshTags(RefreshInfoEvent event){
        mPresenter.getTags();
    }

    /**
     * Applies edits from other screens. A successful id-card submit moves the row to the review
     * state "2". SELF_PROFILE stores the new description. Category types add to or remove from the
     * matching showcase list and keep its flag equal to "list not empty".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(FeatureEvent event){
        if ("CHECK_ID_CARD_SUCCESS".equals(event.getType())){
            mLegalUploadIdcard = true;
            mTvMineRealNameAuth.setTextCenter("审核中");
            mTvMineRealNameAuth.setTextCenterColor(R.color.default_color_9);
            mIdCardState = "2";
        } else if ("SELF_PROFILE".equals(event.getType())){
            mDescription = event.getFeature();
            mLegalPersonalProfile = true;
            mTvMineStyleShowIntroduce.setTextCenter("已填");
            mTvMineStyleShowIntroduce.setTextCenterColor(R.color.default_color_6);
        }else {
            // A deletion drops the entry at the event's position, so that position must line up
            // with the order of the list held here. The flag is then recomputed from what remains,
            // together with the percentage.
            if (event.getDeleted()){
                if ("1".equals(event.getType())){//实力优势
                    mScores.remove(event.getPosition());
                    if (mScores.size() > 0){
                        mLegalAdvantage = true;
                        mTvMineStyleShowPerformanceAdvantage.setTextCenter("已填");
                        mTvMineStyleShowPerformanceAdvantage.setTextCenterColor(R.color.default_color_6);
                    }else {
                        mLegalAdvantage = false;
                        mTvMineStyleShowPerformanceAdvantage.setTextCenter("未填");
                        mTvMineStyleShowPerformanceAdvantage.setTextCenterColor(R.color.mainRed);
                    }
                    checkAndChangeProgress();
                }else if ("2".equals(event.getType())){//竞赛获奖
                    mComptetions.remove(event.getPosition());
                    mLegalComptetion = mComptetions.size() > 0;
                    checkAndChangeProgress();
                    if (mComptetions.size() > 0){
                        mTvMineStyleShowContestWinners.setTextCenter("已填");
                        mTvMineStyleShowContestWinners.setTextCenterColor(R.color.default_color_6);
                    }else {
                        mTvMineStyleShowContestWinners.setTextCenter("未填");
                        mTvMineStyleShowContestWinners.setTextCenterColor(R.color.mainRed);
                    }
                }else if ("3".equals(event.getType())){//个人荣誉
                    mPersonalHonors.remove(event.getPosition());
                    mLegalPersonalHonor = mPersonalHonors.size() > 0;
                    checkAndChangeProgress();
                    if (mPersonalHonors.size() > 0){
                        mTvMinePersonalHonor.setTextCenter("已填");
                        mTvMinePersonalHonor.setTextCenterColor(R.color.default_color_6);
                    }else {
                        mTvMinePersonalHonor.setTextCenter("未填");
                        mTvMinePersonalHonor.setTextCenterColor(R.color.mainRed);
                    }
                }else if ("4".equals(event.getType())){//集体荣誉
                    mCommunityHonors.remove(event.getPosition());
                    mLegalCommunityHonor = mCommunityHonors.size() > 0;
                    checkAndChangeProgress();
                    if (mCommunityHonors.size() > 0){
                        mTvMineCommunityHonor.setTextCenter("已填");
                        mTvMineCommunityHonor.setTextCenterColor(R.color.default_color_6);
                    }else {
                        mTvMineCommunityHonor.setTextCenter("未填");
                        mTvMineCommunityHonor.setTextCenterColor(R.color.mainRed);
                    }
                }else if ("6".equals(event.getType())){//辅导效果
                    mTeachingEffects.remove(event.getPosition());
                    mLegalTeachingEffect = mTeachingEffects.size() > 0;
                    checkAndChangeProgress();
                    if (mTeachingEffects.size() > 0){
                        mTvMineSuccessfulCase.setTextCenter("已填");
                        mTvMineSuccessfulCase.setTextCenterColor(R.color.default_color_6);
                    }else {
                        mTvMineSuccessfulCase.setTextCenter("未填");
                        mTvMineSuccessfulCase.setTextCenterColor(R.color.mainRed);
                    }
                }
            }else {
                // An addition wraps the returned text in a new FeatureInfo, appends it and marks
                // the category filled.
                if ("1".equals(event.getType())){//实力优势
                    mScores.add(new FeatureInfo(event.getFeature()));
                    mTvMineStyleShowPerformanceAdvantage.setTextCenter("已填");
                    mTvMineStyleShowPerformanceAdvantage.setTextCenterColor(R.color.default_color_6);
                    mLegalAdvantage = true;
                }else if ("2".equals(event.getType())){//竞赛获奖
                    mComptetions.add(new FeatureInfo(event.getFeature()));
                    mLegalComptetion = true;
                    mTvMineStyleShowContestWinners.setTextCenter("已填");
                    mTvMineStyleShowContestWinners.setTextCenterColor(R.color.default_color_6);
                }else if ("3".equals(event.getType())){//个人荣誉
                    mPersonalHonors.add(new FeatureInfo(event.getFeature()));
                    mLegalPersonalHonor = true;
                    mTvMinePersonalHonor.setTextCenter("已填");
                    mTvMinePersonalHonor.setTextCenterColor(R.color.default_color_6);
                }else if ("4".equals(event.getType())){//集体荣誉
                    mCommunityHonors.add(new FeatureInfo(event.getFeature()));
                    mLegalCommunityHonor = true;
                    mTvMineCommunityHonor.setTextCenter("已填");
                    mTvMineCommunityHonor.setTextCenterColor(R.color.default_color_6);
                }else if ("6".equals(event.getType())){//辅导效果
                    mTeachingEffects.add(new FeatureInfo(event.getFeature()));
                    mLegalTeachingEffect = true;
                    mTvMineSuccessfulCase.setTextCenter("已填");
                    mTvMineSuccessfulCase.setTextCenterColor(R.color.default_color_6);
                }
            }
        }
    }

    /**
     * Only the row label changes here; mLegalSpecialSkills and the percentage are left as they
     * were.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SpecialSkillEvent event){
        mTvMineOtherSkills.setTextCenter("已填");
        mTvMineOtherSkills.setTextCenterColor(R.color.default_color_6);
    }

    /**
     * Collapsing sets the down arrow and gray title, hides the bottom divider, and hides either
     * the empty hint with the add button or the list, depending on noTags.
     */
    private void hideTags(){
        mTvTags.setIconRight(getResources().getDrawable(R.mipmap.ic_into));
        mTvTags.setTextLeftColor(R.color.default_color_3);
        mLineBottom5.setVisibility(View.GONE);
        if (noTags){
            mTvEmpty.setVisibility(View.GONE);
            mTvAddTags.setVisibility(View.GONE);
        }else {
            mRvTags.setVisibility(View.GONE);
        }

    }

    /**
     * Expanding sets the up arrow and blue title, then shows the same views that hideTags hides.
     */
    private void showTags(){
        mTvTags.setIconRight(getResources().getDrawable(R.mipmap.ic_into_up));
        mTvTags.setTextLeftColor(R.color.c_42a2ff);
        mLineBottom5.setVisibility(View.VISIBLE);
        if (noTags){
            mTvEmpty.setVisibility(View.VISIBLE);
            mTvAddTags.setVisibility(View.VISIBLE);
        }else {
            mRvTags.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The account-security section contains just the real-name row and its divider.
     */
    private void hideAccountSecurity(){
        mTvAccountSecurity.setIconRight(getResources().getDrawable(R.mipmap.ic_into));
        mTvAccountSecurity.setTextLeftColor(R.color.default_color_3);
        mLineBottom4.setVisibility(View.GONE);
        mTvMineRealNameAuth.setVisibility(View.GONE);
    }

    private void showAccountSecurity(){
        mTvAccountSecurity.setIconRight(getResources().getDrawable(R.mipmap.ic_into_up));
        mTvAccountSecurity.setTextLeftColor(R.color.c_42a2ff);
        mLineBottom4.setVisibility(View.VISIBLE);
        mTvMineRealNameAuth.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the five showcase rows, the other-skills row and the dividers between them.
     * showStyleShow shows the same set.
     */
    private void hideStyleShow(){
        mTvStyleShow.setIconRight(getResources().getDrawable(R.mipmap.ic_into));
        mTvStyleShow.setTextLeftColor(R.color.default_color_3);
        mLineBottom3.setVisibility(View.GONE);
        mTvMineStyleShowPerformanceAdvantage.setVisibility(View.GONE);
        mLine4.setVisibility(View.GONE);
        mTvMineStyleShowContestWinners.setVisibility(View.GONE);
        mLine14.setVisibility(View.GONE);
        mTvMinePersonalHonor.setVisibility(View.GONE);
        mLine15.setVisibility(View.GONE);
        mTvMineCommunityHonor.setVisibility(View.GONE);
        mLine16.setVisibility(View.GONE);
        mTvMineSuccessfulCase.setVisibility(View.GONE);
        mLine17.setVisibility(View.GONE);
        mTvMineOtherSkills.setVisibility(View.GONE);
    }

    private void showStyleShow(){
        mTvStyleShow.setIconRight(getResources().getDrawable(R.mipmap.ic_into_up));
        mTvStyleShow.setTextLeftColor(R.color.c_42a2ff);
        mLineBottom3.setVisibility(View.VISIBLE);
        mTvMineStyleShowPerformanceAdvantage.setVisibility(View.VISIBLE);
        mLine4.setVisibility(View.VISIBLE);
        mTvMineStyleShowContestWinners.setVisibility(View.VISIBLE);
        mLine14.setVisibility(View.VISIBLE);
        mTvMinePersonalHonor.setVisibility(View.VISIBLE);
        mLine15.setVisibility(View.VISIBLE);
        mTvMineCommunityHonor.setVisibility(View.VISIBLE);
        mLine16.setVisibility(View.VISIBLE);
        mTvMineSuccessfulCase.setVisibility(View.VISIBLE);
        mLine17.setVisibility(View.VISIBLE);
        mTvMineOtherSkills.setVisibility(View.VISIBLE);
    }

    /**
     * The introduction row belongs to the basic-info section here, so it folds with email, QQ,
     * school and hometown.
     */
    private void hideBasicInfoView() {
        mTvBasicInfo.setIconRight(getResources().getDrawable(R.mipmap.ic_into));
        mTvBasicInfo.setTextLeftColor(R.color.default_color_3);
        mLineBottom2.setVisibility(View.GONE);
        mTvMineEmail.setVisibility(View.GONE);
        mLine1.setVisibility(View.GONE);
        mTvMineQq.setVisibility(View.GONE);
        mLine2.setVisibility(View.GONE);
        mTvMineQq.setVisibility(View.GONE);
        mTvMineStyleShowIntroduce.setVisibility(View.GONE);
        mLine3.setVisibility(View.GONE);
        mTvMineBasicInfoUniversity.setVisibility(View.GONE);
        mLine5.setVisibility(View.GONE);
        mTvMineEnrollmenYear.setVisibility(View.GONE);
        mLine6.setVisibility(View.GONE);
        mTvMineCurrentRecord.setVisibility(View.GONE);
        mLine7.setVisibility(View.GONE);
        mTvMineCampus.setVisibility(View.GONE);
        mLine8.setVisibility(View.GONE);
        mTvMineMajor.setVisibility(View.GONE);
        mLine9.setVisibility(View.GONE);
        mTvMineTutorExperience.setVisibility(View.GONE);
        mLine10.setVisibility(View.GONE);
        mTvMineOrigin.setVisibility(View.GONE);
        mLine11.setVisibility(View.GONE);
        mTvMineSeniorHighShcool.setVisibility(View.GONE);
        mLine12.setVisibility(View.GONE);
        mTvMineBranch.setVisibility(View.GONE);
        mLine13.setVisibility(View.GONE);
        mTvCompleteHightScore.setVisibility(View.GONE);
    }

    private void showBasicInfoView() {
        mTvBasicInfo.setIconRight(getResources().getDrawable(R.mipmap.ic_into_up));
        mTvBasicInfo.setTextLeftColor(R.color.c_42a2ff);
        mLineBottom2.setVisibility(View.VISIBLE);
        mTvMineStyleShowIntroduce.setVisibility(View.VISIBLE);
        mLine3.setVisibility(View.VISIBLE);
        mTvMineEmail.setVisibility(View.VISIBLE);
        mLine1.setVisibility(View.VISIBLE);
        mTvMineQq.setVisibility(View.VISIBLE);
        mLine2.setVisibility(View.VISIBLE);
        mTvMineQq.setVisibility(View.VISIBLE);
        mTvMineBasicInfoUniversity.setVisibility(View.VISIBLE);
        mLine5.setVisibility(View.VISIBLE);
        mTvMineEnrollmenYear.setVisibility(View.VISIBLE);
        mLine6.setVisibility(View.VISIBLE);
        mTvMineCurrentRecord.setVisibility(View.VISIBLE);
        mLine7.setVisibility(View.VISIBLE);
        mTvMineCampus.setVisibility(View.VISIBLE);
        mLine8.setVisibility(View.VISIBLE);
        mTvMineMajor.setVisibility(View.VISIBLE);
        mLine9.setVisibility(View.VISIBLE);
        mTvMineTutorExperience.setVisibility(View.VISIBLE);
        mLine10.setVisibility(View.VISIBLE);
        mTvMineOrigin.setVisibility(View.VISIBLE);
        mLine11.setVisibility(View.VISIBLE);
        mTvMineSeniorHighShcool.setVisibility(View.VISIBLE);
        mLine12.setVisibility(View.VISIBLE);
        mTvMineBranch.setVisibility(View.VISIBLE);
        mLine13.setVisibility(View.VISIBLE);
        mTvCompleteHightScore.setVisibility(View.VISIBLE);
    }

    private void hideTeachingInfoView() {
        mTvTeachingInfo.setIconRight(getResources().getDrawable(R.mipmap.ic_into));
        mTvTeachingInfo.setTextLeftColor(R.color.default_color_3);
        mLineBottom1.setVisibility(View.GONE);
        mRvCoachSubject.setVisibility(View.GONE);
    }

    private void showTeachingInfoView() {
        mTvTeachingInfo.setIconRight(getResources().getDrawable(R.mipmap.ic_into_up));
        mTvTeachingInfo.setTextLeftColor(R.color.c_42a2ff);
        // The subject list is always shown, but its bottom divider appears only when the adapter
        // has rows.
        if (mAdapter.getDataSize() > 0){
            mLineBottom1.setVisibility(View.VISIBLE);
        }
        mRvCoachSubject.setVisibility(View.VISIBLE);
    }

    /**
     * Expanded state of the four headers. Each one is flipped in onViewClicked before the matching
     * show or hide helper runs.
     */
    private boolean isTeachingInfo;
    private boolean isStyleShow;
    private boolean isAccountSecurity;
    private boolean isBasicInfo;
    private String mDescription, mGaokaoScore;
    /**
     * Filled from SharedPreferences in getInfoSuc when the stored id is positive. It is sent to
     * the tag editor.
     */
    private int teacherId;

    /**
     * Filled-state flags. The first six are counted by checkAndChangeProgress; the
     * personal-profile flag together with the advantage flag gates the real-name click.
     */
    private boolean mLegalSpecialSkills;
    private boolean mLegalAdvantage;
    private boolean mLegalComptetion;
    private boolean mLegalPersonalHonor;
    private boolean mLegalCommunityHonor;
    private boolean mLegalTeachingEffect;
    private boolean mLegalPersonalProfile;
    /**
     * Defaults to "0" so the verification screen gets a not-verified state before getTraceInfoSuc
     * arrives.
     */
    private String mIdCardState = "0", mSalaryState = "0";

    /**
     * Sent to other screens inside ReviewInfoEvent when leaving.
     */
    private boolean mLegalUploadIdcard, mLegalSalaryAccount;
    private String mFromActivity;

    @Override
    protected int initLayout() {
        return R.layout.activity_mine_information;
    }

    private MyTagsFirstAdapter myTagsFirstAdapter;

    BasicInputInfo mBasicInputInfo = new BasicInputInfo();


    /**
     * Each list is replaced by the list received in getMoreInfoSuc and then changed in place by
     * FeatureEvent additions and deletions.
     */
    private List<FeatureInfo> mScores = new ArrayList<>();
    private List<FeatureInfo> mComptetions = new ArrayList<>();
    private List<FeatureInfo> mPersonalHonors = new ArrayList<>();
    private List<FeatureInfo> mCommunityHonors = new ArrayList<>();
    private List<FeatureInfo> mTeachingEffects = new ArrayList<>();

    /**
     * Flat tag entries as received, passed to the editor. realTagsBeanList holds the same data
     * grouped by type for the adapter.
     */
    private List<MyTagListBean> myTagListBeans = new ArrayList<>();
    private List<com.lorrebex.app.teacher.bean.user.info.MyTagsBean> realTagsBeanList = new ArrayList<>();

    /**
     * Static handler with a weak reference, so a delayed message cannot keep a finished activity
     * alive. It returns quietly if the activity has already been collected.
     */
    private static class MyHandler extends Handler {

        private WeakReference<MineInfomationActivity> weakReference;

        public MyHandler(MineInfomationActivity activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            MineInfomationActivity activity = weakReference.get();
            if (activity == null){
                return;
            }
            // Message 0 scrolls the content down by 100 dp, converted to pixels for this activity.
            if (msg.what == 0){
                activity.mSvContent.smoothScrollBy(0, ViewUtils.dip2px(activity,100));
            }
        }
    }
}
