/*
 * Gathers the app's shared string and number codes in one holder class, with most of them grouped
 * into nested static classes. Many string fields hold their own name as their value; others hold
 * short numeric strings or ints that encode states, categories and request codes. Apart from these
 * values, the class keeps one piece of mutable shared state: a subject map that must be stored
 * through its setter before the getter returns anything but null. Two lookup methods turn a
 * numeric level into a level name and a level name into a drawable resource id, so calling them in
 * that order maps a level number to an icon.
 */
package com.lorrebex.app.teacher.constant;

import com.lorrebex.app.teacher.R;

import java.util.Map;

public class Constants {
    /**
     * Fields declared without final, like this one, are not compile-time constants. They cannot
     * serve as case labels in a switch, are read at run time rather than inlined, and any code can
     * reassign them for every later reader.
     */
    public static String ORDER_FRAGMENT = "ORDER_FRAGMENT";
    public static int COURSE_FRAGMENT = 1;
    public static String BUNDLE_KEY = "BUNDLE_KEY";

    public static String LATESTAPP = "latestapp";
    /**
     * The relative page paths end with a question mark, so query parameters go directly after them
     * with no further separator.
     */
    public static String URL_HOMEWORK_RESULT = "homework/result.html?";
    public static String URL_HOMEWORK_SETWORK = "homework/setwork.html?";
    public static String URL_TESTPAPER_URL = "paper/result.html?";
    public final static String CUSTOM_PERMISSION = "com.lorrebex.app.teacher.custom.permission";

    public final static String WEB_URL = "WEB_URL";
    public final static String WEB_TITLE = "WEB_TITLE";
    public final static String WEB_DESC = "WEB_DESC";
    public final static String WEB_NEED_TOKEN = "WEB_NEED_TOKEN";

    public final static String FROM_KEY = "FROM_KEY";

    public final static String STUDENT_ID = "STUDENT_ID";
    public final static String STUDENT_GRADE = "STUDENT_GRADE";
    public final static String START_PRO_TIME = "START_PRO_TIME";
    public final static String END_PRO_TIME = "END_PRO_TIME";


    public final static String SCAN_CONTENT = "SCAN_CONTENT";

    public final static String TRANSMIT = "TRANSMIT";
    public static String ADD_TO = "ADD_TO";

    /**
     * 0X01 is hex for 1. Permission request codes must be non-negative, and the permission result
     * carries this number back so it can be matched to the request.
     */
    public final static int REQUEST_PERMISSIONS = 0X01;

    /**
     * These int gender codes differ from the string codes M and F in ReviewActivity, so comparing
     * a value from one encoding against the other never matches.
     */
    public final static int MAN = 1;
    public final static int WOMAN = 2;

    /**
     * Seven labels ordered Monday to Sunday, so index 0 is Monday and index 6 is Sunday. A
     * java.util.Calendar day must be shifted before indexing: Calendar.MONDAY, 2, belongs at index
     * 0, and Calendar.SUNDAY, 1, at index 6.
     */
    public static String[] mWeek = new String[]{"周一", "周二", "周三", "周四", "周五", "周六", "周日"};
    /**
     * mDayParts, mHours and mHours2 are index-aligned, three slots each. Index i in one array
     * describes the same period in the others.
     */
    public static String[] mDayParts = new String[]{"上午", "下午", "晚上"};
    /**
     * The first array lists the whole starting hours, 06 to 11, while mHours2 gives the span 06:00
     * to 12:00, so both describe the same six hours for a given index.
     */
    public static String[] mHours = new String[]{"06-11点", "12-17点", "18-23点"};
    public static String[] mHours2 = new String[]{"06:00-12:00", "12:00-18:00", "18:00-24:00"};

    public static final String PROTOCOL_TIME = "PROTOCOL_TIME";
    public static final String SCAN_PATH = "SCAN_PATH";
    public static final String PROTOCOL_ALERY = "PROTOCOL_ALERY";
    public static final String PROTOCOL_TODAY = "PROTOCOL_TODAY";
    public static final String PROTOCOL_REMIND = "PROTOCOL_REMIND";


    public static class AnnouncementFragment {
        public static final int GET_ANNOUNCE = 0;//标记获取公告
        public static final int ANNOUNCE_STATE = 1;// 标记公告状态
    }

