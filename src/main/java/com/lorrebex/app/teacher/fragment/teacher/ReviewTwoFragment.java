/*
 * Collects a subject, study phases and a grade, saves them through ReviewTwoPresenter, and then
 * shows them read-only. The mode string from the "TRANSMIT" argument picks the path. In mode "0"
 * the last picks are restored from SPUtils under keys built from the user account. In any other
 * mode the presenter fetches the saved subject and getSubjectSuc passes it to showView. Clicks on
 * the three grids update the shared selection fields and the three mLegal flags, and checkSubmit
 * enables the submit button only when all three are set; submitting reads subject and phases back
 * from SPUtils, not from the adapters. EventBus brings prefill clues in and sends ReviewEvent
 * notices out while the fragment is registered between onCreate and onDestroy.
 */
package com.lorrebex.app.teacher.fragment.teacher;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorrebex.app.teacher.R;
import com.lorrebex.app.teacher.adapter.teacher.PhaseGradeAdapter;
import com.lorrebex.app.teacher.adapter.teacher.StudyPhaseAdapter;
import com.lorrebex.app.teacher.adapter.teacher.SubjectAdapter;
import com.lorrebex.app.teacher.base.mvp.BaseMvpFragment;
import com.lorrebex.app.teacher.bean.response.SubjectResponse;
import com.lorrebex.app.teacher.bean.teacher.ForeignHelpTimeBean;
import com.lorrebex.app.teacher.bean.teacher.StudyPhase;
import com.lorrebex.app.teacher.bean.teacher.Subject;
import com.lorrebex.app.teacher.eventbus.login.BaseInfoClueEvent;
import com.lorrebex.app.teacher.eventbus.teacher.ReviewEvent;
import com.lorrebex.app.teacher.mvp.contract.teacher.ReviewTwoContract;
import com.lorrebex.app.teacher.mvp.presenter.teacher.ReviewTwoPresenter;
import com.lorrebex.app.teacher.utils.DataUtils;
import com.lorrebex.app.teacher.utils.SPUtils;
import com.lorrebex.app.teacher.utils.SpKeyConstant;
import com.lorrebex.app.teacher.utils.Utils;
import com.lorrebex.app.teacher.widget.SwipeRefreshLayoutEx;
import com.lorrebex.fudaojunlib.widget.RoundView.RoundLoadingView;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts both as the presenter's view, receiving saveSubjectSuc and getSubjectSuc, and as the
 * pull-to-refresh listener for mSrlReviewActivity.
 */
public class ReviewTwoFragment extends BaseMvpFragment<ReviewTwoPresenter> implements ReviewTwoContract.View, SwipeRefreshLayout.OnRefreshListener {


    @BindView(R.id.rv_select_subjects)
    RecyclerView mRvSelectSubjects;
    @BindView(R.id.rv_select_studying_phase)
    RecyclerView mRvSelectStudyingPhase;
    @BindView(R.id.rv_submit_subject)
    RoundLoadingView mRvSubmitSubject;

    /**
     * Starts disabled in bindEvent and is enabled only when the mode is not "0" or after a save
     * succeeds, so pulling is unavailable while picks are still being made locally.
     */
    @BindView(R.id.srl_review_activity_two)
    SwipeRefreshLayoutEx mSrlReviewActivity;

    @BindView(R.id.rv_phase_grade)
    RecyclerView mRvPhaseGrade;


    private SubjectAdapter mSubjectAdapter;
    private StudyPhaseAdapter mStudyingPhaseAdapter;
    private PhaseGradeAdapter mPhaseGradeAdapter;


    private List<StudyPhase> studyingPhases;
    private List<Subject> subjects;
    /**
     * user account
     */
    private String mUserAccount;

    /**
     * Mode that drives editing: "0" and "3" allow changes (see canEdit), only "3" also makes the
     * submit button visible, and saveSubjectSuc sets "1" to lock the screen.
     */
    private String mState = "0";

