/*
 * Reads and writes the teacher app's local flags and credentials, mostly through SPUtils
 * preference keys. The database user row with id 1 is a second store for the token, secret key and
 * client id. updateKeyAndClientId is the one asynchronous path: it requests a key set over
 * HttpUtil, stores the chosen key in both stores, installs it in AesUtils and reports the outcome
 * as a LoginEvent on the EventBus. clearEvaluationData wipes the locally saved video and
 * evaluation rows.
 */
package com.lorrebex.app.teacher.utils;

import com.lorrebex.app.teacher.TeacherApplication;
import com.lorrebex.app.teacher.api.Api;
import com.lorrebex.app.teacher.api.HttpUtil;
import com.lorrebex.app.teacher.bean.SecretKey;
import com.lorrebex.app.teacher.bean.teacher.EvaluationBean;
import com.lorrebex.app.teacher.bean.video.VideoBean;
import com.lorrebex.app.teacher.eventbus.login.LoginEvent;
import com.lorrebex.app.teacher.sql.SqlUserInfo;
import com.lorrebex.app.teacher.sql.SqlUserInfo_Table;
import com.lorrebex.fudaojunlib.utils.LibUtils;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.Select;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;

/**
 * <p>描述：对数据的处理</p>
 */
public class DataUtils {

  //第一次启动app
  public static boolean getFirstTimeRun() {
    // Defaults to true when the flag was never written, so a fresh install counts as a first run
    // until setFirstTimeRun(false) is called.
    return SPUtils.getBoolean("FIRST_TIME_RUN", true);
  }

  public static boolean getPrivacyPolicy() {
    return SPUtils.getBoolean("PRIVACY_POLICY", false);
  }

  public static void setPrivacyPolicy(boolean bool) {
    SPUtils.setBoolean("PRIVACY_POLICY", bool);
  }


  public static void setFirstTimeRun(boolean isFirst) {
    SPUtils.setBoolean("FIRST_TIME_RUN", isFirst);
  }

  public static void setFistTimeTrail(int subject, boolean isFirst) {
    // One flag per subject id; for example, subject 2 uses key FIRST_TIME_TRIAL_2.
    // isFirstTimeTrial reads the same key and defaults to true.
    String key = "FIRST_TIME_TRIAL_" + subject;
    SPUtils.setBoolean(key, isFirst);
  }


  //是否第一次试讲
  public static boolean isFirstTimeTrial(int subject) {
    String key = "FIRST_TIME_TRIAL_" + subject;
    return SPUtils.getBoolean(key, true);
  }


  public static String getUserToken() {
    // Falls back to the database user row when the preference is empty. If that row's token is
    // also null or empty, the empty string is returned.
    String userToken = SPUtils.getString(SpKeyConstant.getTokenSpKey(), "");
    if (userToken.isEmpty()) {
      SqlUserInfo sqlUserInfo = DBUtils.getSqlUserInfo();
      if (!LibUtils.isNullOrEmpty(sqlUserInfo.token)) {
        userToken = sqlUserInfo.token;
      }
    }
    return userToken;
  }


  //判断是否正式用户
  public static boolean isOfficialUser() {
    return SPUtils.getBoolean(SpKeyConstant.getIsOfficialUser(), false);
  }

  public static boolean isProtocolUser() {
    String account = DBUtils.getSqlUserInfo().account;
    // The key includes the account from the database user row, so each account reads and writes
    // its own flag.
    String alert = "PROTOCOL_ALERY" + account;
    return SPUtils.getBoolean(alert, false);
  }

  public static void setProtocolUser(boolean isFirst) {
    String account = DBUtils.getSqlUserInfo().account;
    String alert = "PROTOCOL_ALERY" + account;
    SPUtils.setBoolean(alert, isFirst);
  }

  //设置是否正式用户
  public static void setIsOfficialUser(boolean isOfficialUser) {
    SPUtils.put(SpKeyConstant.getIsOfficialUser(), isOfficialUser);
  }

  //设置是否审核成功用户
  public static void setIsReviewSucUser(boolean isReviewSucUser) {
    SPUtils.put(SpKeyConstant.getIsReviewSucUser(), isReviewSucUser);
  }


  //判断是否审核成功用户
  public static boolean isReviewSucUser() {
    return SPUtils.getBoolean(SpKeyConstant.getIsReviewSucUser(), false);
  }


  public static String getUserAccount() {
    return SPUtils.getString("USERNAME", "");
  }

  public static void setUserAccount(String str) {
    SPUtils.setString("USERNAME", str);
  }


  public static void clearToken() {
    SPUtils.setString(SpKeyConstant.getTokenSpKey(), "");
    // Clears the token in both stores, so getUserToken cannot recover it through its database
    // fallback.
    SQLite.update(SqlUserInfo.class).
        set(SqlUserInfo_Table.token.eq("")).
        where(SqlUserInfo_Table.id.is(1L)).execute();
  }


  //获取密钥并保存密钥与clientId，结果通过LoginEvent通知
  public static void updateKeyAndClientId() {

    LibUtils.myLog("DATAUTILS updateKeyAndClientId");

    // Final so the subscriber callbacks below can store the same client id that was set for the
    // request.
    final String finalClientId = LibUtils.getClientId(TeacherApplication.getContext());

    Api.setClientId(finalClientId);
    HttpUtil.getInstance().request(Api.getDefault().getKey(), new Subscriber<SecretKey>() {
      @Override
      public void onCompleted() {
      }

      @Override
      public void onError(Throwable e) {
        // Failures are reported as LoginEvent(2); a successful key fetch posts LoginEvent(1).
        EventBus.getDefault().post(new LoginEvent(2));
      }

      @Override
      public void onNext(SecretKey key) {
        LibUtils.myLog("获得 key");

        List<String> keys = key.getKeys();
        // Picks a key by the remainder of num over one less than the list size. For example, num 7
        // with five keys gives 7 % 4 = 3, so keys.get(3) is stored.
        int index = (int) (key.getNum() % (keys.size() - 1));
        String finalIndex = keys.get(index);
        SPUtils.put(SpKeyConstant.getSecretSpKey(), finalIndex);
        SPUtils.put(SpKeyConstant.getClienIdSpKey(), finalClientId);
        SQLite
            .update(SqlUserInfo.class)
            .set(SqlUserInfo_Table.secretKey.eq(finalIndex),
                SqlUserInfo_Table.clienId.eq(finalClientId))
            .where(SqlUserInfo_Table.id.is(1L))
            .execute();

        Api.setClientId(finalClientId);
        Utils.printAesKey();
        // The key is installed in AesUtils before LoginEvent(1) is posted, so listeners reacting
        // to the event find the new key in place.
        AesUtils.setSecretKey(finalIndex);
        EventBus.getDefault().post(new LoginEvent(1));
      }
    });
  }

  //清空本地保存的视频与评价数据
  public static void clearEvaluationData() {
    // Deletes row by row through each model's own delete().
    List<VideoBean> videoBeanList = new Select().from(VideoBean.class).queryList();
    for (VideoBean videoBean : videoBeanList) {
      videoBean.delete();
    }
    List<EvaluationBean> evaluationBeans = new Select().from(EvaluationBean.class).queryList();
    for (EvaluationBean evaluationBean : evaluationBeans) {
      evaluationBean.delete();
    }
  }

}
