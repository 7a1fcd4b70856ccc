/*
 * Turns home-screen data into display values: banner image URLs, a status title for order taking,
 * and links with their placeholders filled in. The status title depends on DataUtils' official and
 * review-passed flags. The link placeholders are filled from Api and SPUtils values stored
 * elsewhere in the app.
 */
package com.lorrebex.app.teacher.utils;

import android.net.Uri;

import com.lorrebex.app.teacher.api.Api;
import com.lorrebex.app.teacher.bean.home.BannerData;
import com.lorrebex.app.teacher.bean.teacher.BasicInfoInputState;
import com.lorrebex.app.teacher.constant.Constants;
import com.lorrebex.fudaojunlib.utils.Base64Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * <p>描述：处理首页fragment上的数据结构</p>
 */
public class HomeFragmentUtils {

  //获取BannerData中的ImageUrl
  public static List<String> getImageUrls(List<BannerData> bannerDatas) {
    // Keeps banner order, one entry per banner.
    List<String> images = new ArrayList<>();
    for (int i = 0; i < bannerDatas.size(); i++) {
      images.add(bannerDatas.get(i).getImage());
    }
    return images;
  }


  //获取声音接单的状态位定义
  public static String getAudioOrderText(int state, BasicInfoInputState infoInputState) {
    String title = "";
    // Users who are both official and review-passed get a title from state alone; any state other
    // than 1, 2 or 3 leaves the empty string.
    if (DataUtils.isOfficialUser() && DataUtils.isReviewSucUser()) {
      switch (state) {
        case 1:
          title = "正常接单";
          break;
        case 2:
          title = "暂不接单";
          break;
        case 3:
          title = "未知状态";
          break;
        default:
          break;
      }
    } else {
      String baseState = infoInputState.getBaseInfoState();
      String idCardState = infoInputState.getStudentIdState();
      String headaimgeSate = infoInputState.getHeadimageSate();
      // Any of the three states equal to "0" gives the pending-submission title. Otherwise any "3"
      // gives the not-passed title. Otherwise the title is pending review, or normal order taking
      // when teacherState is 1. For example, states "1", "1", "3" give the not-passed title.
      if (!reviewNotStart(baseState) && !reviewNotStart(idCardState) &&
          !reviewNotStart(headaimgeSate)) {

        if (!reviewFailed(baseState) && !reviewFailed(idCardState) && !reviewFailed(headaimgeSate)) {
          title = "信息待审核";
          if (infoInputState.getTeacherState() == 1) {
            title = "正常接单";
          }
        } else {
          title = "信息未通过";
        }
      } else {
        title = "信息待提交";
      }

      // Runs after the review title is chosen, so a teacherState matching one of these constants
      // replaces it; unmatched values keep the review title.
      switch (infoInputState.getTeacherState()) {
        case Constants.MainActivity.WAIT_LEARN:
          title = "等待学习";
          break;

        case Constants.MainActivity.SUCCESS_LEARN:
          title = "完成学习";
          break;

        case Constants.MainActivity.COURSEWARE_MARKING:
          title = "课件制作中";
          break;

        case Constants.MainActivity.COURSEWARE_WAIT_REVIEW:
          title = "课件审核中";
          break;

        case Constants.MainActivity.COURSEWARE_REVIEW_FAIL:
          title = "课件审核失败";
          break;

        case Constants.MainActivity.WAIT_APPLY_TRIAL:
          title = "待申请试讲";
          break;

        case Constants.MainActivity.WAIT_TRIAL:
          title = "待试讲";
          break;

        case Constants.MainActivity.WAIT_ASSESS:
          title = "待评审";
          break;

        case Constants.MainActivity.ASSESSING:
          title = "评审中";
          break;

        case Constants.MainActivity.TRIAL_FAIL:
          title = "试讲失败";
          break;

        case Constants.MainActivity.INTERVIEW_FAIL:
          title = "面试失败";
          break;

        case Constants.MainActivity.TWO_TRIAL:
          title = "二次试讲";
          break;
      }
    }

    return title;
  }


  /**
   * Only "0" counts as not submitted; null or any other value counts as submitted.
   */
  private static boolean reviewNotStart(String state) {
    //未提交状态
    if ("0".equals(state)) {
      return true;
    }
    return false;
  }

  /**
   * Only "3" counts as failed review.
   */
  private static boolean reviewFailed(String state) {

    //审核未通过状态
    if ("3".equals(state)) {
      return true;
    }
    return false;
  }

  //将链接中 {参数名} 形式的占位符替换为对应的值
  public static String parseLineUrl(String realNameKey, String originUrl) {
    Uri mUri = Uri.parse(originUrl);
    Set<String> params = mUri.getQueryParameterNames();
    for (String param : params) {
      //http_token={http_token}&
      if ("http_token".equalsIgnoreCase(param)) {
        originUrl = originUrl.replace("{" + param + "}", Api.getToken());

        //versioncode={versioncode}&
      } else if ("versioncode".equalsIgnoreCase(param)) {
        // The version placeholder gets a fixed string rather than a value read at runtime.
        originUrl = originUrl.replace("{" + param + "}", "2.7.0");

        //platform={platform}&
      } else if ("platform".equalsIgnoreCase(param)) {
        originUrl = originUrl.replace("{" + param + "}", "com.lorrebex.app.teacher.android");

        //client={client}&
      } else if ("client".equalsIgnoreCase(param)) {
        originUrl = originUrl.replace("{" + param + "}", Api.getCientId());

        //invitecode={invitecode}
      } else if ("invitecode".equalsIgnoreCase(param)) {
        originUrl = originUrl.replace("{" + param + "}",
            SPUtils.getString(SpKeyConstant.getInvitation(), ""));

        //name={name}&
      } else if ("name".equalsIgnoreCase(param)) {
        // The real name is read under a key built from realNameKey and inserted Base64-encoded; a
        // missing name encodes the empty string.
        originUrl = originUrl.replace("{" + param + "}",
            Base64Utils.getBase64(SPUtils.getString(SpKeyConstant.getRealNameKey(realNameKey), "")));

        //teacher_id={teacher_id}&
      } else if ("teacher_id".equalsIgnoreCase(param)) {
        // A missing teacher id yields "0".
        originUrl = originUrl.replace("{" + param + "}", String.valueOf(SPUtils.getInt(
            SpKeyConstant.getTeacherIdSpKey(), 0)));
      }
    }

    return originUrl;
  }

}
