/*
 * Backs video watching: it fetches a course's video data from the server, keeps the video list in
 * a local DBFlow table and tracks each video's status there. Status 1 is written while a video is
 * in progress and 2 when it is complete, and setEnterBtnStatus passes only when every video has
 * status 2. The caller is expected to store server results with saveOrUpdateVedioBeanDB before the
 * status methods have rows to update. It also clears the answered state of stored evaluation
 * questions in the same way as TeacherTestModel.
 */
package com.lorrebex.app.teacher.mvp.model.video;

import com.lorrebex.app.teacher.api.Api;
import com.lorrebex.app.teacher.api.HttpUtil;
import com.lorrebex.app.teacher.api.SimpleCallBack;
import com.lorrebex.app.teacher.bean.teacher.EvaluationBean;
import com.lorrebex.app.teacher.bean.teacher.EvaluationBean_Table;
import com.lorrebex.app.teacher.bean.video.TestVideoBean;
import com.lorrebex.app.teacher.bean.video.VideoBean;
import com.lorrebex.app.teacher.bean.video.VideoBean_Table;
import com.lorrebex.app.teacher.mvp.contract.video.WatchVideoContract;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.Select;

import java.util.List;

import rx.Subscriber;
import rx.Subscription;

public class WatchVideoModel implements WatchVideoContract.Model {



    @Override
    public Subscription getVedioData(String course_id, final SimpleCallBack<TestVideoBean> callBack) {

        // Passes every Subscriber event straight to the callback and returns the Subscription for
        // cancelling.
        return HttpUtil.getInstance().request(Api.getDefault().getVedioData(course_id), new Subscriber<TestVideoBean>() {
            @Override
            public void onCompleted() {
                callBack.onComplete();
            }

            @Override
            public void onError(Throwable e) {
                callBack.onError(e);
            }

            @Override
            public void onNext(TestVideoBean testVideoBean) {

                callBack.onNext(testVideoBean);
            }
        });

    }

    @Override
    public void saveOrUpdateVedioBeanDB(List<VideoBean> videoBeanList) {
        for (VideoBean videoBean : videoBeanList) {
            // Existing rows get only title and link updated, keeping their locally tracked status
            // and duration, while new ids are inserted.
            if(vedioBeanExist(videoBean)){
                SQLite.update(VideoBean.class).set(VideoBean_Table.title.eq(videoBean.getTitle())
                        ,VideoBean_Table.link.eq(videoBean.getLink()))
                        .where(VideoBean_Table.id.eq(videoBean.getId())).execute();
            }else{
                videoBean.save();
            }
        }
    }

    @Override
    public List<VideoBean> queryAllVedioBean() {
        return new Select().from(VideoBean.class).queryList();
    }

    @Override
    public boolean setEnterBtnStatus(List<VideoBean> videoBeanList) {

        // Returns false at the first video whose status is not 2. An empty list returns true.
        for (VideoBean videoBean : videoBeanList) {
            if(videoBean.getStatus()!=2){
                return false;
            }
        }

        return true;
    }

    @Override
    public void setVedioStatusIng(VideoBean vedioBean) {
        if(vedioBeanExist(vedioBean)){

            // Status 1 means in progress; absent rows are left alone.
            SQLite.update(VideoBean.class).set(VideoBean_Table.status.eq(Integer.valueOf(1))).where(VideoBean_Table.id.eq(vedioBean.id)).execute();

        }
    }

    @Override
    public boolean isStatusCompleted(VideoBean vedioBean) {
        // Reads status from the stored row, not from the passed bean, so the result reflects the
        // last update written to the database.
        VideoBean query = new Select().from(VideoBean.class).where(VideoBean_Table.id.eq(vedioBean.id)).querySingle();
        if(query.getStatus()==2){
            return true;
        }
        return false;
    }

    private boolean vedioBeanExist(VideoBean videoBean) {
        return new Select().from(VideoBean.class).where(VideoBean_Table.id.eq(videoBean.id)).querySingle()!=null;
    }

    @Override
    public void resetTestQuestions() {
        List<EvaluationBean> evaluationBeanList = new Select().from(EvaluationBean.class).queryList();
        for (EvaluationBean evaluationBean : evaluationBeanList) {
            // Sets isAnswered to 0 for every stored question, with one update per row.
            SQLite.update(EvaluationBean.class)
                    .set(EvaluationBean_Table.isAnswered.eq(Integer.valueOf(0)))
                    .where(EvaluationBean_Table.id.eq(Integer.valueOf(evaluationBean.getId()))).execute();
        }
    }
}
