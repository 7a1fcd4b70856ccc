/*
 * Names the usage-statistics events of the teacher app. Each event is a pair of strings: an ID
 * constant holding the lowercase key, and a matching _VALUE constant holding its Chinese label.
 * The pairs are grouped by screen, following the arrow paths in the comments: home entries,
 * course-status tabs, home shortcuts, the video block, the Mine page, course evaluation, salary
 * and order taking. Nothing here is computed, so each key string is used exactly as written.
 */
package com.lorrebex.app.teacher.constant;

public class MTAEvent {
    // 老师端----首页----》我的公告
    public static final String TH_ANNOUNCEMENT = "th_announcement";
    /**
     * Label for the announcement entry on the home page ("my announcements").
     */
    public static final String TH_ANNOUNCEMENT_VALUE = "我的公告";

    // 老师端----首页----》教师规范
    public static final String TH_SPECIFICATION = "th_specification";
    /**
     * Label for the teacher-standards entry.
     */
    public static final String TH_SPECIFICATION_VALUE = "教师规范";

    //老师端----首页----》授课风采
    public static final String TH_TEACHER_STYLE = "th_teaching_style";
    /**
     * Label for the teaching-showcase entry; the key says teaching_style while the constant name
     * says TEACHER_STYLE.
     */
    public static final String TH_TEACHER_STYLE_VALUE = "授课风采";

    //老师端----首页----》讲学冲刺榜
    public static final String TH_SPRINTLIST = "th_sprintList";
    /**
     * Label for the lecture sprint leaderboard; the key keeps the mixed-case spelling sprintList.
     */
    public static final String TH_SPRINTLIST_VALUE = "讲学冲刺榜";

    //老师端----首页----》实习证明
    public static final String TH_INTERNSHIP_CERTIFICATE = "th_internship_certificate";
    /**
     * Label for the internship-certificate entry.
     */
    public static final String TH_INTERNSHIP_CERTIFICATE_VALUE = "实习证明";

    //老师端----首页----》邀请有礼
    public static final String TH_INVITATION_PAGE = "th_invitation_page";
    public static final String TH_INVITATION_PAGE_VALUE = "邀请有礼";
    //老师端----首页----》邀请有礼-----》分享功能
    public static final String TH_INVITE = "th_invite";
    /**
     * The invitation page and its share action are separate events, so opening the page and
     * sharing from it are counted apart.
     */
    public static final String TH_INVITE_VALUE = "邀请有礼分享功能";

    //老师端----首页----》今日课程
    public static final String TH_TODAY_COURSE = "th_today_course";
    /**
     * Label for today's courses on the home page.
     */
    public static final String TH_TODAY_COURSE_VALUE = "今日课程";

    //老师端----首页----》课程表
    public static final String TH_CLASS_SCHEDULE = "th_class_schedule";
    /**
     * Label for the class timetable.
     */
    public static final String TH_CLASS_SCHEDULE_VALUE = "课程表";

    //老师端----首页----》全部、进行中、待评价、已完成、已取消
    public static final String TH_COURSE_ALL = "th_course_all";
    /**
     * The first of the course-list tab pairs, for the "all" tab.
     */
    public static final String TH_COURSE_ALL_VALUE = "全部";

    public static final String TH_COURSE_ING = "th_course_ing";
    /**
     * Tab for courses in progress.
     */
    public static final String TH_COURSE_ING_VALUE = "进行中";

    public static final String TH_COURSE_COMMENT = "th_course_comment";
    /**
     * Tab for courses awaiting evaluation.
     */
    public static final String TH_COURSE_COMMENT_VALUE = "待评价";

    public static final String TH_COURSE_FINISHED = "th_course_finished";
    /**
     * Tab for finished courses.
     */
    public static final String TH_COURSE_FINISHED_VALUE = "已完成";

    public static final String TH_COURSE_CANCLE = "th_course_cancle";
    /**
     * Tab for cancelled courses.
     */
    public static final String TH_COURSE_CANCLE_VALUE = "已取消";

