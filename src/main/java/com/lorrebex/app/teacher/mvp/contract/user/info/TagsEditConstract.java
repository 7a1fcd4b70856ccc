/*
 * Declares the roles for tag editing. A TagListBean list and a MyTagListBean list are fetched
 * separately, and an edited MyTagListBean list is sent back, so items from getTags can be changed
 * and passed straight to editTags.
 */
package com.lorrebex.app.teacher.mvp.contract.user.info;

import com.lorrebex.app.teacher.api.SimpleCallBack;
import com.lorrebex.app.teacher.base.BaseModel;
import com.lorrebex.app.teacher.base.BaseView;
import com.lorrebex.app.teacher.bean.user.info.MyTagListBean;
import com.lorrebex.app.teacher.bean.user.info.TagListBean;

import java.util.List;

import rx.Subscription;

public interface TagsEditConstract {

    interface View extends BaseView {
        void getAllTagsSuc(List<TagListBean> result);

        void getTagsSuc(List<MyTagListBean> result);

        /**
         * Takes no argument, so the String result of Model.editTags is not carried here.
         */
        void editTags();
    }

    interface Model extends BaseModel {
        Subscription getAllTags(SimpleCallBack<List<TagListBean>> result);

        Subscription getTags(SimpleCallBack<List<MyTagListBean>> result);

        Subscription editTags(List<MyTagListBean> list, SimpleCallBack<String> callBack);
    }

    interface Presenter {
        void getAllTags();

        void getTags();

        void editTags(List<MyTagListBean> mList);
    }

}
