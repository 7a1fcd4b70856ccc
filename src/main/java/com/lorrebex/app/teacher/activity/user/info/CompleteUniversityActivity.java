/*
 * A picker screen that lists high schools for a place id, universities, or the teacher's students,
 * chosen by the COMPLETE_TYPE string in its launch bundle, all in one RecyclerView. initView picks
 * the adapter for that mode, gives it a header view, asks the presenter for data and installs a
 * click handler. The presenter answers through refreshData, refreshUniversity or getStudentSuc,
 * and each of these fills the adapter of its own mode. A tap posts a CompleteEvent on the default
 * EventBus with the chosen item and then closes the screen.
 */
package com.lorrebex.app.teacher.activity.user.info;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.lorrebex.app.teacher.R;
import com.lorrebex.app.teacher.adapter.user.info.SchoolAdapter;
import com.lorrebex.app.teacher.adapter.user.info.SelectStudentAdapter;
import com.lorrebex.app.teacher.adapter.user.info.UniversityAdapter;
import com.lorrebex.app.teacher.base.mvp.BaseMvpActivity;
import com.lorrebex.app.teacher.bean.response.MentorResponse;
import com.lorrebex.app.teacher.bean.user.info.SchoolList;
import com.lorrebex.app.teacher.bean.user.info.StudentBean;
import com.lorrebex.app.teacher.eventbus.teacher.CompleteEvent;
import com.lorrebex.app.teacher.mvp.contract.user.info.UniversityContract;
import com.lorrebex.app.teacher.mvp.presenter.user.info.UniversityPresenter;
import com.lorrebex.app.teacher.utils.SPUtils;
import com.lorrebex.app.teacher.utils.SpKeyConstant;
import com.lorrebex.fudaojunlib.adapter.BaseViewHolder;