    public static class RecommendOrderDialog {
        public static final String COMMEND_YES = "1";
    }

    public static class OrdersListFragment {
        /**
         * NEW and APPLY have no initializer, so both hold the default 0 until assigned. REFUSE and
         * ING both equal 1, so a value of 1 matches either.
         */
        public static int NEW;
        public static int APPLY;
        /**
         * APPLY_ING and APPLY_ED hold the same digits as ING and SUC below but as strings, so they
         * are compared with equals, not against the ints.
         */
        public static String APPLY_ING = "1";
        public static String APPLY_ED = "2";

        public static int REFUSE = 1;// 被拒绝
        public static int ING = 1;// 申请中
        public static int SUC = 2;// 申请成功
    }

    public static class WorkbanchFragment {
        public static final int NOT_SET_AUDIO_TIME = 0;
        public static final int AUDIO_ORDER_NOT = 2;
    }

    public static class HomeworkListFragment {
        public static int FINISHHOMEWORK = 1;
        public static int UNFINISIHOMEWORK = 2;
        public static int SUCHOMEWORK = 3;
    }

    public static class WriteTeachingPlanActivity {
        public static String NEWORHIS = "new_or_plan";
        /**
         * Ends in an underscore; joined with one of the CLASS_ values below, for example
         * CLASS_ONE, it yields class_what_0.
         */
        public static String CLASS_WHAT = "class_what_";

        /**
         * The five slot values are strings counting from 0, so CLASS_FIVE is 4, not 5.
         */
        public static String CLASS_ONE = "0";
        public static String CLASS_TWO = "1";
        public static String CLASS_THIRD = "2";
        public static String CLASS_FOUR = "3";
        public static String CLASS_FIVE = "4";
        public static String HISPLAN = "his_plan";

        public static String NEWPLAN = "new_plan";
        public static String POSITION = "POSITION";


        public static String EVENT = "new_or_his_event";

        public static String LISTTOJSON = "LISTTOJSON";
        public static String LISTDATA = "LISTDATA";

    }

    public static class CourseManageActivity {
        public static final String COURSE_NAME = "COURSE_NAME";
        public static final String COURSE_PLAN = "COURSE_PLAN";
        public static final String COURSE_ID = "COURSE_ID";
        /**
         * Only the value counts at run time, and it carries a COMPLETE_ prefix that the field name
         * lacks.
         */
        public static final String SELECT_STUDENT_NAME = "COMPLETE_SELECT_STUDENT_NAME";
    }

    public static class CourseCommentActivity {
        public static final String TEMP_COMMENT = "TEMP_COMMENT";
    }


    public static final String OFFICA_SHARE_IMG = "http://files.tutor.example/pic/pic2.jpg";

    public static final String TRIAL_SHARE_IMG = "http://files.tutor.example/pic/pic1.jpg";

    public static class TencentConstant {
        /**
         * Each package name pairs with the activity class name on the line after it; together the
         * two name one component inside an external app.
         */
        public static final String WECHAT_PACKAGE_NANE = "com.tencent.mm";
        public static final String WECHAT_CLASS_NANE = "com.tencent.mm.ui.tools.ShareImgUI";
        public static final String QQ_PACKAGE_NANE = "com.tencent.mobileqq";
        public static final String QQ_CLASS_NANE = "com.tencent.mobileqq.activity.JumpActivity";

    }

    public static class MentorActivity {
        public static final String STAGE_DATA = "STAGE_DATA";
        public static final String STUDENT_BEAN_WRAP = "STUDENT_BEAN_WRAP";
        /**
         * The first three of these values start with TEACHER_PLAN although the fields start with
         * TEACHING_PLAN; code comparing strings sees only the values.
         */
        public static final String TEACHING_PLAN_STUDENT_NAME = "TEACHER_PLAN_STUDENT_NAME";
        public static final String TEACHING_PLAN_TEACHER_NAME = "TEACHER_PLAN_TEACHER_NAME";
        public static final String TEACHING_PLAN_STUDENT_ID = "TEACHER_PLAN_STUDENT_ID";
        public static final String TEACHING_PLAN_TEACHER_ID = "TEACHING_PLAN_TEACHER_ID";
        public static final String TEACHING_PLAN_STUDENT_PRICELABEL = "TEACHING_PLAN_STUDENT_PRICELABEL";
        public static final String TEACHING_PLAN_SUBJECT_ID = "TEACHING_PLAN_SUBJECT_ID";
        public static final String TEACHING_ADD_PLAN = "TEACHING_ADD_PLAN";
        public static final String LOAD_DETAIL = "LOAD_DETAIL";
        public static final String EDITE_DETAIL = "EDITE_DETAIL";
    }