    /**
     * Keeps -1 until a subject is known. getSubjectSuc and the click handlers store a subject id
     * here.
     */
    private int subjectId = -1;
    /**
     * Grade value parsed from the clicked grade item, 1 to 12 across the three grade lists; 0
     * means none picked yet, and OnClick then skips the save.
     */
    private int mPhaseGrade;
    /**
     * Each flag records that one part of the form is filled, and checkSubmit needs all three. Only
     * the grade click sets mLegalGrade, so restored or prefilled picks still leave the button
     * disabled until a grade is tapped.
     */
    private boolean mLegalPhase;
    private boolean mLegalSubject;
    private boolean mLegalGrade;


    /**
     * initView calls containsKey on getArguments() directly, so the fragment relies on an argument
     * bundle being set as this factory does.
     */
    public static ReviewTwoFragment getInstance(String str) {
        ReviewTwoFragment reviewTwoFragment = new ReviewTwoFragment();
        Bundle bundle = new Bundle();
        bundle.putString("TRANSMIT", str);
        reviewTwoFragment.setArguments(bundle);
        return reviewTwoFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so onMessageEvent receives
        // BaseInfoClueEvent for the fragment's whole lifetime, independent of the view.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initView() {
        Bundle bundle = getArguments();
        // A missing key leaves mState at its default "0", the locally restored editable mode.
        if (bundle.containsKey("TRANSMIT")) {
            mState = bundle.getString("TRANSMIT");
        }

        //学科列表
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mRvSelectSubjects.setLayoutManager(gridLayoutManager);
        mSubjectAdapter = new SubjectAdapter(R.layout.adapter_select_subject);
        mRvSelectSubjects.setAdapter(mSubjectAdapter);
        initSubjects();
        mSubjectAdapter.refreshDatas(subjects);
        mSubjectAdapter.setOnItemClickListener(new SubjectAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The position, not the id, is stored, so OnClick and the restore path map it back
                // through subjects; reordering initSubjects changes what a saved position means,
                // e.g. position 5 is the biology entry with id 7.
                SPUtils.setInt(SpKeyConstant.getSelectedSubjectSpKey(mUserAccount), position);
                subjectId = subjects.get(position).id;
                mLegalSubject = true;
                checkSubmit();
            }
        });

        GridLayoutManager gridLayoutManager2 = new GridLayoutManager(getContext(), 4);
        mRvSelectStudyingPhase.setLayoutManager(gridLayoutManager2);
        mStudyingPhaseAdapter = new StudyPhaseAdapter(R.layout.adapter_select_subject);
        mRvSelectStudyingPhase.setAdapter(mStudyingPhaseAdapter);
        initStudingPhase();
        mStudyingPhaseAdapter.refreshDatas(studyingPhases);
        mStudyingPhaseAdapter.setOnItemClickListener(new StudyPhaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, List<String> choosedPhases) {
                // The whole chosen list is saved as JSON, replacing the earlier one; OnClick later
                // parses it back and joins it for the request.
                SPUtils.setString(SpKeyConstant.getSelectedPhaseSpKey(mUserAccount), Utils.getGson().toJson(choosedPhases));
//                选择年级
                initPhaseGradeData(position);
                if (choosedPhases.size() >= 1) {
                    mLegalPhase = true;
                    checkSubmit();
                } else {
                    mLegalPhase = false;
                    checkSubmit();
                }
            }
        });

        // Three columns: initPrimaryPhaseGrade's six items take two rows, the junior and senior
        // lists one row each.
        GridLayoutManager gridLayoutManager3 = new GridLayoutManager(getContext(), 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mRvPhaseGrade.setLayoutManager(gridLayoutManager3);
        mPhaseGradeAdapter = new PhaseGradeAdapter(R.layout.adapter_phase_grade);
        mRvPhaseGrade.setAdapter(mPhaseGradeAdapter);

    }

    /**
     * Positions 0 to 2 follow the order of initStudingPhase; any other value leaves the current
     * grade list unchanged. onMessageEvent passes key stage minus 2, so key stage 3 lands on
     * position 1 and shows values 7 to 9.
     */
    private void initPhaseGradeData(int position) {
        switch (position) {
            // 小学
            case 0:
                initPrimaryPhaseGrade();
                break;
            case 1:
                initJuniorHighSchoolGrade();
                break;
            case 2:
                initSeniorHighSchool();
                break;
        }
    }

    @Override
    public void initialize() {
        showSelectedSubjets();
    }

    /**
     * Each item pairs a label with a numeric string; the grade click parses that string into
     * mPhaseGrade, so this list yields 1 to 6.
     */
    private void initPrimaryPhaseGrade() {
        List<ForeignHelpTimeBean> foreignHelpTimeBeans = new ArrayList<>();
        ForeignHelpTimeBean foreign1 = new ForeignHelpTimeBean();
        foreign1.setShowText("一年级");
        foreign1.setTypicalValue("1");

        ForeignHelpTimeBean foreign2 = new ForeignHelpTimeBean();
        foreign2.setShowText("二年级");
        foreign2.setTypicalValue("2");

        ForeignHelpTimeBean foreign3 = new ForeignHelpTimeBean();
        foreign3.setShowText("三年级");
        foreign3.setTypicalValue("3");

        ForeignHelpTimeBean foreign4 = new ForeignHelpTimeBean();
        foreign4.setShowText("四年级");
        foreign4.setTypicalValue("4");

        ForeignHelpTimeBean foreign5 = new ForeignHelpTimeBean();
        foreign5.setShowText("五年级");
        foreign5.setTypicalValue("5");

        ForeignHelpTimeBean foreign6 = new ForeignHelpTimeBean();
        foreign6.setShowText("六年级");
        foreign6.setTypicalValue("6");

        foreignHelpTimeBeans.add(foreign1);
        foreignHelpTimeBeans.add(foreign2);
        foreignHelpTimeBeans.add(foreign3);
        foreignHelpTimeBeans.add(foreign4);
        foreignHelpTimeBeans.add(foreign5);
        foreignHelpTimeBeans.add(foreign6);

        mPhaseGradeAdapter.refreshDatas(foreignHelpTimeBeans);
    }

    @Override
    public void bindEvent() {
        mSrlReviewActivity.setOnRefreshListener(this);
        // Pull-to-refresh starts off; trunOnSwipeRefreshLayoutRefresh enables it once the data
        // comes from the server.
        mSrlReviewActivity.setEnabled(false);

        mPhaseGradeAdapter.setmOnItemClickListener(new PhaseGradeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                ForeignHelpTimeBean foreignHelpTimeBeans = mPhaseGradeAdapter.getData(position);
                String mTypicalValue = foreignHelpTimeBeans.getTypicalValue();
                // Integer.parseInt needs numeric typical values; the three grade lists use "1" to
                // "12", so tapping the second item of the junior list stores 8.
                mPhaseGrade = Integer.parseInt(mTypicalValue);
                mLegalGrade = true;
                checkSubmit();
            }
        });
    }

    /**
     * Numbering continues at 7 to 9 after the primary list, so the values stay distinct across all
     * three grade lists.
     */
    private void initJuniorHighSchoolGrade() {
        List<ForeignHelpTimeBean> foreignHelpTimeBeans = new ArrayList<>();
        ForeignHelpTimeBean foreign1 = new ForeignHelpTimeBean();
        foreign1.setShowText("初一");
        foreign1.setTypicalValue("7");

        ForeignHelpTimeBean foreign2 = new ForeignHelpTimeBean();
        foreign2.setShowText("初二");
        foreign2.setTypicalValue("8");

        ForeignHelpTimeBean foreign3 = new ForeignHelpTimeBean();
        foreign3.setShowText("初三");
        foreign3.setTypicalValue("9");

        foreignHelpTimeBeans.add(foreign1);
        foreignHelpTimeBeans.add(foreign2);
        foreignHelpTimeBeans.add(foreign3);
        mPhaseGradeAdapter.refreshDatas(foreignHelpTimeBeans);
    }

    /**
     * Uses 10 to 12, following the junior values.
     */
    private void initSeniorHighSchool() {
        List<ForeignHelpTimeBean> foreignHelpTimeBeans = new ArrayList<>();
        ForeignHelpTimeBean foreign1 = new ForeignHelpTimeBean();
        foreign1.setShowText("高一");
        foreign1.setTypicalValue("10");

        ForeignHelpTimeBean foreign2 = new ForeignHelpTimeBean();
        foreign2.setShowText("高二");
        foreign2.setTypicalValue("11");

        ForeignHelpTimeBean foreign3 = new ForeignHelpTimeBean();
        foreign3.setShowText("高三");
        foreign3.setTypicalValue("12");

        foreignHelpTimeBeans.add(foreign1);
        foreignHelpTimeBeans.add(foreign2);
        foreignHelpTimeBeans.add(foreign3);
        mPhaseGradeAdapter.refreshDatas(foreignHelpTimeBeans);
    }

    /**
     * Any mode other than "0" or "3", including "1" set after a save, makes showView lock both
     * grids.
     */
    private boolean canEdit() {
        return "0".equals(mState) || "3".equals(mState);
    }


    /**
     * Reruns showSelectedSubjets, which in any mode other than "0" starts a new presenter fetch.
     */
    public void setState(String state) {
        mState = state;
        showSelectedSubjets();
    }


    /**
     * 学段
     */
    private void initStudingPhase() {
        // List order fixes the positions that initPhaseGradeData maps to grade lists, and the
        // adapter reports clicks by these positions.
        studyingPhases = new ArrayList<>();
        StudyPhase primary = new StudyPhase();
        primary.imgDisableResourceId = R.mipmap.review_icon_primary_disable;
        primary.imgNomalResourceId = R.mipmap.review_icon_primary_normal;
        primary.imgSelectedResourceId = R.mipmap.review_icon_primary_selected;
        primary.phaseName = "小学";
        studyingPhases.add(primary);

        StudyPhase junior = new StudyPhase();
        junior.imgDisableResourceId = R.mipmap.review_icon_junior_disable;
        junior.imgNomalResourceId = R.mipmap.review_icon_junior_normal;
        junior.imgSelectedResourceId = R.mipmap.review_icon_junior_selected;
        junior.phaseName = "初中";
        studyingPhases.add(junior);

        StudyPhase senior = new StudyPhase();
        senior.imgDisableResourceId = R.mipmap.review_icon_senior_disable;
        senior.imgNomalResourceId = R.mipmap.review_icon_senior_normal;
        senior.imgSelectedResourceId = R.mipmap.review_icon_senior_selected;
        senior.phaseName = "高中";
        studyingPhases.add(senior);
    }

    /**
     * 学科
     */
    private void initSubjects() {
        // Ids do not follow list order (biology 7 sits before geography 6, and the last three use
        // 30, 29 and 21), so positions must always be turned into ids through this list.
        subjects = new ArrayList<>();

        Subject chinese = new Subject();
        chinese.id = 1;
        chinese.subjectName = "语文";
        chinese.imgDisableResourceId = R.mipmap.review_icon_chinese_disable;
        chinese.imgNormalResourceId = R.mipmap.review_icon_chinese_normal;
        chinese.imgSelectedResourceId = R.mipmap.review_icon_chinese_selected;
        subjects.add(chinese);

        Subject math = new Subject();
        math.id = 2;
        math.subjectName = "数学";
        math.imgDisableResourceId = R.mipmap.review_icon_math_disable;
        math.imgNormalResourceId = R.mipmap.review_icon_math_normal;
        math.imgSelectedResourceId = R.mipmap.review_icon_math_selected;
        subjects.add(math);

        Subject english = new Subject();
        english.subjectName = "英语";
        english.id = 3;
        english.imgDisableResourceId = R.mipmap.review_icon_english_disable;
        english.imgNormalResourceId = R.mipmap.review_icon_english_normal;
        english.imgSelectedResourceId = R.mipmap.review_icon_english_selected;
        subjects.add(english);

        Subject physics = new Subject();
        physics.subjectName = "物理";
        physics.id = 4;
        physics.imgDisableResourceId = R.mipmap.review_icon_physics_disable;
        physics.imgNormalResourceId = R.mipmap.review_icon_physics_normal;
        physics.imgSelectedResourceId = R.mipmap.review_icon_physics_selected;
        subjects.add(physics);

        Subject chemistry = new Subject();
        chemistry.subjectName = "化学";
        chemistry.id = 5;
        chemistry.imgDisableResourceId = R.mipmap.review_icon_chemistry_disable;
        chemistry.imgNormalResourceId = R.mipmap.review_icon_chemistry_normal;
        chemistry.imgSelectedResourceId = R.mipmap.review_icon_chemistry_selected;
        subjects.add(chemistry);

        Subject biology = new Subject();
        biology.subjectName = "生物";
        biology.id = 7;
        biology.imgDisableResourceId = R.mipmap.review_icon_biology_disable;
        biology.imgNormalResourceId = R.mipmap.review_icon_biology_normal;
        biology.imgSelectedResourceId = R.mipmap.review_icon_biology_selected;
        subjects.add(biology);

        Subject geography = new Subject();
        geography.subjectName = "地理";
        geography.id = 6;
        geography.imgDisableResourceId = R.mipmap.review_icon_geography_disable;
        geography.imgNormalResourceId = R.mipmap.review_icon_geography_normal;
        geography.imgSelectedResourceId = R.mipmap.review_icon_geography_selected;
        subjects.add(geography);

        Subject history = new Subject();
        history.subjectName = "历史";
        history.id = 8;
        history.imgDisableResourceId = R.mipmap.review_icon_history_disable;
        history.imgNormalResourceId = R.mipmap.review_icon_history_normal;
        history.imgSelectedResourceId = R.mipmap.review_icon_history_selected;
        subjects.add(history);

        Subject politics = new Subject();
        politics.subjectName = "政治";
        politics.id = 9;
        politics.imgDisableResourceId = R.mipmap.review_icon_politics_disable;
        politics.imgNormalResourceId = R.mipmap.review_icon_politics_normal;
        politics.imgSelectedResourceId = R.mipmap.review_icon_politics_selected;
        subjects.add(politics);


        Subject infmTech = new Subject();
        infmTech.subjectName = "信息技术";
        infmTech.id = 30;
        infmTech.imgDisableResourceId = R.mipmap.review_icon_technology_disable;
        infmTech.imgSelectedResourceId = R.mipmap.review_icon_technology_selected;
        infmTech.imgNormalResourceId = R.mipmap.review_icon_technology_normal;
        subjects.add(infmTech);

        Subject geneTech = new Subject();
        geneTech.subjectName = "通用技术";
        geneTech.id = 29;
        geneTech.imgDisableResourceId = R.mipmap.review_icon_general_disable;
        geneTech.imgSelectedResourceId = R.mipmap.review_icon_general_selected;
        geneTech.imgNormalResourceId = R.mipmap.review_icon_general_normal;
        subjects.add(geneTech);

        Subject generalscience = new Subject();
        generalscience.subjectName = "科学";
        generalscience.id = 21;
        generalscience.imgDisableResourceId = R.mipmap.review_icon_science_disable;
        generalscience.imgSelectedResourceId = R.mipmap.review_icon_science_selected;
        generalscience.imgNormalResourceId = R.mipmap.review_icon_science_normal;
        subjects.add(generalscience);


    }

    /**
     * A subjectPosition of -1, or null or empty phases, leaves that adapter's selection and flag
     * untouched; any other value is applied and marks that part legal. The submit button is only
     * hidden here, never shown, so in editable modes its visibility comes from
     * showSelectedSubjets.
     */
    private void showView(int subjectPosition, List<String> phases) {
        if (!canEdit()) {
            mRvSubmitSubject.setVisibility(View.GONE);
            mSubjectAdapter.setmCanClick(false);
            mStudyingPhaseAdapter.setmCanClick(false);
        } else {
            mSubjectAdapter.setmCanClick(true);
            mStudyingPhaseAdapter.setmCanClick(true);
        }

        if (subjectPosition != -1) {
            mSubjectAdapter.setLastPosition(subjectPosition);
            mSubjectAdapter.notifyDataSetChanged();
            mLegalSubject = true;
        }

        if (phases != null && phases.size() > 0) {
            mStudyingPhaseAdapter.setChoosedList(phases);
            mStudyingPhaseAdapter.notifyDataSetChanged();
            if (phases.size() >= 1) {
                mLegalPhase = true;
            }
        }
        checkSubmit();
    }

    @Override
    protected void onClickEmptyViewBtn() {
        showToast("点击空页面");
    }

    @OnClick(R.id.rv_submit_subject)
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.rv_submit_subject:
                int selectedSubjectSpKey = SPUtils.getInt(SpKeyConstant.getSelectedSubjectSpKey(mUserAccount), -1);
                // With no stored position, subjectId keeps whatever value it already holds.
                if (selectedSubjectSpKey != -1) {
                    subjectId = subjects.get(selectedSubjectSpKey).id;
                }

                String allSelectPhase = "";
                String selectedPhase = SPUtils.getString(SpKeyConstant.getSelectedPhaseSpKey(mUserAccount), "");
                // Nothing is sent when no phase list is stored or no grade has been picked; the
                // tap then has no visible effect.
                if (!TextUtils.isEmpty(selectedPhase)) {
                    // The stored JSON array is parsed back into strings and joined by
                    // Utils.listToStr into the single phase string saveSubject takes.
                    allSelectPhase = Utils.listToStr(Utils.parseJSONArray(selectedPhase, new TypeToken<List<String>>() {
                    }.getType()));
                    if (mPhaseGrade != 0) {
                        mPresenter.saveSubject(allSelectPhase, String.valueOf(subjectId), mPhaseGrade);
                    }
                }
                break;
        }
    }

    @Override
    public void saveSubjectSuc() {
        // After a successful save the form is locked as in a read-only mode, mState becomes "1",
        // pull-to-refresh is enabled, and ReviewEvent 0 and 1 are posted for other subscribers.
        showToast("保存科目成功");
        mRvSubmitSubject.setVisibility(View.GONE);
        mSubjectAdapter.setmCanClick(false);
        mStudyingPhaseAdapter.setmCanClick(false);
        mState = "1";
        trunOnSwipeRefreshLayoutRefresh();
        EventBus.getDefault().post(new ReviewEvent(0));
        EventBus.getDefault().post(new ReviewEvent(1));
    }

    @Override
    public void getSubjectSuc(List<SubjectResponse> subjectBean) {
        // Each response entry contributes its key stage as a phase string, so entries with key
        // stages 2 and 3 yield ["2", "3"]; the subject is read from the first entry only.
        List<String> list = new ArrayList<>();
        for (SubjectResponse subjectBeans : subjectBean) {
            list.add(String.valueOf(subjectBeans.getKeyStage()));
        }
        int subjectPosition = -1;
        // The isEmpty test in the loop condition keeps get(0) from running on an empty response;
        // the subject string must parse as an int.
        for (int i = 0; !subjectBean.isEmpty() && i < subjects.size(); i++) {
            if (subjects.get(i).id == Integer.parseInt(subjectBean.get(0).getSubject())) {
                // Keeps the position of the matching subject for showView and its id for submit.
                // With no match, subjectId keeps its previous value.
                subjectPosition = i;
                subjectId = subjects.get(i).id;
            }
        }
        showView(subjectPosition, list);
        // Stops the refresh spinner that was started for the fetch.
        hideLoadingProgress();
    }

    @Override
    public void hideLoadingProgress() {
        // Also clears the swipe layout's refreshing state; the null check covers calls arriving
        // when the bound view is null.
        super.hideLoadingProgress();
        if (mSrlReviewActivity != null) {
            mSrlReviewActivity.setRefreshing(false);
        }
    }

    /**
     * 已选择的科目回显
     */
    private void showSelectedSubjets() {
        // The account is reloaded on every call and keys all SPUtils reads and writes, including
        // those in the click handlers.
        mUserAccount = DataUtils.getUserAccount();

        if (!"0".equals(mState)) {
            // Modes other than "0" read from the server: refresh is enabled, getSubject answers
            // through getSubjectSuc, and the submit button shows only in mode "3".
            trunOnSwipeRefreshLayoutRefresh();
            mPresenter.getSubject();
            if ("3".equals(mState)) {
                mRvSubmitSubject.setVisibility(View.VISIBLE);
            } else {
                mRvSubmitSubject.setVisibility(View.GONE);
            }
        } else {
            // Mode "0" restores the last local picks: a missing subject gives -1 and a missing
            // phase string gives null, both of which showView ignores.
            int selectedSubjectSpKey = SPUtils.getInt(SpKeyConstant.getSelectedSubjectSpKey(mUserAccount), -1);
            String selectedPhase = SPUtils.getString(SpKeyConstant.getSelectedPhaseSpKey(mUserAccount), "");
            if (!TextUtils.isEmpty(selectedPhase)) {
                List<String> phases = Utils.parseJSONArray(selectedPhase, new TypeToken<List<String>>() {
                }.getType());
                showView(selectedSubjectSpKey, phases);
            } else {
                showView(selectedSubjectSpKey, null);
            }
        }
    }

    @Override
    protected ReviewTwoPresenter initPresenter() {
        return new ReviewTwoPresenter(this);
    }


    @Override
    protected int initLayout() {
        return R.layout.fragment_review_two;
    }

    @Override
    protected boolean needInitOutView() {
        return false;
    }


    @Override
    public void onRefresh() {
        // Pull-to-refresh does not call the presenter; it only posts ReviewEvent(1) for
        // subscribers to react to.
        EventBus.getDefault().post(new ReviewEvent(1));
    }

    /**
     * 延迟打开刷新控件
     */
    private void trunOnSwipeRefreshLayoutRefresh() {
        // Posting defers the change to the view's message queue, and the runnable checks for null
        // in case the binding is gone when it runs. It enables pulling, not the refreshing
        // animation.
        mSrlReviewActivity.post(new Runnable() {
            @Override
            public void run() {
                if (mSrlReviewActivity != null) {
                    mSrlReviewActivity.setEnabled(true);
                }
            }
        });
    }

    /**
     * 延迟关闭刷新控件
     */
    private void trunOffSwipeRefreshLayoutRefresh() {
        // Deferred through the view's message queue in the same way, setting the layout back to
        // disabled.
        mSrlReviewActivity.post(new Runnable() {
            @Override
            public void run() {
                mSrlReviewActivity.setEnabled(false);
            }
        });
    }

    @Override
    public void showCommitLoadingView() {
        // Switches the submit button into its loading state; hideCommitLoadingView switches it
        // back.
        mRvSubmitSubject.setLoading(true);
    }

    @Override
    public void hideCommitLoadingView() {
        mRvSubmitSubject.setLoading(false);
    }


    /**
     * 接收线索更新
     */

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BaseInfoClueEvent baseInfoClueEvent) {
        List<String> phases = new ArrayList<>();
        // Clues apply only in mode "0"; in every other mode the event is ignored.
        if ("0".equals(mState)) {
            int selectSubjetPsition = -1;
            // A clue subject id above 0 is looked up in subjects and its position saved,
            // overwriting the earlier pick; an id not in the list leaves the position at -1.
            if (baseInfoClueEvent.getClueSubjectId() > 0) {
                for (int i = 0; i < subjects.size(); i++) {
                    if (subjects.get(i).id == baseInfoClueEvent.getClueSubjectId()) {
                        SPUtils.setInt(SpKeyConstant.getSelectedSubjectSpKey(mUserAccount), i);
                        selectSubjetPsition = i;
                    }
                }
            }
            // A positive key stage replaces the saved phases with that single stage and loads its
            // grades via key stage minus 2, e.g. 2 gives initPrimaryPhaseGrade; zero or less sets
            // phases to null, so showView keeps the current phase selection.
            if (baseInfoClueEvent.getClueKeyStage() > 0) {
                phases.add(String.valueOf(baseInfoClueEvent.getClueKeyStage()));
                SPUtils.setString(SpKeyConstant.getSelectedPhaseSpKey(mUserAccount), Utils.getGson().toJson(phases));
                initPhaseGradeData(baseInfoClueEvent.getClueKeyStage() - 2);
            } else {
                phases = null;
            }
            showView(selectSubjetPsition, phases);
        }
    }

    /**
     * 检验能否提交
     */

    public void checkSubmit() {
        // Clearing all phases turns mLegalPhase off, but mLegalSubject and mLegalGrade are never
        // reset once set, so only the phase part can disable the button again.
        if (mLegalPhase && mLegalSubject && mLegalGrade) {
            mRvSubmitSubject.setEnabled(true);
        } else {
            mRvSubmitSubject.setEnabled(false);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate.
        EventBus.getDefault().unregister(this);
    }
}