import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CompleteUniversityActivity extends BaseMvpActivity<UniversityPresenter> implements UniversityContract.View {
    @BindView(R.id.ry_school_list)
    RecyclerView mRySchoolList;
    @BindView(R.id.view_out)
    View mOutView;
    /**
     * Only one of the three adapters is created per launch, matching mType; the other two stay
     * null, so each presenter callback is meant to be reached only in its own mode.
     */
    private SchoolAdapter mSchoolListAdapter;
    /**
     * Mode string read once from the bundle. It stays null when there is no bundle, and then no
     * adapter is set.
     */
    private String mType;
    private UniversityAdapter mUniversityAdapter;
    private SelectStudentAdapter mSelectStudentAdapter;

    @Override
    protected View initOutView() {
        return mOutView;
    }

    @Override
    protected UniversityPresenter initPresenter() {
        return new UniversityPresenter(this);
    }

    @Override
    public int initLayout() {
        return R.layout.activity_complete_school;
    }

    @Override
    public void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mRySchoolList.setLayoutManager(layoutManager);
        mRySchoolList.setItemAnimator(new DefaultItemAnimator());
        // Without a bundle none of the branches run, so the list gets no adapter and no request is
        // made.
        if (getBundle() != null) {
            mType = getBundle().getString("COMPLETE_TYPE");
            if (mType != null && "COMPLETE_HIGH_SCHOOL".equals(mType)) {
                // Place id that selects which region's high schools the presenter fetches.
                String placeId = getBundle().getString("COMPLETE_PLACE_ID");
                mSchoolListAdapter = new SchoolAdapter(R.layout.adapter_choose_school);
                // Passing the RecyclerView as parent with attachToRoot false gives the header
                // correct layout params, while the adapter decides where it is added.
                View view = LayoutInflater.from(this).inflate(R.layout.head_school_recycleview, mRySchoolList, false);
                // The header sits at adapter position 0, so the click handler subtracts 1 to reach
                // the data index: a tap at position 1 reads data item 0.
                mSchoolListAdapter.setHeadView(view);
                mRySchoolList.setAdapter(mSchoolListAdapter);
                mPresenter.getSchool(placeId);
                mSchoolListAdapter.setOnItemClickListener(new BaseViewHolder.OnItemClickListener() {
                    @Override
                    public void onItemClick(View itemView, int position) {
                        if (mType != null && "COMPLETE_HIGH_SCHOOL".equals(mType)) {
                            // Posts the school's name and id together; subscribers tell the event
                            // kinds apart by the first string.
                            EventBus.getDefault().post(new CompleteEvent("COMPLETE_HIGH_SCHOOL", mSchoolListAdapter.getData(position - 1).getName(), mSchoolListAdapter.getData(position - 1).getId()));
                        } else {
                            EventBus.getDefault().post(new CompleteEvent("COMPLETE_UNIVERSITY", mSchoolListAdapter.getData(position - 1).getName()));
                        }
                        // Closes the picker right after posting, so the choice reaches the caller
                        // only through the event.
                        finish();
                    }
                });

            } else if (mType != null && "COMPLETE_UNIVERSITY".equals(mType)) {
                mUniversityAdapter = new UniversityAdapter(mContext, R.layout.adapter_choose_school);
                View view = LayoutInflater.from(this).inflate(R.layout.head_school_recycleview, mRySchoolList, false);
                mUniversityAdapter.setHeadView(view);
                mRySchoolList.setAdapter(mUniversityAdapter);
                // Takes no argument; the result comes back as plain names in refreshUniversity.
                mPresenter.getUniversity();
                mUniversityAdapter.setOnItemClickListener(new BaseViewHolder.OnItemClickListener() {
                    @Override
                    public void onItemClick(View itemView, int position) {
                        if (mType != null && "COMPLETE_UNIVERSITY".equals(mType)) {
                            // The event carries the university name string itself, the data item
                            // at position - 1.
                            EventBus.getDefault().post(new CompleteEvent("COMPLETE_UNIVERSITY", mUniversityAdapter.getData(position - 1)));
                            //设置添加大学的缓存
                            SPUtils.setString(SpKeyConstant.getAddNewUniversityKey(), "");
                        }
                        finish();
                    }
                });
            } else if (mType != null && "COMPLETE_SELECT_STUDENT_NAME".equals(mType)) {
                // The student list reuses the course row layout instead of the school row.
                mSelectStudentAdapter = new SelectStudentAdapter(R.layout.adapter_formal_course);
                View view = LayoutInflater.from(this).inflate(R.layout.head_school_recycleview, mRySchoolList, false);
                mSelectStudentAdapter.setHeadView(view);
                mRySchoolList.setAdapter(mSelectStudentAdapter);
                mPresenter.getStudents();
                mSelectStudentAdapter.setOnItemClickListener(new BaseViewHolder.OnItemClickListener() {
                    @Override
                    public void onItemClick(View itemView, int position) {
                        // Same header offset as the other lists: position - 1 is the data index.
                        MentorResponse mentorResponse = mSelectStudentAdapter.getData(position - 1);
                        int suject = mentorResponse.getSubject();
                        String o2oPriceLabel = mentorResponse.getO2oPriceLabel();
                        StudentBean student = mentorResponse.getStudent();
                        // The event is posted only when the entry has a student, but finish runs
                        // either way, so tapping such a row closes the picker without a selection.
                        if (student != null) {
                            // The student id is sent as a string, together with the subject code
                            // and price label from the same entry.
                            EventBus.getDefault().post(new CompleteEvent("COMPLETE_SELECT_STUDENT_NAME", student.getName(), String.valueOf(student.getId()), suject, o2oPriceLabel));
                        }
                        finish();
                    }
                });
            }

        }
    }

    @Override
    public void initTitleBar() {
        // The constant-first equals keeps this check null-safe; any other or missing mode gets the
        // school title.
        if ("COMPLETE_SELECT_STUDENT_NAME".equals(mType)) {
            initTopbarWithBackBtn("选择学生");
        } else {
            initTopbarWithBackBtn("选择学校");
        }
    }

    @Override
    public void refreshData(SchoolList listBaseRespone) {
        // A null response or an empty senior-school list both show the empty state; otherwise the
        // high-school adapter is filled.
        if (listBaseRespone == null) {
            showEmpty();
        } else if (listBaseRespone.getSeniorschools().size() == 0) {
            showEmpty();
        } else {
            mSchoolListAdapter.refreshDatas(listBaseRespone.getSeniorschools());
            showContent();
        }
    }

    @Override
    protected void onClickEmptyViewBtn() {
        // The empty-state button just closes the picker.
        finish();
    }

    @Override
    public void initialize() {
        // Only student mode customises its empty state with its own image and text and a hidden
        // button; the other modes keep the base defaults, whose button ends up in
        // onClickEmptyViewBtn.
        if (mType != null && "COMPLETE_SELECT_STUDENT_NAME".equals(mType)) {
            getMultiStateViewController().setEmptyImageView(R.mipmap.default_icon_students);
            getMultiStateViewController().setEmptyTvText("暂无数据");
            getMultiStateViewController().setEmptyBtnVisible(View.GONE);
        }
    }

    @Override
    public void refreshUniversity(List<String> strings) {
        // Unlike the other two callbacks, this one does not switch between the content and empty
        // states.
        mUniversityAdapter.refreshDatas(strings);
    }

    @Override
    public void getStudentSuc(List<MentorResponse> entityList) {
        // A null or empty list shows the empty state; otherwise content is shown and the student
        // adapter is filled.
        if (entityList != null && entityList.size() != 0) {
            showContent();
            mSelectStudentAdapter.refreshDatas(entityList);
        } else {
            showEmpty();
        }
    }


    @Deprecated
    private void sortData(List<MentorResponse> entityList) {
        // Sorts in place by MentorResponse's natural ordering, which Collections.sort requires to
        // be Comparable.
        Collections.sort(entityList);
    }
}