    public static class NewMainActivity {
        public static String CONTINUE = "1";
        public static String NO_CONTINUE = "2";
    }

    public static class StageHistoryActivity {
        public static final String STAGE_HISTORY_BEAN = "STAGE_HISTORY_BEAN";
        public static final String STAGE_STUDENT_BEAN = "STAGE_STUDENT_BEAN";

    }

    public static class CompleteActivity {
        /**
         * 情况补全
         */
        public static final String ADD_NEW_UNIVERSITY = "ADD_NEW_UNIVERSITY";

    }

    public static class EditProfileActivity {
        public static final String EDIT_PROFILE_TYPE_PWD = "EDIT_PROFILE_TYPE_PWD";
        public static final String EDIT_PROFILE_TYPE_PHONE = "EDIT_PROFILE_TYPE_PHONE";
        public static final String COMPLETE_TYPE = "COMPLETE_TYPE";

    }

    public static class BankCardInfoActivity {
        public static final String CHECK_BANK_SUCCESS = "CHECK_BANK_SUCCESS";
        //银行卡号
        public static final String BANK_ACCOUNT = "BANK_ACCOUNT";
        //用户姓名
        public static final String BANK_USERNAME = "BANK_USERNAME";
        //开户行
        public static final String BANK_DEPOSIT = "BANK_DEPOSIT";

    }

    public static class AliyPayInfoActivity {
        //支付宝账号
        public static final String ALIY_ACCOUNT = "LALIY_ACCOUNT";
        //用户姓名
        public static final String ALIY_USERNAME = "ALIY_USERNAME";
    }
    public static class LongInputActivity {
        public static final String INPUT_TYPE = "INPUT_TYPE";
        public static final String VALUE = "VALUE";
        /**
         * Same string as WriteTeachingPlanActivity.POSITION, so the two fields are interchangeable
         * wherever the string is compared.
         */
        public static final String POSITION = "POSITION";
        public static final String DELETE_ID = "DELETE_ID";
        /**
         * Category codes are numeric strings, and 5 is skipped before the teaching-effect code 6,
         * so the codes are not consecutive.
         */
        public static final String CATEGORY_SCORE = "1";//成绩
        public static final String CATEGORY_COMPTETION = "2";//竞赛
        public static final String CATEGORY_PERSONAL_HONOR = "3";//个人荣誉
        public static final String CATEGORY_COMMUNITY_HONOR = "4";//社区荣誉
        public static final String CATEGORY_TEACHING_EFFECT = "6";//教学成果

        public static final String SALARY_RESPRESE_DATAS = "SALARY_RESPRESE_DATAS";
        public static final String SALARY_RESPRESE_MONTH = "SALARY_RESPRESE_MONTH";
        public static final String SELF_PROFILE = "SELF_PROFILE";
        public static final String FROM_ONE_FRAGMENT = "FROM_ONE_FRAGMENT";


    }

    public static class ApplyOrderActivity {
        public static final String APPLY_ORDER_HISTORY = "APPLY_ORDER_HISTORY";
        //申请订单
        public static final int APPLY_ORDERED = 1;
        //未申请
        public static final int UNAPPLY_ORDERED = 0;


    }


    public static class KnowledgePointsAddToActivityConst {

        /**
         * A float with value 80; the trailing zeros in the literal add no precision.
         */
        public static final float DEFAULT_SELECT_NUM = 80.0000F;

    }

