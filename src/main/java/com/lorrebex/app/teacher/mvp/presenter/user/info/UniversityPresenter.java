/*
 * Supplies a view with school search results, a list of university names and the teacher's
 * students. It also fills the shared subject map in Constants when that map is missing. getSchool
 * and the second branch of getStudents go through UniversityModel. getUniversity and the
 * first-time getStudents path call Api.getDefault() directly with RxJava schedulers. In that
 * first-time path, getStudents merges the student and subject requests and sorts each reply by the
 * type of its first element. It hands the students to the view only after both streams have
 * completed. In every onError the view is switched to its error state and handleError is called.
 */
package com.lorrebex.app.teacher.mvp.presenter.user.info;

import com.lorrebex.app.teacher.api.Api;
import com.lorrebex.app.teacher.api.SimpleCallBack;
import com.lorrebex.app.teacher.base.mvp.BaseMvpPresenter;
import com.lorrebex.app.teacher.bean.api.CommenBean;
import com.lorrebex.app.teacher.bean.response.MentorResponse;
import com.lorrebex.app.teacher.bean.user.info.SchoolList;
import com.lorrebex.app.teacher.bean.user.info.SubjectInfo;
import com.lorrebex.app.teacher.constant.Constants;
import com.lorrebex.app.teacher.mvp.contract.user.info.UniversityContract;
import com.lorrebex.app.teacher.mvp.model.user.info.UniversityModel;
import com.lorrebex.fudaojunlib.utils.LibUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UniversityPresenter extends BaseMvpPresenter<UniversityContract.View> implements UniversityContract.Presenter {
    /**
     * Filled by the merged request in getStudents and read in its onCompleted. It starts empty and
     * keeps the last list received across calls, so a reply with no students leaves the earlier
     * list, or the empty one, in place.
     */
    private List<MentorResponse> mStudent = new ArrayList<>();
    private UniversityContract.Model mModel = new UniversityModel();

    public UniversityPresenter(UniversityContract.View view) {
        super(view);
    }

    @Override
    public void getSchool(String key) {
        // Only onError changes the page state here; onNext just passes the SchoolList on.
        mView.showLoading();
        addRequest(mModel.getSchool(key, new SimpleCallBack<SchoolList>() {

            @Override
            public void onNext(SchoolList schoolLists) {
                if (mView != null) {
                    mView.refreshData(schoolLists);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    mView.showError();
                }
                handleError(e);
            }

            @Override
            public void onComplete() {

            }
        }));
    }

    @Override
    public void getUniversity() {
        mView.showLoading();
        // Runs the request on the IO scheduler and delivers every callback on the Android main
        // thread, so the view methods below are called on the UI thread.
        addRequest(Api.getDefault().getUniversity().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<String>>() {
                    // In RxJava onCompleted and onError are exclusive terminal events, so
                    // showContent runs only after a successful stream has ended.
                    @Override
                    public void onCompleted() {
                        if (mView != null) {
                            mView.showContent();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null) {
                            mView.showError();
                        }
                        handleError(e);
                    }

                    @Override
                    public void onNext(List<String> universityLists) {
                        if (mView != null) {
                            mView.refreshUniversity(universityLists);
                        }
                    }
                }));
    }

    @Override
    public void getStudents() {
        mView.showLoading();
        // The subject map is fetched only while Constants holds none. Once it is set, later calls
        // fetch the students alone through the model.
        if (Constants.getmSubject() == null) {
            // merge subscribes to both requests together and emits their replies in whatever order
            // they arrive, so onNext cannot assume which reply it has.
            addRequest(Observable.merge(Api.getDefault().getStudents(), Api.getDefault().getSubjectList()).
                    subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<CommenBean<? extends Object>>() {
                        @Override
                        public void onCompleted() {
                            // Runs only after both merged streams complete. If either fails,
                            // onError runs instead and no students are delivered.
                            if (mView != null) {
                                mView.getStudentSuc(mStudent);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            if (mView != null) {
                                mView.showError();
                            }
                            handleError(e);
                        }

                        @Override
                        public void onNext(CommenBean<? extends Object> bean) {
                            LibUtils.myLog("");
                            // Both replies carry lists, and the kind is told apart only by
                            // checking the first item. A null or empty list is therefore ignored,
                            // whichever request it came from.
                            List<? extends Object> data = (List<? extends Object>) bean.getData();
                            if (data != null && data.size() > 0) {
                                if (data.get(0) instanceof MentorResponse) {
                                    mStudent = (List<MentorResponse>) bean.getData();
                                } else if (data.get(0) instanceof SubjectInfo) {
                                    List<SubjectInfo> subjectInfos = (List<SubjectInfo>) bean.getData();
                                    Map<Integer, String> map = new HashMap<>();
                                    for (int i = 0; i < subjectInfos.size(); i++) {
                                        SubjectInfo subjectInfo = subjectInfos.get(i);
                                        // Maps each subject's value to its key. For example,
                                        // entries (key "A", value 2) and (key "B", value 5) give
                                        // {2="A", 5="B"}. A repeated value keeps the key that
                                        // comes later in the list.
                                        map.put(subjectInfo.getValue(),subjectInfo.getKey());
                                    }
                                    // Stored globally, so the next getStudents call takes the
                                    // model-only branch.
                                    Constants.setmSubject(map);
                                }
                            }
                        }
                    }));
        } else {
            // On this branch the students go straight to the view from onNext, and mStudent is not
            // touched.
            addRequest(mModel.getStudent(new SimpleCallBack<List<MentorResponse>>() {

                @Override
                public void onNext(List<MentorResponse> mentorResponses) {
                    if (mView != null) {
                        mView.getStudentSuc(mentorResponses);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    if (mView != null) {
                        mView.showError();
                    }
                    handleError(e);
                }

                @Override
                public void onComplete() {

                }
            }));
        }
    }


}
