// Stand-in for QQ connect's Tencent entry point. Sharing through QQ is not rebuilt: a share
// request is answered at once with an error on the listener, and no QQ activity ever returns a
// result to hand on.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class Tencent {

    private Tencent() {
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent();
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        if (listener != null) {
            listener.onError(new UiError(-1, "QQ sharing is not available", null));
        }
    }

    /** Hands a QQ activity result to listener; returns whether it was one (never, here). */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }
}