    public static class MainActivity {
        public static final String STATE_TRACE = "STATE_TRACE";
        public static final String AUDIT_STATE_KEY = "AUDIT_STATE_KEY";
        public static final String SHOW_DIALOG_REVIEW_ING = "SHOW_DIALOG_REVIEW_ING";
        public static final String VEDIO_URL = "VEDIO_URL";
        public static final String VEDIO_TITLE = "VEDIO_TITLE";
        public static final String VEDIO_BEAN_ID = "VEDIO_BEAN_ID";
        public static final String FROM_LOGIN = "FROM_LOGIN";
        public static final String GOTO = "GOTO";
        public static final String CERTIFICATION_STATUS = "CERTIFICATION_STATUS";
        /**
         * Review states are -1, 0, 1, 3 and 4, and none takes 2; compare them by equality, since
         * the passed-stage value -1 sorts below the not-started value 0.
         */
        public static final int REVIEW_STATE_STAGE_PASSED = -1;//审核阶段已通过
        public static final int REVIEW_STATE_ING = 1;//审核中
        public static final int REVIEW_STATE_PASS_REVIEW = 4;//审核通过
        public static final int REVIEW_STATE_NOT_START = 0;//未开始审核
        public static final int REVIEW_STATE_FAILURE_REVIEW = 3;//审核失败
        public static final String UPDATE_BASEINFO_STATE = "UPDATE_BASEINFO_STATE";
        public static final String VIDEO_TAG = "VIDEO_TAG";// 视频标签
        public static final String VIDEO_TAG_ID = "VIDEO_TAG_ID";// 视频标签

        public static final int READED = 1;//已读公告
        public static final int UNREADED = 0;//未读
        public static final int CERTIFICATE_VISIABLE = 1;
        public static final int ANNOUNCEMENT_TAB = 1;// 公告标签
        /**
         * Trial outcome codes are 1, 17, 18 and 19, while the waiting steps below run from 12 to
         * 15. The value 1 is also used by REVIEW_STATE_ING, READED, APPLY_ORDER and several other
         * ints here, so only the field being compared gives it meaning.
         */
        public static final int TWO_TRIAL = 19;
        public static final int TRIAL_FAIL = 17;
        public static final int TRIAL_SUCCESS = 1;
        public static final int INTERVIEW_FAIL = 18;
        public static final int FULL_TIME_TEACHER = 1;
        public static final int APPLY_ORDER = 1;

        public static final int REVIEW_TRIAL_ARRANGED_NOT_START = 8;//通知-试讲已安排（未开始）

        public static final int WAIT_APPLY_TRIAL = 12; //待申请试讲
        public static final int WAIT_TRIAL = 13; //待试讲
        public static final int ASSESSING = 15;// 审核中
        public static final int WAIT_ASSESS = 14;//待评估
        /**
         * WAIT_LEARN shares 7 with REVIEW_TRIAL_ASSESSMENT_FAILED, and SUCCESS_LEARN shares 8 with
         * REVIEW_TRIAL_ARRANGED_NOT_START. Because these are compile-time constants, a pair with
         * equal values cannot both be case labels in one switch; the compiler rejects them as
         * duplicates.
         */
        public static final int WAIT_LEARN = 7;//待学习
        public static final int COURSEWARE_MARKING = 9; //课件待批改
        public static final int REVIEW_TRIAL_ASSESSMENT = 6;//试讲测评
        public static final int REVIEW_TRIAL_ASSESSMENT_FAILED = 7;//通知-试讲测评未通过
        public static final int REVIEW_TRIAL_ARRANGED = 5;//通知-试讲已安排
        public static final int COURSEWARE_REVIEW_FAIL = 11;
        public static final int COURSEWARE_WAIT_REVIEW = 10;
        /**
         * ID card states: 0 is ID_CARD_STATE_SUC, 1 the first-time success and 2 the
         * not-successful state.
         */
        public static final int FIRST_TIME_ID_CARD_STATE_SUC = 1;
        public static final int ID_CARD_STATE_NOT_SUC = 2;
        public static final int ID_CARD_STATE_SUC = 0;
         /*
        banner 类型
        7:平台公告 8:广告
        */
        public static final int BANNER_TYPE_PUB = 7;
        public static final int BANNER_TYPE_AD = 8;

        public static final int SUCCESS_LEARN = 8;// 成功学习

        public static final int ADVERTISE_ONE = 0; //第一个广告

        public static final int ADVERTISE_TWO = 1;//第二个广告


        public static final String URL_WEB_TYPE_ANNOUNCEMENT = "1";
    }

    public static class TranslucentActivity {

