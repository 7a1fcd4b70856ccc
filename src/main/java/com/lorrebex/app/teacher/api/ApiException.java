/*
 * Turns a failed response code and message into an exception whose constructor acts straight away.
 * It shows a toast, goes to login for code -11, goes to course planning for -16, and for -1 with
 * the illegal-access message clears every stored credential. Creating one therefore has side
 * effects even if it is never thrown.
 */
package com.lorrebex.app.teacher.api;

import com.lorrebex.app.teacher.sql.SqlUserInfo;
import com.lorrebex.app.teacher.sql.SqlUserInfo_Table;
import com.lorrebex.app.teacher.utils.AesUtils;
import com.lorrebex.app.teacher.utils.DataUtils;
import com.lorrebex.app.teacher.utils.SPUtils;
import com.lorrebex.app.teacher.utils.SpKeyConstant;
import com.lorrebex.app.teacher.utils.Utils;
import com.lorrebex.fudaojunlib.utils.LibUtils;
import com.raizlabs.android.dbflow.sql.language.SQLite;

/**
 * 自定义异常处理
 *
 */

public class ApiException extends RuntimeException {

    /**
     * 用户不存在
     */
    private static final int USER_NOT_EXIST = 100;

    /**
     * token 失效
     */
    private static final int USELESS_TOKEN = -11;


    private String mMessage; // 错误信息

    private int mErrorCode;

    private String mErroType;

    /**
     * Toast choice, for example: code 100 with a null message shows "该用户不存在". A non-empty message
     * is shown unless it is the no-unread-notice text, freezeTip returns false, or the code is
     * -16.
     */
    public ApiException(int errorCode, String msg){
        mErrorCode = errorCode;
        mMessage = msg;
        // Must run before the toast check because it fills mErroType, the fallback text.
        getApiExceptionMessage(errorCode);
        if (mMessage == null || mMessage.isEmpty()){
            Utils.showToast(mErroType);
        }else {
            if (!"没有最新未读的公告!".equals(mMessage)){
                if (Utils.freezeTip(mMessage)){
                    if (mErrorCode != -16){
                        Utils.showToast(mMessage);
                    }
                }
            }
        }
        if (mErrorCode == USELESS_TOKEN){ //登录状态过期重新登录
            Utils.goToLogin();
        }
        if (mErrorCode == -16){
            Utils.goToAddCoursePlan();
        }
        // Clears memory, SharedPreferences and database row 1 together. Otherwise getCientId and
        // getToken would just reload the old values from a lower layer.
        if (mErrorCode == -1 && "非法访问".equals(mMessage)){
            SPUtils.setString(SpKeyConstant.getClienIdSpKey(), "");
            Api.setClientId("");
            Api.setToken("");
            AesUtils.setSecretKey("");
            DataUtils.setIsOfficialUser(false);
            String accounts = SPUtils.getString(SpKeyConstant.getUserNameSpKey(), "");
            if (LibUtils.notNullNorEmpty(accounts)) {
                // The password key depends on the account name, so it is cleared only when a user
                // name is stored.
                SPUtils.setString(SpKeyConstant.getPassWordSpKey(accounts),"");
            }
            SPUtils.setString(SpKeyConstant.getTokenSpKey(), "");
            SPUtils.setString(SpKeyConstant.getSecretSpKey(), "");
            SQLite.update(SqlUserInfo.class)
                    .set(SqlUserInfo_Table.secretKey.eq(""),
                            SqlUserInfo_Table.clienId.eq(""),
                            SqlUserInfo_Table.token.eq(""))
                    .where(SqlUserInfo_Table.id.is(1L))
                    .execute();
            Utils.goToLogin();
        }

    }


    /**
     * Returns the server message, which may be null; the fallback text comes from getErroType.
     */
    @Override
    public String getMessage() {
        return mMessage;
    }

    public String getErroType() {
        return mErroType;
    }

    public int getErrorCode() {
        return mErrorCode;
    }

    /**
     * Only -11 and 100 have their own text; every other code gets the unknown-error text.
     */
    private String getApiExceptionMessage(int code) {
        switch (code) {
            case USELESS_TOKEN:
                mErroType = "请重新登录";
                break;
            case USER_NOT_EXIST:
                mErroType = "该用户不存在";
                break;
            default:
                mErroType = "未知错误";
                break;
        }
        return mErroType;
    }
}
