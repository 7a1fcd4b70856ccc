/*
 * Screen that shows a MentorFragment in the activity_mine_mentor layout under the title 我的学生. The
 * base class does the fragment hosting; this class only supplies the fragment, layout and title.
 */
package com.lorrebex.app.teacher.activity.user.student;

import android.support.v4.app.Fragment;

import com.lorrebex.app.teacher.R;
import com.lorrebex.app.teacher.base.BaseSimpleFragmentActivity;
import com.lorrebex.app.teacher.fragment.user.student.MentorFragment;

public class MentorActivity extends BaseSimpleFragmentActivity {
    @Override
    public Fragment setFragment() {
        return new MentorFragment();
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_mine_mentor;
    }


    @Override
    public String setTitle() {
        return "我的学生";
    }


}
