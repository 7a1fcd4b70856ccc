/*
 * Declares the roles for loading and saving the teacher's PersonalSkills. The Presenter's methods
 * match the Model's without the SimpleCallBack, and the Model's getBasicInfoSpecial has the same
 * signature as in MineInfomationConstract.
 */
package com.lorrebex.app.teacher.mvp.contract.user.info;

import com.lorrebex.app.teacher.api.SimpleCallBack;
import com.lorrebex.app.teacher.base.BaseModel;
import com.lorrebex.app.teacher.base.BaseView;
import com.lorrebex.app.teacher.bean.user.info.PersonalSkills;

import okhttp3.RequestBody;

import rx.Subscription;

public interface OtherSpecialSkillsConstract {

    interface View extends BaseView {
        void getBasicInfoSpecialSuc(PersonalSkills result);

        /**
         * Takes no argument, so the Object result of savePersonalSkill does not reach the View.
         */
        void savePersonalSkillSuc();
    }

    interface Model extends BaseModel {

        Subscription getBasicInfoSpecial(SimpleCallBack<PersonalSkills> callBack);

        Subscription savePersonalSkill(RequestBody body, SimpleCallBack<Object> callBack);
    }

    interface Persenter {

        void getBasicInfoSpecial();

        void savePersonalSkill(RequestBody body);
    }

}