        /**
         * These three distinct codes let one result callback tell which photo flow returned.
         * TAKE_PHOTO_REQUEST also equals REQUEST_PERMISSIONS, since both are 1.
         */
        public static final int TAKE_PHOTO_REQUEST = 1;
        public static final int PICK_PHOTO_REQUEST = 2;
        public static final int REQUEST_CROP_PHOTO = 3;
    }

    public static class TeacherTestActivity {
        public static final String DONT_DELETE_DB_DATA = "DONT_DELETE_DB_DATA";

    }

    public static class CheckIdCardActivity {
        public static final String CHECK_ID_CARD_SUCCESS = "CHECK_ID_CARD_SUCCESS";
        public static final String INPUT_ID_CAARD = "INPUT_ID_CAARD";
        public static final String ID_CAARD_FRONT = "ID_CAARD_FRONT";
        public static final String ID_CAARD_BACK = "ID_CAARD_BACK";
        public static final String CAMERA_OCR = "CAMERA_OCR";
        public static final String ID_CARD_TYPE = "ID_CARD_TYPE";
        public static final String ID_CARD_STATE = "ID_CARD_STATE";
    }

    public static class CameraActivity {
        /**
         * Fields declared in an interface are implicitly public, static and final, so these are
         * constants without writing the modifiers.
         */
        public interface KEY {
            String IMG_PATH = "IMG_PATH";
            String PIC_WIDTH = "PIC_WIDTH";
            String PIC_HEIGHT = "PIC_HEIGHT";
        }

        public interface RESULT_CODE {
            /**
             * RESULT_OK and RESULT_CANCELED match Android's Activity values -1 and 0, and
             * RESULT_ERROR equals Activity.RESULT_FIRST_USER, 1, the first value free for
             * app-defined results.
             */
            int RESULT_OK = -1;
            int RESULT_CANCELED = 0;
            int RESULT_ERROR = 1;
        }

        public interface REQUEST_CODE {
            int CAMERA = 0;
        }
    }

    public static class ReviewActivity {
        public static final String BASIC_INFO_INPUT_STATE = "BASIC_INFO_INPUT_STATE";

        public static final String RECHECK_STATE = "RECHECK_STATE";

        public static final String CURRENT_INPUT_STEP = "CURRENT_INPUT_STEP";

        /**
         * Unlike the other keys here, this value ends with an underscore, so it reads as the start
         * of a longer string with a suffix after it.
         */
        public static final String UPLOAD_IMG_PROFILE = "UPLOAD_IMG_PROFILE_";

        public static final String UPLOAD_IMG_TYPE = "UPLOAD_IMG_TYPE";

        public static final String UPLOAD_IMG_ID_CARD = "UPLOAD_IMG_ID_CARD";
        /**
         * getBasicInfoInputJsonData below uses this value as the prefix of a per-state key.
         */
        public static final String REVIEW_BASIC_JSON_DATA = "REVIEW_BASIC_JSON_DATA";

        /**
         * Same string as EditProfileActivity.COMPLETE_TYPE, so the two fields are interchangeable
         * wherever the string is compared.
         */
        public static final String COMPLETE_TYPE = "COMPLETE_TYPE";
        public static final String COMPLETE_USERNAME = "COMPLETE_USERNAME";
        public static final String COMPLETE_GENDER = "COMPLETE_GENDER";
        public static final String COMPLETE_INVITER = "COMPLETE_INVITER";
        public static final String COMPLETE_UNIVERSITY = "COMPLETE_UNIVERSITY";
        //录取专业
        public static final String COMPLETE_MAJOR = "COMPLETE_MAJOR";
        public static final String COMPLETE_QQ = "COMPLETE_QQ";
        public static final String COMPLETE_EMAIL = "COMPLETE_EMAIL";
        public static final String COMPLETE_EDUCATION = "COMPLETE_EDUCATION";
        public static final String COMPLETE_HIGH_SCHOOL = "COMPLETE_HIGH_SCHOOL";
        public static final String COMPLETE_ENTRANCE_YEAR = "COMPLETE_ENTRANCE_YEAR";
        public static final String COMPLETE_HIGHT_SCORE = "COMPLETE_HIGHT_SCORE";
        public static final String COMPLETE_EXPERIENCE = "COMPLETE_EXPERIENCE";
        //证件-专业类型
        public static final String COMPLETE_PROFESSIONALTYPES = "COMPLETE_PROFESSIONALTYPES";
        //证件-是否有教师资格证
        public static final String COMPLETE_TEACHERCERTIFICATION = "COMPLETE_TEACHERCERTIFICATION";
        public static final String COMPLETE_PLACE_ID = "COMPLETE_PLACE_ID";
        public static final String COMPLETE_CAMPUS = "COMPLETE_CAMPUS";
        public static final String COMPLETE_BRANCH = "COMPLETE_BRANCH";
        public static final String COMPLETE_VALUE = "COMPLETE_VALUE";
        public static final String COMPLETE_HEGE_TYPE_NUM = "COMPLETE_HEGE_TYPE_NUM";
        public static final String COMPLETE_TEACHER_TYPE_NUM = "COMPLETE_TEACHER_TYPE_NUM";