    public static final String TH_COURSE_NOT_START = "th_course_not_start";
    /**
     * Adds a sixth tab, "not started", beyond the five named in the comment above the group.
     */
    public static final String TH_COURSE_NOT_START_VALUE = "未开始";

    //老师端----首页----》课后点评、作业批改、空闲时间、待上课程、快速排课、模拟试卷；

    //老师端----首页----》课后点评
    public static final String TH_HOMETYPE_EVALUATION = "th_homeType_evaluation";
    /**
     * Label for the after-class review shortcut, the first of the six shortcuts listed above.
     */
    public static final String TH_HOMETYPE_EVALUATION_VALUE = "课后点评";

    //老师端----首页----》作业批改
    public static final String TH_HOMETYPE_HOMEWORK = "th_homeType_homeWork";
    /**
     * Label for the homework-marking shortcut.
     */
    public static final String TH_HOMETYPE_HOMEWORK_VALUE = "作业批改";

    //老师端----首页----》空闲时间
    public static final String TH_HOMETYPE_TIME = "th_homeType_time";
    /**
     * Label for the free-time shortcut.
     */
    public static final String TH_HOMETYPE_TIME_VALUE = "空闲时间";

    //老师端----首页----》待上课程
    public static final String TH_HOMETYPE_WAITLESSON = "th_homeType_waitLesson";
    /**
     * Label for the upcoming-lessons shortcut.
     */
    public static final String TH_HOMETYPE_WAITLESSON_VALUE = "待上课程";

    //老师端----首页----》快速排课
    public static final String TH_HOMETYPE_CLASSSCHEDULING = "th_homeType_classScheduling";
    /**
     * Label for the quick-scheduling shortcut.
     */
    public static final String TH_HOMETYPE_CLASSSCHEDULING_VALUE = "快速排课";

    //老师端----首页----》模拟试卷
    public static final String TH_HOMETYPE_TestPaper = "th_homeType_TestPaper";
    /**
     * Label for the mock-test-paper shortcut; the key keeps the capitalised TestPaper.
     */
    public static final String TH_HOMETYPE_TestPaper_VALUE = "模拟试卷";

    //老师端----首页----》换一批、更多
    public static final String TH_HOMEVIDE_CHANGEBATCH = "th_homeVide_changeBatch";
    /**
     * Label for the "show another batch" button; both keys in this pair share the prefix
     * th_homeVide_.
     */
    public static final String TH_HOMEVIDE_CHANGEBATCH_VALUE = "换一批";

    public static final String TH_HOMEVIDE_MORE = "th_homeVide_more";
    /**
     * Label for the "more" button beside it.
     */
    public static final String TH_HOMEVIDE_MORE_VALUE = "更多";

    //老师端----我的----》师训专区
    public static final String TH_TEACHER_TRAINING = "th_teacher_training";
    /**
     * Label for the teacher-training area under Mine.
     */
    public static final String TH_TEACHER_TRAINING_VALUE = "师训专区";

    //老师端----我的----》我的资格证
    public static final String TH_MINE_CERTIFICATE = "th_mine_certificate";
    /**
     * Label for the teacher's qualification certificates.
     */
    public static final String TH_MINE_CERTIFICATE_VALUE = "我的资格证";

    //老师端----我的----》我的学生
    public static final String TH_MINE_STUDENT = "th_mine_student";
    /**
     * Label for the my-students list.
     */
    public static final String TH_MINE_STUDENT_VALUE = "我的学生";

    //老师端----我的----》我的学生——阶段小结
    public static final String TH_MINE_STUDENT_STAGE_SUMMARY = "th_mine_student_stage_summarys";
    public static final String TH_MINE_STUDENT_STAGE_SUMMARY_VALUE = "我的学生-阶段小结";

    //老师端----我的----》我的学生——阶段小结-历史记录
    public static final String TH_MINE_STUDENT_STAGE_SUMMARY_HISTORY = "th_mine_student_stage_summary_history";
    /**
     * The history page of stage summaries gets its own key, separate from the summary page itself.
     */
    public static final String TH_MINE_STUDENT_STAGE_SUMMARY_HISTORY_VALUE = "我的学生-阶段小结-历史记录";

