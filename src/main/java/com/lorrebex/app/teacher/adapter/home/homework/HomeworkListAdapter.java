/*
 * Binds homework records to list rows: each row gets its content, subject name, close time and
 * student name plus grade, then a status area styled by the status passed to the constructor.
 * Because the status belongs to the adapter and not to each record, every row of one adapter takes
 * the same branch of the switch in convert.
 */
package com.lorrebex.app.teacher.adapter.home.homework;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;

import com.lorrebex.app.teacher.R;
import com.lorrebex.app.teacher.adapter.base.NewBaseAdapter;
import com.lorrebex.app.teacher.adapter.base.NewBaseViewHolder;
import com.lorrebex.app.teacher.bean.home.homework.HomeworkBean;
import com.lorrebex.app.teacher.utils.CourseUtils;

public class HomeworkListAdapter extends NewBaseAdapter<HomeworkBean.RecordsBean> {

    /**
     * Picks the switch branch in convert for every row; 1, 2 and 3 are handled, and any other
     * value sets none of the status or count views.
     */
    public int mStatus;

    public HomeworkListAdapter(Context context, int status) {
        super(context);
        mStatus = status;
    }

    @Override
    protected int getLayoutResId(int viewType) {
        return R.layout.item_homework_list;
    }

    @Override
    protected void convert(@NonNull NewBaseViewHolder helper, HomeworkBean.RecordsBean item) {
        // The subject code is turned into a display name by CourseUtils, and the student line
        // joins name and grade with a single space, so name "Li" and grade "3" give "Li 3".
        helper.setText(R.id.tv_homework_title, item.getContent())
                .setText(R.id.tv_homework_subject, CourseUtils.getSubjectName(item.getSubject()))
                .setText(R.id.tv_homework_deadline, item.getCloseTime())
                .setText(R.id.tv_homework_stuinfo, item.getStuName() + " " + item.getGrade());
        //1-未完成 2-待批改 3-已批改
        switch (mStatus) {
            case 1:
                helper.setText(R.id.tv_homework_status, "未完成").setTextColor(R.id.tv_homework_status, Color.parseColor("#F74C31"));
                // Shows the question count in tv_homework_right and blanks both count views, which
                // only cases 2 and 3 fill.
                helper.setText(R.id.tv_homework_right, "题目：" + item.getNumber()).setText(R.id.tv_homework_totalcount, "")
                        .setText(R.id.tv_homework_rightcount, "");
                break;
            case 2:
                // Shows right answers over total: getRightCount 7 and getNumber 10 put "7" in
                // green and "/10" beside it.
                helper.setText(R.id.tv_homework_status, "待批改").setTextColor(R.id.tv_homework_status, Color.parseColor("#F74C31"))
                        .setText(R.id.tv_homework_rightcount, "" + item.getRightCount()).setTextColor(R.id.tv_homework_rightcount, Color.parseColor("#14B963"))
                        .setText(R.id.tv_homework_totalcount, "/" + item.getNumber());
                break;
            case 3:
                // Same right/total counts as case 2, but the status text keeps its layout color
                // because no text color is set here.
                helper.setText(R.id.tv_homework_status, "已批改").setText(R.id.tv_homework_rightcount, "" + item.getRightCount()).setTextColor(R.id.tv_homework_rightcount, Color.parseColor("#14B963"))
                        .setText(R.id.tv_homework_totalcount, "/" + item.getNumber());
                break;
        }

    }
}