        //兼职教师类型
        public static final String PART_TIME_TEACHER_TYPE = "PART_TIME_TEACHER_TYPE";
        //兼职教师其它类型描述
        public static final String PART_TIME_TEACHER_OTHER_DESC = "PART_TIME_TEACHER_OTHER_DESC";
        //教师资格证-可用
        public static final String TEACHERCERTIFICATION_YES = "1";
        //教师资格证-不可用
        public static final String TEACHERCERTIFICATION_NO = "0";
        /**
         * The two flags use opposite digits for their positive case: certification yes is 1, while
         * the normal professional type is 0.
         */
        public static final String PROFESSIONALTYPES_NORMAL = "0";
        public static final String PROFESSIONALTYPES_UN_NORMAL = "1";
        //性别-男
        public static final String GENDER_MAN = "M";
        //性别-女
        public static final String GENDER_WORMAN = "F";

        public static final String IS_NOT_OPEN_CLIP = "IS_NOT_OPEN_CLIP";

        public static final int SUBJECT_START_1 = 1;
        public static final int SUBJECT_PHASE_2 = 2;
        public static final int REFRESH_TRACE_INFO = 1;

        /**
         * Builds one key per recheck state by appending an underscore and the state; for example,
         * 1 gives REVIEW_BASIC_JSON_DATA_1, so data kept for different states does not collide. A
         * null argument yields REVIEW_BASIC_JSON_DATA_null through Java string concatenation.
         */
        public static String getBasicInfoInputJsonData(String rechcekState) {
            return REVIEW_BASIC_JSON_DATA + "_" + rechcekState;
        }

    }

    public static class CourseSalaryDetailActivity {
        /**
         * These categories reuse names from MineCourseActivity with other numbers:
         * COURSE_CATEGORY_TRIAL is 3 here but 2 there, where 3 is COURSE_CATEGORY_SHIJIANG. Always
         * qualify the field with its class.
         */
        public static final int COURSE_CATEGORY_FROMAL = 2;//正式课薪酬
        public static final int COURSE_CATEGORY_TRIAL = 3;//实讲课薪酬
        public static final int COURSE_CATEGORY_CORRECTION = 17;
        public static final int COURSE_CATEGORY_QUARTERLY_BONUS = 20;

    }

    public static class SettingActivity {
        /**
         * NO_REVEIVE_ALERT is 0, REVEIVE_SMS_ALERT 1, REVEIVE_APP_ALERT 2, and ALL_REVEIVE_ALERT
         * 3, which equals 1 | 2.
         */
        public static final int NO_REVEIVE_ALERT = 0;
        public static final int REVEIVE_SMS_ALERT = 1;
        public static final int REVEIVE_APP_ALERT = 2;
        public static final int ALL_REVEIVE_ALERT = 3;
    }

    public static class SalaryDetailActivity {
        /**
         * 薪酬历史月份数据
         */
        public static final String SALARY_CATEGORY_SALARYPARTID = "SALARY_CATEGORY_SALARYPARTID";
        public static final String SALARY_CATEGORY_MONTH = "SALARY_CATEGORY_MONTH";
        /**
         * Salary states are the strings 2 and 11, compared with equals, not as numbers.
         */
        public static final String RESPRESE_STATE = "2";
        public static final String RESPRESE_STATE_ING = "11";

    }

    public static class MineSalaryActivity {
        public static final String SALARY_DETAIL = "SALARY_DETAIL";
    }

