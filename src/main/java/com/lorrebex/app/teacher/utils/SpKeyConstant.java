/*
 * Holds the preference key names used with SPUtils. Constants ending in an underscore are
 * prefixes: their getters append a phone string to give one key per phone, so
 * getPassWordSpKey("123") returns "PASSWORD_123". Every other getter returns its constant
 * unchanged, one global key. Getters named like values, such as getPhone or getLevel, return key
 * names, not stored values.
 */
package com.lorrebex.app.teacher.utils;

public class SpKeyConstant {
    /**
     * Prefix keys; the trailing underscore separates the prefix from the appended phone string.
     */
    public static final String REAL_NAME = "REAL_NAME_";
    public static final String ORDER_ID = "ORDER_ID_";
    public static final String PASSWORD = "PASSWORD_";
    public static final String CB_SAVE_PASSWORD = "CB_SAVE_PASSWORD_";
    public static final String SELECTED_PHASE = "SELECTED_PHASE_";
    public static final String SELECTED_SUBJECT = "SELECTED_SUBJECT_";
    public static final String UNIVERSITY_NAME = "UNIVERSITY_NAME_";
    /**
     * Global keys, used as they stand with no phone suffix.
     */
    public static final String TEACHER_ID = "TEACHER_ID";
    public static final String REVIEW_STATE_OLD_VALUE_KEY = "REVIEW_STATE_OLD_VALUE_KEY_";
    public static final String USERNAME = "USERNAME";
    public static final String USER_TOKEN = "USER_TOKEN";
    public static final String SECRET_KEY = "SECRET_KEY";
    public static final String PHONE = "PHONE";
    public static final String ACCEPT_ORDER_STATUS = "ACCEPT_ORDER_STATUS";
    public static final String IS_REVIEW_SUC_USER = "IS_REVIEW_SUC_USER";
    public static final String CLIEN_ID = "CLIEN_ID";
    public static final String ADD_NEW_UNIVERSITY = "ADD_NEW_UNIVERSITY";
    public static final String LEVEL = "LEVEL";
    /**
     * The stored key text is "EVVALUATION_STATUS", not the constant's name. Changing the string
     * would leave values saved under the old text unreachable.
     */
    public static final String EVALUATION_STATUS = "EVVALUATION_STATUS";
    public static final String INVITATION = "INVITATION";
    public static final String FULL_TEACHER = "FULL_TEACHER";
    public static final String GRTUI_CID = "GRTUI_CID";
    public static final String FOREIGN_AID_TEACHER="FOREIGN_AID_TEACHER";
    public static final String IS_OFFICIAL_USER = "IS_OFFICIAL_USER";
    /**
     * These three keys have no getter in this class.
     */
    public static final String PRIVACY_POLICY="PRIVACY_POLICY";
    public static final String FIRST_TIME_RUN="FIRST_TIME_RUN";
    public static final String FIRST_TIME_TRIAL="FIRST_TIME_TRIAL";
    
    public static String getRealNameKey(String phone) {
        // Plain string concatenation, so a null phone gives "REAL_NAME_null" rather than an error.
        return REAL_NAME+phone;
    }

    public static String getOrderIDSpKey(String phone) {
        return ORDER_ID+phone;
    }

    public static String getPassWordSpKey(String phone) {
        return PASSWORD+phone;
    }

    public static String getCbSavePwdSpKey(String phone) {
        return CB_SAVE_PASSWORD+phone;
    }

    public static String getSelectedSubjectSpKey(String phone) {
        return SELECTED_SUBJECT+phone;
    }

    public static String getSelectedPhaseSpKey(String phone) {
        return SELECTED_PHASE+phone;
    }

    public static String getUniversityKey(String phone) {
        return UNIVERSITY_NAME+phone;
    }

    public static String getReviewStateOldValueKey(String phone) {
        return REVIEW_STATE_OLD_VALUE_KEY+phone;
    }

    /**
     * Unlike the prefix getters, this takes no phone, so one teacher ID is shared across all
     * phones.
     */
    public static String getTeacherIdSpKey() {
        return TEACHER_ID;
    }

    public static String getUserNameSpKey() {
        return USERNAME;
    }

    public static String getTokenSpKey() {
        return USER_TOKEN;
    }

    public static String getSecretSpKey() {
        return SECRET_KEY;
    }

    /**
     * Returns the key under which the phone is stored, not a phone number.
     */
    public static String getPhone() {
        return PHONE;
    }

    public static String getAcceptOrderStatus() {
        return ACCEPT_ORDER_STATUS;
    }

    public static String getIsReviewSucUser() {
        return IS_REVIEW_SUC_USER;
    }

    public static String getClienIdSpKey() {
        return CLIEN_ID;
    }

    public static String getAddNewUniversityKey() {
        return ADD_NEW_UNIVERSITY;
    }

    public static String getLevel() {
        return LEVEL;
    }

    //返回的审核状态值
    public static String getEvaluationStatusKey() {
        return EVALUATION_STATUS;
    }

    //是否为邀请的老师
    public static String getInvitation() {
        return INVITATION;
    }

    //是否为全职老师
    public static String getIsFullTeacher() {
        return FULL_TEACHER;
    }
    //个推cid
    public static String getGeTuiCID() {
        return GRTUI_CID;
    }

    public static String getForeignAidTeacher() {
        return FOREIGN_AID_TEACHER;
    }
    //是否为正式用户
    public static String getIsOfficialUser() {
        return IS_OFFICIAL_USER;
    }
}
