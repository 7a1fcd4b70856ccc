/*
 * Shows the teacher's students grouped by subject and opens the teaching plan or stage summary
 * screen for a tapped student. A refresh first asks the presenter for stage summaries, using the
 * teacher id stored in SPUtils. That callback stores the stages and only then requests the
 * students, so the stage list is in place before students are grouped. The student callback builds
 * one Mentor per subject, flags students that have a stage and hands the groups to MentorAdapter.
 * A RefreshStageEvent on the EventBus restarts the same chain.
 */
package com.lorrebex.app.teacher.fragment.user.student;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.lorrebex.app.teacher.R;
import com.lorrebex.app.teacher.activity.course.plan.TeachingPlanActivity;
import com.lorrebex.app.teacher.activity.user.student.StageSummaryActivity;
import com.lorrebex.app.teacher.adapter.user.student.MentorAdapter;
import com.lorrebex.app.teacher.base.BaseRecyclerViewFragment;
import com.lorrebex.app.teacher.bean.home.StageBean;
import com.lorrebex.app.teacher.bean.response.MentorResponse;
import com.lorrebex.app.teacher.bean.user.student.Mentor;
import com.lorrebex.app.teacher.bean.user.student.StudentBeanWrap;
import com.lorrebex.app.teacher.eventbus.user.student.RefreshStageEvent;
import com.lorrebex.app.teacher.mvp.contract.user.student.MentorConstract;
import com.lorrebex.app.teacher.mvp.presenter.user.student.MentorPresenter;
import com.lorrebex.app.teacher.utils.CourseUtils;
import com.lorrebex.app.teacher.utils.SPUtils;
import com.lorrebex.app.teacher.utils.SpKeyConstant;
import com.lorrebex.fudaojunlib.adapter.BaseAdapter;
import com.lorrebex.fudaojunlib.utils.LibUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MentorFragment extends BaseRecyclerViewFragment<MentorPresenter> implements
        MentorConstract.View {
    /**
     * Groups keyed by subject code. createCorrectData only adds to this map, so it is cleared at
     * each refresh step; otherwise students would be appended to old groups.
     */
    private Map<Integer, Mentor> mStudentDataMap = new HashMap<>();
    private MentorAdapter mMentorAdapter;
    /**
     * Starts from the STAGE_DATA argument and is replaced by each getStageSummaryStatusSuc. It is
     * used only to set the hasStage flag.
     */
    private ArrayList<StageBean> mStageBeanArrayList;
    /**
     * mTeachId and mTeachName come from the first student response, so they stay 0 and null until
     * a non-empty student list has arrived.
     */
    private int mTeachId;
    private String mTeachName;
    /**
     * The last list passed to createCorrectData. Its loop reads entries through both this field
     * and studentResponses, which refer to the same list.
     */
    List<MentorResponse> response;

    @Override
    protected MentorPresenter initPresenter() {
        return new MentorPresenter(this);
    }

    @Override
    protected void init() {
        getMultiStateViewController().setEmptyTvText("暂时没有学生");
        getMultiStateViewController().setEmptyImageView(R.mipmap.default_icon_students);
        getMultiStateViewController().setEmptyBtnVisible(View.INVISIBLE);
        initSubjectIcon();

        // Arguments are optional. Without STAGE_DATA the list stays null until the first stage
        // fetch, and no student is flagged in the meantime.
        Bundle bundle = getArguments();
        if (bundle != null) {
            if (bundle.containsKey("STAGE_DATA")) {
                mStageBeanArrayList = bundle.getParcelableArrayList("STAGE_DATA");
            }
        }
    }

    @Override
    public void bindEvent() {
        super.bindEvent();
        // mMentorAdapter is created in setAdapter, so setAdapter must have run before bindEvent or
        // this call meets null.
        mMentorAdapter.setOnTeacherItemClick(new OnItemClickListener() {
            @Override
            public void onTeacherPlanItemClick(StudentBeanWrap studentBeanTree, int
                    teacherNumber, String positionSubject) {
                // The plan screen's values are written to SPUtils keys rather than passed in a
                // Bundle. All five are stored before goToActivity opens it.
                SPUtils.setString("TEACHER_PLAN_STUDENT_NAME", studentBeanTree.getStudentBean()
                        .getName());
                SPUtils.setString("TEACHER_PLAN_TEACHER_NAME", mTeachName);
                SPUtils.setInt("TEACHER_PLAN_STUDENT_ID", studentBeanTree.getStudentBean()
                        .getId());
                SPUtils.setString("TEACHING_PLAN_STUDENT_PRICELABEL", studentBeanTree.getPriceLabel());
                SPUtils.setInt("TEACHING_PLAN_SUBJECT_ID", CourseUtils.getSubjectId(positionSubject));
                mActivity.goToActivity(TeachingPlanActivity.class);
            }

            @Override
            public void onStageSummaryItemClick(StudentBeanWrap studentBeanTree) {
                // The stage summary screen instead gets a Bundle with the whole wrapped student,
                // plus the teacher name and id taken from the first student response.
                Bundle bundle = new Bundle();
                bundle.putString("TEACHER_PLAN_TEACHER_NAME", mTeachName);
                bundle.putInt("TEACHING_PLAN_TEACHER_ID", mTeachId);
                bundle.putParcelable("STUDENT_BEAN_WRAP", studentBeanTree);
                mActivity.goToActivity(StageSummaryActivity.class, bundle);
            }
        });
    }

    @Override
    protected BaseAdapter setAdapter() {
        // Load-more is turned off, and each refresh replaces the whole list through refreshDatas.
        mMentorAdapter = new MentorAdapter(R.layout.adapter_mine_mentor);
        mMentorAdapter.setEnableLoadMore(false);
        return mMentorAdapter;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lasts until onDestroy, so refresh events are received for the fragment's
        // whole lifetime, even after its view is gone.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, so it can restart the refresh chain directly whichever thread
     * posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshStage(RefreshStageEvent refreshStageEvent){
        refreshData(true);
    }


    @Override
    protected void refreshData(boolean isShowProgressDialog) {
        // Starts the chain: stages are fetched first, and getStageSummaryStatusSuc then fetches
        // students. The teacher id defaults to 0 when none is stored.
        mStudentDataMap.clear();
        mPresenter.getStageSummaryStatus(SPUtils.getInt
                (SpKeyConstant.getTeacherIdSpKey(), 0));
    }

    @Override
    public void getStudentSuc(List<MentorResponse> studentResponses) {
        // A null list leaves the current content as it is. An empty list switches to the empty
        // state without refreshing the adapter.
        if (studentResponses == null) {
            return;
        }
        if (studentResponses.size() == 0) {
            showEmpty();
        } else {
            showContent();
            createCorrectData(studentResponses);
        }
    }


    @Override
    public void getStageSummaryStatusSuc(List<StageBean> stageBeans) {
        // The cast requires the presenter to deliver an ArrayList. The map is cleared again so the
        // students grouped next start from empty groups.
        mStageBeanArrayList = (ArrayList<StageBean>) stageBeans;
        mStudentDataMap.clear();
        mPresenter.getStudents();
    }

    @Override
    public void hideLoadingProgress() {
        super.hideLoadingProgress();
        // Also stops the swipe-refresh indicator whenever loading ends.
        mSrl.setRefreshing(false);
    }


    // Groups the students by subject and marks those that have a stage summary.
    private void createCorrectData(List<MentorResponse> studentResponses) {
        response = studentResponses;
        if (null == studentResponses || studentResponses.size() <= 0) {
            return;
        }

        // Teacher name and id are taken from the first entry only; the teachers of later entries
        // are not read.
        mTeachName = studentResponses.get(0).getTeacher().getName();
        mTeachId = studentResponses.get(0).getTeacher().getId();

        for (int i = 0; i < studentResponses.size(); i++) {
            MentorResponse studentResponse = studentResponses.get(i);
            Mentor mentor;
            // The first entry for a subject creates its Mentor and later entries reuse it. For
            // example, responses (student 5, subject 2), (student 7, subject 2), (student 5,
            // subject 3) give two groups, holding two students and one.
            if (!mStudentDataMap.containsKey(studentResponse.getSubject())) {
                mentor = new Mentor();
                mentor.setSubject(CourseUtils.getGradeIcon(studentResponse.getSubject()));
            } else {
                mentor = mStudentDataMap.get(studentResponse.getSubject());
            }
            StudentBeanWrap studentTreeInfo = new StudentBeanWrap();
            studentTreeInfo.setStudentBean(studentResponse.getStudent());
            studentTreeInfo.setGrade(CourseUtils.getGradeName(studentResponse
                    .getGrade()));
            studentTreeInfo.setDateTime(studentResponse.getDateTime());
            studentTreeInfo.setAvail(LibUtils.showDecimalValue2(studentResponse.getAvail()));
            studentTreeInfo.setRoleName(studentResponse.getRoleName());
            studentTreeInfo.setAddLessonCount(studentResponse.getAddLessonCount());
            studentTreeInfo.setSubject(studentResponse.getSubject());
            studentTreeInfo.setPriceLabel(studentResponse.getO2oPriceLabel());
            // A student is flagged when any stage matches both its student id and its subject.
            // With a single stage (5, 3), only the third wrap in that example gets hasStage. Every
            // stage is checked for every student.
            if(mStageBeanArrayList!=null&&mStageBeanArrayList.size()>0){
                for(int j=0;j<mStageBeanArrayList.size();j++){
                    if(response.get(i).getStudent().getId()==mStageBeanArrayList.get(j)
                            .getStudentId()&&response.get(i).getSubject()==mStageBeanArrayList.get(j).getSubject()){
                        studentTreeInfo.setHasStage(true);
                    }
                }
            }
            mentor.getStudentBeanWraps().add(studentTreeInfo);
            // Putting an existing group again changes nothing; for a new Mentor, this is what adds
            // it to the map.
            mStudentDataMap.put(studentResponse.getSubject(), mentor);
        }

        List<Mentor> mentors = new ArrayList<>();
        // Groups come out in HashMap order, which need not match the order of the responses.
        for (Mentor mentorData : mStudentDataMap.values()) {
            mentors.add(mentorData);
        }

        mMentorAdapter.refreshDatas(mentors);
    }

    private void initSubjectIcon() {
    }
}
