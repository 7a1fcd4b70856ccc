/*
 * Links the activity's annotated fields to views in its layout and sends taps on the start-time
 * view to onViewClicked. The constructor looks up each required view by id and casts it to the
 * field's type. unbind clears those fields and the click listener, and it may run only once per
 * binding.
 */
package com.lorrebex.app.teacher.activity.course.plan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrebex.app.teacher.R;
import com.lorrebex.fudaojunlib.widget.AutoEditText;
import com.lorrebex.fudaojunlib.widget.FdjEditText;
import com.lorrebex.fudaojunlib.widget.RoundView.RoundLoadingView;

public class AddTeachingPlanActivity_ViewBinding implements Unbinder {
    private AddTeachingPlanActivity target;

    /**
     * Keeps the start-time view so unbind can remove its click listener.
     */
    private View view2131297480;

    @UiThread
    public AddTeachingPlanActivity_ViewBinding(AddTeachingPlanActivity target) {
        // Uses the window's decor view as the root for all lookups.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddTeachingPlanActivity_ViewBinding(final AddTeachingPlanActivity target, View source) {
        this.target = target;

        View view;
        target.mRvCourseTime = Utils.findRequiredViewAsType(source, R.id.rv_course_time, "field 'mRvCourseTime'", RecyclerView.class);
        target.mEtLessonContent = Utils.findRequiredViewAsType(source, R.id.et_lesson_content, "field 'mEtLessonContent'", AutoEditText.class);
        // Looked up as a plain View first, because it serves both a field and a click handler.
        view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'mTvStartTime' and method 'onViewClicked'");
        target.mTvStartTime = Utils.castView(view, R.id.tv_start_time, "field 'mTvStartTime'", TextView.class);
        view2131297480 = view;
        // DebouncingOnClickListener forwards clicks to doClick and drops rapid repeats.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.mTextRightTopBar = Utils.findRequiredViewAsType(source, R.id.text_right_top_bar, "field 'mTextRightTopBar'", RoundLoadingView.class);
        target.mTvMaxLength = Utils.findRequiredViewAsType(source, R.id.tv_text_length_max_input, "field 'mTvMaxLength'", TextView.class);
        target.mEtLessonTitle = Utils.findRequiredViewAsType(source, R.id.et_lesson_title, "field 'mEtLessonTitle'", FdjEditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddTeachingPlanActivity target = this.target;
        // A second unbind throws, since the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRvCourseTime = null;
        target.mEtLessonContent = null;
        target.mTvStartTime = null;
        target.mTextRightTopBar = null;
        target.mTvMaxLength = null;
        target.mEtLessonTitle = null;

        view2131297480.setOnClickListener(null);
        view2131297480 = null;
    }
}
