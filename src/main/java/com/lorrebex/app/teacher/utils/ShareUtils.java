/*
 * Creates, on first request, one QQ client and two WeChat API clients, and caches each in a static
 * field for later calls. The first request builds the client and registers the app ID; later calls
 * return the cached object and ignore their context argument.
 */
package com.lorrebex.app.teacher.utils;

import android.content.Context;

import com.lorrebex.app.teacher.TeacherApplication;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;

public class ShareUtils {

    private static Tencent mTencent;

    public static Tencent getTencent() {
        if (mTencent == null) {
            // Uses the application context, not a caller's context, so no activity is retained.
            mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", TeacherApplication.getContext());
        }
        return mTencent;
    }

    private static com.tencent.mm.sdk.openapi.IWXAPI mWxapi;
    private static com.tencent.mm.opensdk.openapi.IWXAPI mMiniWxapi;

    public static com.tencent.mm.sdk.openapi.IWXAPI getWXApi(Context mContext) {
        if (mWxapi == null) {
            // Built with a null app ID and registered right after, unlike getMiniWXApi, which
            // passes the ID to the factory as well.
            mWxapi = com.tencent.mm.sdk.openapi.WXAPIFactory.createWXAPI(mContext, null);
            mWxapi.registerApp("YOUR_WX_APP_ID");
        }
        return mWxapi;
    }

    public static IWXAPI getMiniWXApi(Context mContext) {
        if (mMiniWxapi == null) {
            mMiniWxapi = WXAPIFactory.createWXAPI(mContext, "YOUR_WX_APP_ID");
            mMiniWxapi.registerApp("YOUR_WX_APP_ID");
        }
        return mMiniWxapi;
    }

}