    //老师端----我的----》我的学生——教学计划
    public static final String TH_MINE_STUDENT_TEACH_PLAN = "th_mine_student_teach_plan";
    /**
     * Label for a student's teaching plan.
     */
    public static final String TH_MINE_STUDENT_TEACH_PLAN_VALUE = "我的学生-教学计划";

    //老师端----我的----》我的信息
    public static final String TH_MINE_INFO = "th_mine_info";
    /**
     * Label for the teacher's profile.
     */
    public static final String TH_MINE_INFO_VALUE = "我的信息";

    //老师端----我的----》我的信息——更多
    public static final String TH_MINE_INFO_MORE = "th_mine_info_more";
    /**
     * Label for the "more" action inside the profile.
     */
    public static final String TH_MINE_INFO_MORE_VALUE = "我的信息-更多";

// ------------------------★★★★★老师端----首页----课程状态点击_进入评价界面★★★★★---------------★★★★★★★★★★★★★---------------------------------
//    老师端----首页---正式课课评---〉待评价---〉评价并结束课程
    public static final String TH_TEACHER_FORMAL_COMMONT_FINISHED = "th_teacher_formal_commont_finished";
    /**
     * Evaluating a formal lesson and ending the course, from the pending-evaluation state.
     */
    public static final String TH_TEACHER_FORMAL_COMMONT_FINISHED_VALUE = "待评价-评价并结束课程";

    //    老师端----首页---正式课课评---〉待评价---〉正式课评价提交
    public static final String TH_FORMAL_LESSONS_COMMIT = "th_formal _lessons_commit";
    /**
     * Submitting a formal-lesson evaluation.
     */
    public static final String TH_FORMAL_LESSONS_COMMIT_VALUE = "待评价-正式课评价提交";

    //    老师端----首页---试听课课评---〉待评价---〉试听报告提交
    public static final String TH_AUDITION_REPORT_COMMIT = "th_audition_report_commit";
    /**
     * Submitting a trial-lesson report.
     */
    public static final String TH_AUDITION_REPORT_COMMIT_VALUE = "待评价-试听报告提交";

    //    老师端----首页---试听课课评---〉待评价---〉评语分享
    public static final String TH_TEACHER_COMMONT_SHARE = "th_teacher_commont_share";
    public static final String TH_TEACHER_COMMONT_SHARE_VALUE ="已完成-老师评语分享";


    //    老师端----首页---试听课课评---〉待评价---〉填写试听并结束
    public static final String TH_TEACHER_AUDITION_COMMONT_FINISHED = "th_teacher_audition_commont_finished";
    /**
     * Filling in the trial-lesson evaluation and ending the lesson.
     */
    public static final String TH_TEACHER_AUDITION_COMMONT_FINISHED_VALUE ="待评价-填写试听并结束";

// -------------------------★★★★★老师端----薪资页面统计★★★★★------------------------★★★★★

    //老师端----薪资页面____薪资首页
    public static final String TH_SALARY_HOME = "th_salary_home";
    /**
     * Label for the salary home page.
     */
    public static final String TH_SALARY_HOME_VALUE = "薪资首页";

    /**
     * 薪资首页的具体页面
     */
    //老师端----薪资页面____季度奖金
    public static final String TH_SALARY_BONUS = "th_salary_bonus";
    /**
     * Label for the quarterly bonus page reached from the salary home page.
     */
    public static final String TH_SALARY_BONUS_VALUE = "季度奖金";

    //老师端----薪资页面____薪资详情
    public static final String TH_SALARY_DETAIL = "th_salary_detail";
    /**
     * Label for the salary detail page.
     */
    public static final String TH_SALARY_DETAIL_VALUE = "薪资详情";

    /**
     * 接单申请
     */
    //老师端____接单按钮点击量
    public static final String TH_ORDER = "th_order";
    /**
     * Label for the order-application button, which counts its taps.
     */
    public static final String TH_ORDER_VALUE = "接单申请";
}
