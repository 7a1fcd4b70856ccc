/*
 * Looks up the views of a MineInfomationActivity layout by resource id, stores each in the
 * matching activity field, and attaches click handlers that all forward to the activity's
 * onViewClicked. The constructor does every lookup and listener setup in one pass, and unbind
 * later reverses it by nulling the activity's fields and detaching the fourteen listeners. Each
 * clickable view is also kept in a private field of the binding, so unbind can reach it after the
 * activity's fields are cleared. Bind once on the UI thread, and unbind at most once.
 */
package com.lorrebex.app.teacher.activity.user.info;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrebex.app.teacher.R;
import com.lorrebex.app.teacher.widget.FdjBasicInfoTextView;
import com.lorrebex.app.teacher.widget.SwipeRefreshLayoutEx;
import com.lorrebex.fudaojunlib.widget.FdjLine;

public class MineInfomationActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses null here to detect that it already
     * ran.
     */
    private MineInfomationActivity target;

    @UiThread
    public MineInfomationActivity_ViewBinding(MineInfomationActivity target) {
        // Searches the whole window's decor view, so setContentView must have run first, or the
        // first required lookup throws.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MineInfomationActivity_ViewBinding(final MineInfomationActivity target, View source) {
        this.target = target;

        // Reused for each clickable view. It holds the uncast View only long enough to store it in
        // a clickable field and attach the listener.
        View view;
        // findRequiredViewAsType throws IllegalStateException, quoting the field description, if
        // the id is absent or the view has a different type, so a layout change surfaces at bind
        // time rather than as a later null.
        target.mTvCompleteInfo = Utils.findRequiredViewAsType(source, R.id.tv_complete_info, "field 'mTvCompleteInfo'", FdjBasicInfoTextView.class);
        target.mTvCompleteGender = Utils.findRequiredViewAsType(source, R.id.tv_complete_gender, "field 'mTvCompleteGender'", FdjBasicInfoTextView.class);
        target.mTvExclusiveEducational = Utils.findRequiredViewAsType(source, R.id.tv_exclusive_educational, "field 'mTvExclusiveEducational'", FdjBasicInfoTextView.class);
        target.mTvPingkEducational = Utils.findRequiredViewAsType(source, R.id.tv_pingk_educational, "field 'mTvPingkEducational'", FdjBasicInfoTextView.class);
        // Only the id and type are checked, so a layout that reuses out_view with another
        // RelativeLayout still binds here.
        target.mOutView = Utils.findRequiredViewAsType(source, R.id.out_view, "field 'mOutView'", RelativeLayout.class);
        target.mSrlMineInfo = Utils.findRequiredViewAsType(source, R.id.srl_mine_info, "field 'mSrlMineInfo'", SwipeRefreshLayoutEx.class);
        target.mLine1 = Utils.findRequiredViewAsType(source, R.id.line1, "field 'mLine1'", FdjLine.class);
        target.mTvMineBasicInfoUniversity = Utils.findRequiredViewAsType(source, R.id.tv_mine_university, "field 'mTvMineBasicInfoUniversity'", FdjBasicInfoTextView.class);
        target.mLine2 = Utils.findRequiredViewAsType(source, R.id.line2, "field 'mLine2'", FdjLine.class);
        // The field name and the id differ. Whatever view carries this id lands in the field,
        // provided it is a FdjBasicInfoTextView.
        target.mTvCompleteHightScore = Utils.findRequiredViewAsType(source, R.id.tv_basic_info_enrollment_year, "field 'mTvCompleteHightScore'", FdjBasicInfoTextView.class);
        // Combines a lookup that also serves the click handler with a typed cast. The description
        // names both field and method so an error message covers both uses.
        target.mTvMineStyleShowIntroduce = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_mine_style_show_introduce, "field 'mTvMineStyleShowIntroduce' and method 'onViewClicked'"), R.id.tv_mine_style_show_introduce, "field 'mTvMineStyleShowIntroduce'", FdjBasicInfoTextView.class);
        // Stored in the binding rather than read back from target in unbind, because the activity
        // fields are nulled first.
        clickableStyleShowIntroduceView = view;
        // The debouncing listener shares one enabled flag across all such listeners and re-enables
        // it after the current frame, so a second tap on any bound view in the same frame is
        // dropped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every clickable view here calls the same onViewClicked with the clicked view as
                // p0, so that method must tell the fourteen views apart from p0 itself.
                target.onViewClicked(p0);
            }
        });
        // Divider lines are bound for the activity to use but get no listener.
        target.mLine3 = Utils.findRequiredViewAsType(source, R.id.line3, "field 'mLine3'", FdjLine.class);
        target.mTvMineStyleShowPerformanceAdvantage = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_mine_style_show_performance_advantage, "field 'mTvMineStyleShowPerformanceAdvantage' and method 'onViewClicked'"), R.id.tv_mine_style_show_performance_advantage, "field 'mTvMineStyleShowPerformanceAdvantage'", FdjBasicInfoTextView.class);
        clickablePerformanceAdvantageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mLine4 = Utils.findRequiredViewAsType(source, R.id.line4, "field 'mLine4'", FdjLine.class);
        target.mTvMineStyleShowContestWinners = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_mine_style_show_contest_winners, "field 'mTvMineStyleShowContestWinners' and method 'onViewClicked'"), R.id.tv_mine_style_show_contest_winners, "field 'mTvMineStyleShowContestWinners'", FdjBasicInfoTextView.class);
        clickableContestWinnersView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Same lookup-cast-listen sequence as above; the cast requires a FdjBasicInfoTextView.
        target.mTvMineRealNameAuth = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_mine_account_securityreal_name_auth, "field 'mTvMineRealNameAuth' and method 'onViewClicked'"), R.id.tv_mine_account_securityreal_name_auth, "field 'mTvMineRealNameAuth'", FdjBasicInfoTextView.class);
        clickableRealNameAuthView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Same lookup, cast and click forwarding as the rows above, again to onViewClicked.
        target.mTvTeachingInfo = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_teaching_info, "field 'mTvTeachingInfo' and method 'onViewClicked'"), R.id.tv_teaching_info, "field 'mTvTeachingInfo'", FdjBasicInfoTextView.class);
        clickableTeachingInfoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvBasicInfo = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_basic_info, "field 'mTvBasicInfo' and method 'onViewClicked'"), R.id.tv_basic_info, "field 'mTvBasicInfo'", FdjBasicInfoTextView.class);
        clickableBasicInfoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // A debounced tap here that lands in the same frame as a tap on another row is ignored
        // because the flag is shared.
        target.mTvStyleShow = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_style_show, "field 'mTvStyleShow' and method 'onViewClicked'"), R.id.tv_style_show, "field 'mTvStyleShow'", FdjBasicInfoTextView.class);
        clickableStyleShowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvAccountSecurity = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_account_security, "field 'mTvAccountSecurity' and method 'onViewClicked'"), R.id.tv_account_security, "field 'mTvAccountSecurity'", FdjBasicInfoTextView.class);
        clickableAccountSecurityView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // From here through line14 the views are display-only fields with no listeners, so unbind
        // only nulls them.
        target.mTvMineEmail = Utils.findRequiredViewAsType(source, R.id.tv_mine_email, "field 'mTvMineEmail'", FdjBasicInfoTextView.class);
        target.mTvMineQq = Utils.findRequiredViewAsType(source, R.id.tv_mine_qq, "field 'mTvMineQq'", FdjBasicInfoTextView.class);
        target.mLine5 = Utils.findRequiredViewAsType(source, R.id.line5, "field 'mLine5'", FdjLine.class);
        target.mTvMineEnrollmenYear = Utils.findRequiredViewAsType(source, R.id.tv_mine_enrollmen_year, "field 'mTvMineEnrollmenYear'", FdjBasicInfoTextView.class);
        target.mLine6 = Utils.findRequiredViewAsType(source, R.id.line6, "field 'mLine6'", FdjLine.class);
        target.mTvMineCurrentRecord = Utils.findRequiredViewAsType(source, R.id.tv_mine_current_record, "field 'mTvMineCurrentRecord'", FdjBasicInfoTextView.class);
        target.mLine7 = Utils.findRequiredViewAsType(source, R.id.line7, "field 'mLine7'", FdjLine.class);
        target.mTvMineCampus = Utils.findRequiredViewAsType(source, R.id.tv_mine_campus, "field 'mTvMineCampus'", FdjBasicInfoTextView.class);
        target.mLine8 = Utils.findRequiredViewAsType(source, R.id.line8, "field 'mLine8'", FdjLine.class);
        target.mTvMineMajor = Utils.findRequiredViewAsType(source, R.id.tv_mine_major, "field 'mTvMineMajor'", FdjBasicInfoTextView.class);
        target.mLine9 = Utils.findRequiredViewAsType(source, R.id.line9, "field 'mLine9'", FdjLine.class);
        target.mTvMineTutorExperience = Utils.findRequiredViewAsType(source, R.id.tv_mine_tutor_experience, "field 'mTvMineTutorExperience'", FdjBasicInfoTextView.class);
        target.mLine10 = Utils.findRequiredViewAsType(source, R.id.line10, "field 'mLine10'", FdjLine.class);
        target.mTvMineOrigin = Utils.findRequiredViewAsType(source, R.id.tv_mine_origin, "field 'mTvMineOrigin'", FdjBasicInfoTextView.class);
        target.mLine11 = Utils.findRequiredViewAsType(source, R.id.line11, "field 'mLine11'", FdjLine.class);
        target.mTvMineSeniorHighShcool = Utils.findRequiredViewAsType(source, R.id.tv_mine_senior_high_shcool, "field 'mTvMineSeniorHighShcool'", FdjBasicInfoTextView.class);
        target.mLine12 = Utils.findRequiredViewAsType(source, R.id.line12, "field 'mLine12'", FdjLine.class);
        target.mTvMineBranch = Utils.findRequiredViewAsType(source, R.id.tv_mine_branch, "field 'mTvMineBranch'", FdjBasicInfoTextView.class);
        target.mLine13 = Utils.findRequiredViewAsType(source, R.id.line13, "field 'mLine13'", FdjLine.class);
        // Two dividers in a row. Each still needs its id in the layout, or binding throws.
        target.mLine14 = Utils.findRequiredViewAsType(source, R.id.line14, "field 'mLine14'", FdjLine.class);
        // Clickable again. Its clickable field is set on the next line and cleared in unbind.
        target.mTvMinePersonalHonor = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_mine_personal_honor, "field 'mTvMinePersonalHonor' and method 'onViewClicked'"), R.id.tv_mine_personal_honor, "field 'mTvMinePersonalHonor'", FdjBasicInfoTextView.class);
        clickablePersonalHonorView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mLine15 = Utils.findRequiredViewAsType(source, R.id.line15, "field 'mLine15'", FdjLine.class);
        target.mTvMineCommunityHonor = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_mine_community_honor, "field 'mTvMineCommunityHonor' and method 'onViewClicked'"), R.id.tv_mine_community_honor, "field 'mTvMineCommunityHonor'", FdjBasicInfoTextView.class);
        clickableCommunityHonorView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mLine16 = Utils.findRequiredViewAsType(source, R.id.line16, "field 'mLine16'", FdjLine.class);
        target.mTvMineSuccessfulCase = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_mine_successful_case, "field 'mTvMineSuccessfulCase' and method 'onViewClicked'"), R.id.tv_mine_successful_case, "field 'mTvMineSuccessfulCase'", FdjBasicInfoTextView.class);
        clickableSuccessfulCaseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mLine17 = Utils.findRequiredViewAsType(source, R.id.line17, "field 'mLine17'", FdjLine.class);
        target.mTvMineOtherSkills = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_mine_other_skills, "field 'mTvMineOtherSkills' and method 'onViewClicked'"), R.id.tv_mine_other_skills, "field 'mTvMineOtherSkills'", FdjBasicInfoTextView.class);
        clickableOtherSkillsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The remaining typed lookups mix row views, lists and dividers. None of them needs a
        // listener.
        target.mTvTeacherLevel = Utils.findRequiredViewAsType(source, R.id.tv_teacher_level, "field 'mTvTeacherLevel'", FdjBasicInfoTextView.class);
        target.mTvTeacherInTime = Utils.findRequiredViewAsType(source, R.id.tv_teacher_intime, "field 'mTvTeacherInTime'", FdjBasicInfoTextView.class);
        // Bound as a plain RecyclerView, so any RecyclerView subclass with this id passes the type
        // check.
        target.mRvCoachSubject = Utils.findRequiredViewAsType(source, R.id.rv_coach_subject, "field 'mRvCoachSubject'", RecyclerView.class);
        target.mTvCompleteCrmID = Utils.findRequiredViewAsType(source, R.id.tv_complete_crm_id, "field 'mTvCompleteCrmID'", FdjBasicInfoTextView.class);
        target.mLineBottom1 = Utils.findRequiredViewAsType(source, R.id.line_bottom_1, "field 'mLineBottom1'", FdjLine.class);
        target.mLineBottom2 = Utils.findRequiredViewAsType(source, R.id.line_bottom_2, "field 'mLineBottom2'", FdjLine.class);
        target.mLineBottom3 = Utils.findRequiredViewAsType(source, R.id.line_bottom_3, "field 'mLineBottom3'", FdjLine.class);
        target.mLineBottom4 = Utils.findRequiredViewAsType(source, R.id.line_bottom_4, "field 'mLineBottom4'", FdjLine.class);
        target.mLineBottom5 = Utils.findRequiredViewAsType(source, R.id.line_bottom_5, "field 'mLineBottom5'", FdjLine.class);
        // Tapping the tags row and tapping the add-tags text both go to onViewClicked.
        target.mTvTags = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_tags, "field 'mTvTags' and method 'onViewClicked'"), R.id.tv_tags, "field 'mTvTags'", FdjBasicInfoTextView.class);
        clickableTagsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mRvTags = Utils.findRequiredViewAsType(source, R.id.rv_tags, "field 'mRvTags'", RecyclerView.class);
        // A plain TextView, so the type check accepts any TextView subclass.
        target.mTvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'mTvEmpty'", TextView.class);
        // Cast to TextView rather than FdjBasicInfoTextView, so this id may carry any TextView.
        target.mTvAddTags = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_add_tags, "field 'mTvAddTags' and method 'onViewClicked'"), R.id.tv_add_tags, "field 'mTvAddTags'", TextView.class);
        clickableAddTagsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The last lookup. If any earlier lookup throws, the constructor stops there: fields
        // already assigned stay set, listeners already attached stay attached, and no binding is
        // returned to unbind them.
        target.mSvContent = Utils.findRequiredViewAsType(source, R.id.sv_content, "field 'mSvContent'", NestedScrollView.class);
    }

    /**
     * Subclasses overriding this must call super so these fields and listeners are still cleared.
     */
    @CallSuper
    @Override
    public void unbind() {
        MineInfomationActivity target = this.target;
        // Second call fails fast with this message because target was nulled by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every activity field lets the view tree be released even if the activity object
        // lives on.
        target.mTvCompleteInfo = null;
        target.mTvCompleteGender = null;
        target.mTvExclusiveEducational = null;
        target.mTvPingkEducational = null;
        target.mOutView = null;
        target.mSrlMineInfo = null;
        target.mLine1 = null;
        target.mTvMineBasicInfoUniversity = null;
        target.mLine2 = null;
        target.mTvCompleteHightScore = null;
        target.mTvMineStyleShowIntroduce = null;
        target.mLine3 = null;
        target.mTvMineStyleShowPerformanceAdvantage = null;
        target.mLine4 = null;
        target.mTvMineStyleShowContestWinners = null;
        target.mTvMineRealNameAuth = null;
        target.mTvTeachingInfo = null;
        target.mTvBasicInfo = null;
        target.mTvStyleShow = null;
        target.mTvAccountSecurity = null;
        target.mTvMineEmail = null;
        target.mTvMineQq = null;
        target.mLine5 = null;
        target.mTvMineEnrollmenYear = null;
        target.mLine6 = null;
        target.mTvMineCurrentRecord = null;
        target.mLine7 = null;
        target.mTvMineCampus = null;
        target.mLine8 = null;
        target.mTvMineMajor = null;
        target.mLine9 = null;
        target.mTvMineTutorExperience = null;
        target.mLine10 = null;
        target.mTvMineOrigin = null;
        target.mLine11 = null;
        target.mTvMineSeniorHighShcool = null;
        target.mLine12 = null;
        target.mTvMineBranch = null;
        target.mLine13 = null;
        target.mLine14 = null;
        target.mTvMinePersonalHonor = null;
        target.mLine15 = null;
        target.mTvMineCommunityHonor = null;
        target.mLine16 = null;
        target.mTvMineSuccessfulCase = null;
        target.mLine17 = null;
        target.mTvMineOtherSkills = null;
        target.mTvTeacherLevel = null;
        target.mTvTeacherInTime = null;
        target.mRvCoachSubject = null;
        target.mTvCompleteCrmID = null;
        target.mLineBottom1 = null;
        target.mLineBottom2 = null;
        target.mLineBottom3 = null;
        target.mLineBottom4 = null;
        target.mLineBottom5 = null;
        target.mTvTags = null;
        target.mRvTags = null;
        target.mTvEmpty = null;
        target.mTvAddTags = null;
        target.mSvContent = null;

        // Detaches each of the fourteen listeners, whose anonymous classes hold target, then drops
        // the binding's own reference to the view.
        clickableStyleShowIntroduceView.setOnClickListener(null);
        clickableStyleShowIntroduceView = null;
        clickablePerformanceAdvantageView.setOnClickListener(null);
        clickablePerformanceAdvantageView = null;
        clickableContestWinnersView.setOnClickListener(null);
        clickableContestWinnersView = null;
        clickableRealNameAuthView.setOnClickListener(null);
        clickableRealNameAuthView = null;
        clickableTeachingInfoView.setOnClickListener(null);
        clickableTeachingInfoView = null;
        clickableBasicInfoView.setOnClickListener(null);
        clickableBasicInfoView = null;
        clickableStyleShowView.setOnClickListener(null);
        clickableStyleShowView = null;
        clickableAccountSecurityView.setOnClickListener(null);
        clickableAccountSecurityView = null;
        clickablePersonalHonorView.setOnClickListener(null);
        clickablePersonalHonorView = null;
        clickableCommunityHonorView.setOnClickListener(null);
        clickableCommunityHonorView = null;
        clickableSuccessfulCaseView.setOnClickListener(null);
        clickableSuccessfulCaseView = null;
        clickableOtherSkillsView.setOnClickListener(null);
        clickableOtherSkillsView = null;
        clickableTagsView.setOnClickListener(null);
        clickableTagsView = null;
        clickableAddTagsView.setOnClickListener(null);
        clickableAddTagsView = null;
    }

    /**
     * Private references to the clickable views, set in the constructor and cleared in unbind.
     * They exist so listener removal does not depend on the activity's fields.
     */
    private View clickableStyleShowIntroduceView;
    private View clickablePerformanceAdvantageView;
    private View clickableContestWinnersView;
    private View clickableRealNameAuthView;
    private View clickableTeachingInfoView;
    private View clickableBasicInfoView;
    private View clickableStyleShowView;
    private View clickableAccountSecurityView;
    private View clickablePersonalHonorView;
    private View clickableCommunityHonorView;
    private View clickableSuccessfulCaseView;
    private View clickableOtherSkillsView;
    private View clickableTagsView;
    private View clickableAddTagsView;
}