    public static class FindPasswordActivity {
        public static final String INTENT_FROM = "INTENT_FROM";
        public static final String INTENT_FROM_LOGIN = "INTENT_FROM_LOGIN";

        public static final int ID_CARD_NUMBER = 4;

    }

    public static class WatchVedioActivityConst {
        /**
         * Full time is the string 2 here, while MainActivity.FULL_TIME_TEACHER is the int 1, so
         * the two full-time codes cannot be compared directly.
         */
        public static final String TYPE_PART_TIME_TEACHER = "1";
        public static final String TYPE_FULL_TIME_TEACHER = "2";
    }

    public static class MineCourseDetailActivity {
        public static final String MINE_COURSE_NORAML = "MINE_COURSE_NORAML";
        /**
         * ABNORMAL_OK is 1, ABNORMAL_NOT 2 and ABNORMAL_YES 3, all held as strings.
         */
        public static final String ABNORMAL_NOT = "2";
        public static final String ABNORMAL_OK = "1";
        public static final String ABNORMAL_YES = "3";
    }

    public static class MineCourseActivityDetaill {
        public static final String MINE_COURSE_TOKEN = "MINE_COURSE_TOKEN";
        public static final String MINE_COURSE_STUDENT_NAME = "MINE_COURSE_STUDENT_NAME";
        public static final String MINE_COURSE_TITLE = "MINE_COURSE_TITLE";

        public static final String MINE_COURSE_STATE = "MINE_COURSE_STATE";
        public static final String MINE_COURSE_NO_START = "0";
        public static final String MINE_COURSE_EDITE = "MINE_COURSE_EDITE";
        public static final String MINE_COURSE_COMPLETE = "MINE_COURSE_COMPLETE";
        public static final String IS_NOW_TIME_LATER_END_TIME = "IS_NOW_TIME_LATER_END_TIME";

    }

    public static class MineCourseActivity {
        public static final String CURRENT_COURSE_TAB = "CURRENT_COURSE_TAB";
        public static final String MINE_COURSE_CATEGORY = "MINE_COURSE_CATEGORY";
        public static final String MINE_COURSE_DETAIL_ID = "MINE_COURSE_DETAIL_ID";
        public static final String MINE_COURSE_COMMENT_VERSION = "MINE_COURSE_COMMENT_VERSION";


        /**
         * Tab values start at 2, so they are not zero-based positions; COURSE_REVIEW below is 5
         * but held as a string rather than an int.
         */
        public static final int CURRENT_COURSE_TAB_NOT_START = 2;
        public static final int CURRENT_COURSE_TAB_START = 3;
        public static final int CURRENT_COURSE_TAB_COMMENT = 4;
        //复习
        public static final String COURSE_REVIEW = "5";
        //公开课、正式课
        public static final int COURSE_CATEGORY_OFFICAL = 1;
        //实讲课
        public static final int COURSE_CATEGORY_SHIJIANG = 3;
        //试听课
        public static final int COURSE_CATEGORY_TRIAL = 2;

        //未开始
        public static final String COURSE_STATE_NOT_START = "1";
        //已开始
        public static final String COURSE_STATE_START = "2";
        //完成
        public static final String COURSE_COMPLETED = "3";
        /**
         * Course states are the strings 1 to 3 above, this one is 4, and cancelled is -1. Compare
         * them with equals, since == on strings compares references.
         */
        public static final String COURSE_TEACHER_COMPLETE = "4";
        //外援教师
        public static final int FOREIGN_AID_TEACHER = 1;
        //课程取消
        public static final String COURSE_CANCLE = "-1";

    }


    public static class WebviewActivity {

        public static final String URL_WEB_ACTIVITY = "URL_WEB_ACTIVITY";
        public static final String URL_WEB_SHARE = "URL_WEB_SHARE";
        //消息所对应的公告的id
        public static final String URL_WEB_ANNOUNCE_ID = "URL_WEB_ANNOUNCE_ID";
        public static final String URL_WEB_CONTENT = "URL_WEB_CONTENT";
        public static final String URL_WEB_POSITION = "URL_WEB_POSITION";
        public static final String URL_WEB_TYPE = "URL_WEB_TYPE";
        public static final String URL_WEB_TEACHER_ID = "URL_WEB_TEACHER_ID";
        public static final String WEB_VIEW_TITLE = "WEB_VIEW_TITLE";
        public static final String WEB_SHARE_TESTPAPER = "WEB_SHARE_TESTPAPER";
        public static final String WEB_SHARE_CERTIFICATE = "WEB_SHARE_CERTIFICATE";
        public static final String INVITE = "INVITE";
        public static final String SHARE = "SHARE";
    }

