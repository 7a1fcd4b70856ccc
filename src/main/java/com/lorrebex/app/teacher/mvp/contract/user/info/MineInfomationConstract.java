/*
 * Declares the roles for the personal information screen: one RequestBody save and five fetches.
 * Each Model method pairs with a Presenter method taking the same arguments without the
 * SimpleCallBack, and each result type matches one View Suc method. Several calls repeat
 * signatures from the other contracts here: getTags as in TagsEditConstract, getBasicInfoSpecial
 * as in OtherSpecialSkillsConstract, and getMoreInfo as in FeatureConstract.
 */
package com.lorrebex.app.teacher.mvp.contract.user.info;

import com.lorrebex.app.teacher.api.SimpleCallBack;
import com.lorrebex.app.teacher.base.BaseModel;
import com.lorrebex.app.teacher.base.BaseView;
import com.lorrebex.app.teacher.bean.teacher.BasicInfo;
import com.lorrebex.app.teacher.bean.teacher.BasicInfoInputState;
import com.lorrebex.app.teacher.bean.user.info.FeatureInfo;
import com.lorrebex.app.teacher.bean.user.info.MyTagListBean;
import com.lorrebex.app.teacher.bean.user.info.PersonalSkills;

import java.util.List;

import okhttp3.RequestBody;

import rx.Subscription;

public interface MineInfomationConstract {

    interface View extends BaseView {
        void getInfoSuc(BasicInfo result);

        void getBasicInfoSpecialSuc(PersonalSkills result);

        void getTraceInfoSuc(BasicInfoInputState result);

        void getTagsSuc(List<MyTagListBean> result);

        void getMoreInfoSuc(List<FeatureInfo> result);

        /**
         * This save success callback receives the raw Object result, whereas the save callbacks in
         * LongInputConstract take none.
         */
        void saveBasicInfoSuc(Object result);
    }

    interface Model extends BaseModel {

        Subscription saveBasicInfo(RequestBody body, SimpleCallBack<Object> callBack);

        /**
         * Spelled getUserinfomation here but getUserInformation on the Presenter. Its BasicInfo
         * result goes to getInfoSuc.
         */
        Subscription getUserinfomation(SimpleCallBack<BasicInfo> callBack);

        Subscription getBasicInfoSpecial(SimpleCallBack<PersonalSkills> callBack);

        Subscription getTraceInfo(SimpleCallBack<BasicInfoInputState> callBack);

        Subscription getTags(SimpleCallBack<List<MyTagListBean>> callBack);

        Subscription getMoreInfo(String category, SimpleCallBack<List<FeatureInfo>> result);
    }

    interface presenter {

        void saveBasicInfo(RequestBody body);

        void getUserInformation();

        void getTraceInfo();

        void getTags();

        void getBasicInfoSpecial();

        void getMoreInfo(String category);
    }

}
