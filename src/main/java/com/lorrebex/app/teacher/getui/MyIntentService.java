/*
 * Receives Getui SDK callbacks and turns each transparent (payload) message into a jump to an app
 * screen. The payload is parsed twice: first the outer JSON into GetuiRawMsgBean, then that bean's
 * jsonContent string into GetuiMsgBean, whose pushCategory picks the target. "teacherSpareTime"
 * opens AcceptOrderTimeActivity and "orderReceive" opens NewMainActivity with tab 2 and type "2".
 * Any other category, or a null result from either parse, opens NewMainActivity with tab 2 and
 * type "0". The client id from the SDK is saved through SPUtils, and the other callbacks change no
 * state.
 */
package com.lorrebex.app.teacher.getui;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.lorrebex.app.teacher.TeacherApplication;
import com.lorrebex.app.teacher.activity.home.AcceptOrderTimeActivity;
import com.lorrebex.app.teacher.activity.main.NewMainActivity;
import com.lorrebex.app.teacher.bean.getui.GetuiMsgBean;
import com.lorrebex.app.teacher.bean.getui.GetuiRawMsgBean;
import com.lorrebex.app.teacher.utils.SPUtils;
import com.lorrebex.app.teacher.utils.Utils;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;

public class MyIntentService extends GTIntentService {

    private static final String TAG = "PUSH_LOG";
    /**
     * Holds the parsed inner message for the latest payload only; it is overwritten on every call
     * and is not read anywhere else.
     */
    private GetuiMsgBean geTuiMsgBean;
    private GetuiRawMsgBean getuiRawMsgBean;

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
        if (msg != null) {
            byte[] payload = msg.getPayload();
            // The bytes are decoded with the platform default charset, because no charset is
            // passed.
            String getui = new String(payload);
            // Reset first so that a failed outer parse cannot route by the category of a previous
            // message.
            geTuiMsgBean = null;
            getuiRawMsgBean = Utils.parseJSON(getui, GetuiRawMsgBean.class);
            if(getuiRawMsgBean != null){
                geTuiMsgBean =   Utils.parseJSON(getuiRawMsgBean.getJsonContent(),GetuiMsgBean.class);

            }
            // A missing category is treated like a failed parse and takes the same fallback path
            // as the default case.
            if(geTuiMsgBean != null && geTuiMsgBean.getPushCategory()!= null){

                switch (geTuiMsgBean.getPushCategory()){

                    case "teacherSpareTime":
                        Intent intent = new Intent(TeacherApplication.getInstance().getApplicationContext(), AcceptOrderTimeActivity.class);
                        // NEW_TASK is required because the start comes from a service context, not
                        // an activity. CLEAR_TOP reuses an existing instance and drops the
                        // activities above it.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        break;
                    case "orderReceive":
                        Intent intent1 = new Intent(this, NewMainActivity.class);
                        intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent1.putExtra("tab", 2);
                        // The "orderReceive" extras differ from the fallback's only in type ("2"
                        // instead of "0"); tab is 2 in both.
                        intent1.putExtra("type", "2");
                        startActivity(intent1);
                        break;
                    default:
                        Intent i = new Intent(this, NewMainActivity.class);
                        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        i.putExtra("tab", 2);
                        i.putExtra("type", "0");
                        startActivity(i);
                        break;


                }
            }else {
                Intent i = new Intent(this, NewMainActivity.class);
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                i.putExtra("tab", 2);
                i.putExtra("type", "0");
                startActivity(i);
            }


        } else {
            // Reached only when the SDK hands over a null message; nothing is started.
            Log.d(TAG, "消息推送失败: ");
        }
    }

    @Override
    public void onReceiveOnlineState(Context context, boolean b) {
    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage gtCmdMessage) {
        int action = gtCmdMessage.getAction();
    }

    @Override
    public void onNotificationMessageArrived(Context context, GTNotificationMessage gtNotificationMessage) {
        String title = gtNotificationMessage.getTitle();
        String content = gtNotificationMessage.getContent();
    }

    @Override
    public void onNotificationMessageClicked(Context context, GTNotificationMessage gtNotificationMessage) {
        String title = gtNotificationMessage.getTitle();
        String content = gtNotificationMessage.getContent();

    }


    //收取cid
    @Override
    public void onReceiveClientId(Context context, String clientId) {
        // Saved under the key "GRTUI_CID" so other code can read the current client id later.
        SPUtils.put("GRTUI_CID", clientId);
    }


    @Override
    public void onReceiveServicePid(Context context, int i) {
    }
}