    public static class ShareDialog {
        /**
         * Share types are the strings 0 to 4, one per kind of content, compared with equals.
         */
        public static final String SHARE_URL = "0";// 分享url
        public static final String SHARE_IMAGE = "1";// 分享图片
        public static final String SHARE_MINI_APP = "2";// 分享小程序
        public static final String SHARE_IMG_DATA = "3";// 分享图片本地数据
        public static final String SHARE_WHCHAT = "4";
    }

    public static class ServiceTeamActivityConst {
        public static final int TYPE_HEAD_TEACHER = 1;
        public static final int TYPE_SALE = 2;
        public static final int TYPE_ASSISTANT = 3;
    }

    public static class LoadingActivity {
        public static final String DEFAULT_APP_CHANNEL = "fudaojunapp";

    }

    /**
     * Null until setmSubject runs. The setter stores the caller's map reference without copying
     * it, so later changes to that map show through getmSubject, and every caller shares one
     * instance.
     */
    private static Map<Integer, String> mSubject;

    public static Map<Integer, String> getmSubject() {
        return mSubject;
    }

    /**
     * Replaces the stored reference; passing null returns the field to its unset state.
     */
    public static void setmSubject(Map<Integer, String> mSubject) {
        Constants.mSubject = mSubject;
    }

    /**
     * Maps the six names that getLevel produces for levels 0 to 5 to drawables home_ic_level_1
     * through home_ic_level_6; any other name, including the empty string, keeps the level_1
     * default.
     */
    public static int getResourceIdByLevelName(String levelName) {
        int resource = R.mipmap.home_ic_level_1;
        // A switch on a String calls hashCode on it, so a null name throws NullPointerException
        // instead of falling back to the default.
        switch (levelName) {
            case "普通教师":
                resource = R.mipmap.home_ic_level_1;
                break;
            case "教坛新秀":
                resource = R.mipmap.home_ic_level_2;
                break;
            case "高级教师":
                resource = R.mipmap.home_ic_level_3;
                break;
            case "金牌教师":
                resource = R.mipmap.home_ic_level_4;
                break;
            case "卓越教师":
                resource = R.mipmap.home_ic_level_5;
                break;
            case "教育专家":
                resource = R.mipmap.home_ic_level_6;
                break;
        }
        return resource;
    }

    /**
     * Levels 0 to 5 map to six tier names and 99 to 103 to a second naming set, with 99 and 100
     * sharing one name; any other level yields the empty string.
     */
    public static String getLevel(int level) {
        String levelName = "";
        switch (level) {
            case 0:
                levelName = "普通教师";
                break;
            case 1:
                levelName = "教坛新秀";
                break;
            case 2:
                levelName = "高级教师";
                break;
            case 3:
                levelName = "金牌教师";
                break;
            case 4:
                levelName = "卓越教师";
                break;
            case 5:
                levelName = "教育专家";
                break;
            // Reached for every level outside 0 to 5. The inner switch covers 99 to 103 and leaves
            // levelName empty for anything else, for example 6 or -1.
            default:
                switch (level) {
                    case 99:
                    case 100:
                        levelName = "初级教师";
                        break;
                    case 101:
                        levelName = "中级教师";
                        break;
                    // 102 and 103 reuse names from the 0-to-5 set, so getResourceIdByLevelName
                    // gives level_3 and level_5 for them. 99 to 101 produce names it does not
                    // list, so they fall back to level_1.
                    case 102:
                        levelName = "高级教师";
                        break;
                    case 103:
                        levelName = "卓越教师";
                        break;
                }
                break;
        }
        return levelName;
    }

    /**
     * The base addresses end with a slash and the relative paths near the top of the class start
     * without one, so plain concatenation joins them with a single separator.
     */
    public static String URL_IP_RELEASE = "http://m.tutor.example/";
    public static String URL_IP_DEBUG = "http://wb.staging.example/mobile/";
}
