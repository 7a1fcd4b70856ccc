/*
 * Fetches the teacher's own tags and the full tag list, and submits an edited tag list, for a
 * tag-editing view. Each method calls TagsEditModel with a SimpleCallBack. Its onNext forwards the
 * result to the view when one is set, and its onError defers to handleError from the base
 * presenter. None of the three paths shows a loading, content or error state on the view.
 */
package com.lorrebex.app.teacher.mvp.presenter.user.info;

import com.lorrebex.app.teacher.api.SimpleCallBack;
import com.lorrebex.app.teacher.base.mvp.BaseMvpPresenter;
import com.lorrebex.app.teacher.bean.user.info.MyTagListBean;
import com.lorrebex.app.teacher.bean.user.info.TagListBean;
import com.lorrebex.app.teacher.mvp.contract.user.info.TagsEditConstract;
import com.lorrebex.app.teacher.mvp.model.user.info.TagsEditModel;

import java.util.List;

public class TagsEditPresenter extends BaseMvpPresenter<TagsEditConstract.View> implements TagsEditConstract.Presenter {

    /**
     * Held as the concrete TagsEditModel rather than a contract type; the three calls below are
     * its only uses here.
     */
    private TagsEditModel mModel = new TagsEditModel();

    public TagsEditPresenter(TagsEditConstract.View view) {
        super(view);
    }

    @Override
    public void getTags() {
        // Whatever the model returns is not passed to addRequest, and the same holds for
        // getAllTags and editTags.
        mModel.getTags(new SimpleCallBack<List<MyTagListBean>>() {
            @Override
            public void onNext(List<MyTagListBean> tagLists) {
                if (mView != null) {
                    mView.getTagsSuc(tagLists);
                }
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable e) {
                handleError(e);
            }
        });
    }

    @Override
    public void getAllTags() {
        // Delivers the complete tag list, while getTags delivers the teacher's own tags as
        // MyTagListBean items.
        mModel.getAllTags(new SimpleCallBack<List<TagListBean>>() {

            @Override
            public void onNext(List<TagListBean> tagLists) {
                if (mView != null) {
                    mView.getAllTagsSuc(tagLists);
                }
            }

            @Override
            public void onError(Throwable e) {
                handleError(e);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void editTags(List<MyTagListBean> myTagListBeans) {
        mModel.editTags(myTagListBeans, new SimpleCallBack<String>() {
            @Override
            public void onNext(String str) {
                if (mView != null) {
                    mView.editTags();
                }
            }

            @Override
            public void onError(Throwable e) {
                handleError(e);
            }

            @Override
            public void onComplete() {

            }

        });
    }

}
