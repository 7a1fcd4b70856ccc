/*
 * Declares the roles for a course salary detail query keyed by a String price, an int type and a
 * long cyc_id.
 */
package com.lorrebex.app.teacher.mvp.contract.user.salary;

import com.lorrebex.app.teacher.api.SimpleCallBack;
import com.lorrebex.app.teacher.base.BaseModel;
import com.lorrebex.app.teacher.base.BaseView;
import com.lorrebex.app.teacher.bean.user.salary.CourseSalaryDetailResp;

import rx.Subscription;

public interface CourseSalaryDetailContract {


    interface View extends BaseView {
        void getCourseSalaryDetailSuc(CourseSalaryDetailResp result, boolean isRefresh);

    }

    interface Model extends BaseModel {
        Subscription getCourseDetailSalary(String price, int type, long cyc_id, SimpleCallBack<CourseSalaryDetailResp> sib);
    }

    interface Presenter {
        /**
         * isRefresh is not passed to the Model, so it must be kept until getCourseSalaryDetailSuc
         * is called.
         */
        void getCourseSalaryDetail(String price, int type, long cyc_id, boolean isRefresh);
    }

}
