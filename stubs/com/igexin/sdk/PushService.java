// Stand-in for the Getui push SDK's PushService: the service the SDK keeps its connection in.
// Here it holds no connection and accepts no binding.
package com.igexin.sdk;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class PushService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
