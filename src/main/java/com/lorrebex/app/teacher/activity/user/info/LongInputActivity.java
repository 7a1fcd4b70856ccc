/*
 * Text entry screen whose mode is set by the "INPUT_TYPE" extra. Types "1", "2", "3", "4" and "6"
 * save a short item through saveMoreInfo, "SELF_PROFILE" saves a profile description or returns it
 * by event, and "SALARY_RESPRESE_DATAS" submits an appeal for a month. initView sets the title,
 * hint, length limit, counter and box height from the mode. onClick builds the request for that
 * mode and hands it to the presenter. The presenter calls back a *Suc method, which posts an event
 * and finishes the screen. A "VALUE" extra turns on edit mode, which shows the delete button and
 * supplies an existing item's id.
 */
package com.lorrebex.app.teacher.activity.user.info;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorrebex.app.teacher.R;
import com.lorrebex.app.teacher.base.mvp.BaseMvpActivity;
import com.lorrebex.app.teacher.bean.request.MoreInfoRequest;
import com.lorrebex.app.teacher.bean.user.info.PersonalSkills;
import com.lorrebex.app.teacher.eventbus.teacher.CompleteEvent;
import com.lorrebex.app.teacher.eventbus.user.info.FeatureEvent;
import com.lorrebex.app.teacher.mvp.contract.user.info.LongInputConstract;
import com.lorrebex.app.teacher.mvp.presenter.user.info.LongInputPresenter;
import com.lorrebex.app.teacher.utils.Utils;
import com.lorrebex.fudaojunlib.utils.LibCalcUtil;
import com.lorrebex.fudaojunlib.utils.LibUtils;
import com.lorrebex.fudaojunlib.widget.AutoEditText;
import com.lorrebex.fudaojunlib.widget.RoundView.RoundLoadingView;
import com.lorrebex.fudaojunlib.widget.popwindow.BasePopupWindow;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/** 长文本输入页面 */
public class LongInputActivity extends BaseMvpActivity<LongInputPresenter>
    implements LongInputConstract.View {

  @BindView(R.id.autoEt_long_input)
  AutoEditText mAutoEtLongInput;

  @BindView(R.id.text_right_top_bar)
  RoundLoadingView mTextRightTopBar;

  @BindView(R.id.rl_look_example)
  View rl_look_example;

  @BindView(R.id.tv_text_length_long_input)
  TextView mTvTextLengthLongInput;

  @BindView(R.id.tv_text_length_long_input2)
  TextView mTvTextLengthLongInput2;

  @BindView(R.id.btn_delete_ilong_input_activity)
  RoundLoadingView mTvDelete;

  @BindView(R.id.ig_icon_feature_activity)
  View mRlLookExample;

  @BindView(R.id.ll_input_long_input_activity)
  LinearLayout mLlInput;

  @BindView(R.id.out_view)
  RelativeLayout mOutView;

  /**
   * Mode key taken from "INPUT_TYPE". It picks the title, limit and counter here, and the request
   * that onClick builds on submit.
   */
  private String mType;
  /**
   * Month passed with an appeal. The appeal is sent only when this value is non-empty.
   */
  private String mRespreseMonth;
  /**
   * Character limit handed to the edit text and shown after the slash in the counter. It stays 0
   * when no known type matches.
   */
  private int mMaxLength;
  private List<String> mDeleteIds;
  /**
   * Id of the existing item, read from "DELETE_ID". It is used both as the update id on submit and
   * as the id sent for deletion.
   */
  private int mDelteId;
  /**
   * Example popup, built lazily on the first tap and reused after that.
   */
  private BasePopupWindow mRulePop;
  /**
   * True when the screen was opened with "VALUE", meaning an existing item is being edited.
   */
  private boolean mUpdateItem;
  /**
   * List position read from "POSITION". It is only echoed back in the delete event.
   */
  private int mPosition;

  /**
   * From "FROM_ONE_FRAGMENT". In SELF_PROFILE mode it makes submit return the text by event
   * instead of saving it through the presenter.
   */
  private boolean mIsFromOneFragment;

  @Override
  public void initView() {
    super.initView();

    // Submit stays disabled until the length listener reports at least one character.
    mTextRightTopBar.setEnabled(false);

    // Posted with a 100 ms delay on the bar's queue, so the keyboard is requested only after
    // initView has returned.
    mTextRightTopBar.postDelayed(
        new Runnable() {
          @Override
          public void run() {
            LibUtils.showKeyoard(LongInputActivity.this, mAutoEtLongInput);
          }
        },
        100);

    mAutoEtLongInput.setAutoHideSelection(mOutView);

    // Input box height in dp. SELF_PROFILE changes it to 220 and the appeal mode to 230.
    int height = 90;

    Bundle bundle = getBundle();
    if (bundle != null && bundle.containsKey("INPUT_TYPE")) {

      // The presence of the key alone switches to edit mode, even when the value is empty.
      if (bundle.containsKey("VALUE")) {
        mUpdateItem = true;
        mTvDelete.setVisibility(View.VISIBLE);

        String value = bundle.getString("VALUE");
        if (!LibUtils.isNullOrEmpty(value)) {
          mAutoEtLongInput.setText(value);
          mAutoEtLongInput.setSelection(value.length());
        }
        // getInt yields 0 when the key is absent.
        mPosition = bundle.getInt("POSITION");
        mDelteId = bundle.getInt("DELETE_ID");
      }

      mType = bundle.getString("INPUT_TYPE");

      if (mType.equals("2")) {
        initTopbarWithBackBtn("竞赛获奖");
        mTextRightTopBar.setText("提交");
        mAutoEtLongInput.setHint("请填写竞赛获奖");
        mMaxLength = 20;
        mTvDelete.setText("删除此项");
      } else if (mType.equals("1")) {
        initTopbarWithBackBtn("成绩优势");
        mTextRightTopBar.setText("提交");
        mAutoEtLongInput.setHint("请填写成绩优势");
        mMaxLength = 20;
        mTvDelete.setText("删除优势");
      } else if (mType.equals("SELF_PROFILE")) {
        initTopbarWithBackBtn("个人介绍");
        height = 220;
        mTextRightTopBar.setText("提交");
        mAutoEtLongInput.setHint("请输入个人介绍，样式可参考下方案例。请尽量完善个人信息，信息越完善，通过率越高。");
        mMaxLength = 1000;
        mTvDelete.setVisibility(View.GONE);

        mAutoEtLongInput.setMaxLenght(mMaxLength);
        mTvTextLengthLongInput.setVisibility(View.GONE);
        mTvTextLengthLongInput2.setVisibility(View.VISIBLE);

        rl_look_example.setVisibility(View.VISIBLE);

        // Counter markup with the current length in blue and "/limit" in grey. An empty field
        // renders as "0/1000".
        String lengthInfo =
            "<font color='"
                + getString(R.string.blue)
                + "'>"
                + mAutoEtLongInput.getText().length()
                + "</font>"
                + "<font color='"
                + getString(R.string.color_9)
                + "'>/"
                + mMaxLength
                + "</font>";

        mTvTextLengthLongInput2.setText(Html.fromHtml(lengthInfo));
      } else if (mType.equals("3")) {
        initTopbarWithBackBtn("个人荣誉");
        mTextRightTopBar.setText("提交");
        mAutoEtLongInput.setHint("请填写个人荣誉");
        mMaxLength = 20;
        mTvDelete.setText("删除此项");
      } else if (mType.equals("4")) {
        initTopbarWithBackBtn("社团荣誉");
        mTextRightTopBar.setText("提交");
        mAutoEtLongInput.setHint("请填写社团荣誉");
        mMaxLength = 20;
        mTvDelete.setText("删除此项");
      } else if (mType.equals("6")) {
        initTopbarWithBackBtn("教学效果");
        mTextRightTopBar.setText("提交");
        mAutoEtLongInput.setHint("请填写教学效果");
        mMaxLength = 20;
        mTvDelete.setText("删除此项");
      } else if (mType.equals("SALARY_RESPRESE_DATAS")) {
        initTopbarWithBackBtn("我要申诉");
        mTextRightTopBar.setText("提交");
        mAutoEtLongInput.setHint("请输入申诉内容");
        mMaxLength = 200;
        height = 230;
      }

      if (bundle.containsKey("SALARY_RESPRESE_MONTH")) {
        mRespreseMonth = bundle.getString("SALARY_RESPRESE_MONTH");
      }

      if (bundle.containsKey("FROM_ONE_FRAGMENT")) {
        mIsFromOneFragment = bundle.getBoolean("FROM_ONE_FRAGMENT");
      }
    }

    // Applied for every mode; a type that matched no branch gives a limit of 0.
    mAutoEtLongInput.setMaxLenght(mMaxLength);

    String lengthInfo =
        "<font color='"
            + getString(R.string.blue)
            + "'>"
            + mAutoEtLongInput.getText().length()
            + "</font>"
            + "<font color='"
            + getString(R.string.color_9)
            + "'>/"
            + mMaxLength
            + "</font>";

    // Fills the first counter even in profile mode, where that view is hidden.
    mTvTextLengthLongInput.setText(Html.fromHtml(lengthInfo));

    ViewGroup.LayoutParams layoutParams = mLlInput.getLayoutParams();
    // The height is converted from dp to pixels with LibCalcUtil before it is applied.
    layoutParams.height = (int) LibCalcUtil.dp2px(this, height);
    mLlInput.setLayoutParams(layoutParams);

    // Runs on each length change. It toggles submit and refreshes whichever counter this mode
    // shows.
    mAutoEtLongInput.setOnTextLengthListener(
        new AutoEditText.onTextLengthListener() {
          @Override
          public void onTextLengthChanged(int length) {

            // The length counts untrimmed text, so input made only of spaces enables submit while
            // the sent content trims to "".
            if (length > 0) {
              mTextRightTopBar.setEnabled(true);
            } else {
              mTextRightTopBar.setEnabled(false);
            }

            // Profile mode refreshes its second counter; every other mode refreshes the first.
            if (mType.equals("SELF_PROFILE")) {
              String lengthText =
                  "<font color='"
                      + getString(R.string.blue)
                      + "'>"
                      + length
                      + "</font>"
                      + "<font color='"
                      + getString(R.string.color_9)
                      + "'>/"
                      + mMaxLength
                      + "</font>";

              mTvTextLengthLongInput2.setText(Html.fromHtml(lengthText));
            } else {
              String lengthText =
                  "<font color='"
                      + getString(R.string.blue)
                      + "'>"
                      + length
                      + "</font>"
                      + "<font color='"
                      + getString(R.string.color_9)
                      + "'>/"
                      + mMaxLength
                      + "</font>";

              mTvTextLengthLongInput.setText(Html.fromHtml(lengthText));
            }
          }
        });
  }

  @Override
  protected int initLayout() {
    return R.layout.activity_long_input;
  }

  @Override
  protected LongInputPresenter initPresenter() {
    return new LongInputPresenter(this);
  }

  @Override
  protected View initOutView() {
    return mOutView;
  }

  @OnClick({R.id.btn_delete_ilong_input_activity, R.id.text_right_top_bar, R.id.lv_look_example})
  public void onClick(View view) {
    // One handler serves the submit bar, the delete button and the example row.
    switch (view.getId()) {
      case R.id.text_right_top_bar:
        {
          // Constant-first equals, so a null mType matches no branch and the tap does nothing.
          if ("SELF_PROFILE".equals(mType)) {

            // Returns the trimmed text to the caller by CompleteEvent and closes the screen
            // without a presenter call.
            if (mIsFromOneFragment) {
              EventBus.getDefault()
                  .post(new CompleteEvent(mType, mAutoEtLongInput.getText().toString().trim()));
              finish();
            } else {
              // 保存个人介绍
              PersonalSkills personalSkills = new PersonalSkills();
              // The success path continues in saveBasicInfoSpecialSuc.
              personalSkills.setDescription(mAutoEtLongInput.getText().toString().trim());
              mPresenter.saveBasicInfoSpecial(Utils.getRequestBogy(personalSkills));
            }

          } else if ("1".equals(mType)) {

            // The category string equals the mode key, and the content is the trimmed text. The
            // branches for "2", "3", "4" and "6" follow the same pattern.
            MoreInfoRequest moreInfoRequest = new MoreInfoRequest();
            moreInfoRequest.setCategory("1");
            moreInfoRequest.setContent(mAutoEtLongInput.getText().toString().trim());

            // 如果是修改
            if (mUpdateItem) {
              // Only in edit mode does the request carry the existing id; a new item leaves it
              // unset.
              moreInfoRequest.setId(mDelteId);
            }

            mPresenter.saveMoreInfo(Utils.getRequestBogy(moreInfoRequest));

          } else if ("2".equals(mType)) {

            MoreInfoRequest moreInfoRequest = new MoreInfoRequest();
            moreInfoRequest.setCategory("2");
            moreInfoRequest.setContent(mAutoEtLongInput.getText().toString().trim());

            // 如果是修改
            if (mUpdateItem) {
              moreInfoRequest.setId(mDelteId);
            }

            mPresenter.saveMoreInfo(Utils.getRequestBogy(moreInfoRequest));
          } else if ("3".equals(mType)) {

            MoreInfoRequest moreInfoRequest = new MoreInfoRequest();
            moreInfoRequest.setCategory("3");
            moreInfoRequest.setContent(mAutoEtLongInput.getText().toString().trim());

            // 如果是修改
            if (mUpdateItem) {
              moreInfoRequest.setId(mDelteId);
            }

            mPresenter.saveMoreInfo(Utils.getRequestBogy(moreInfoRequest));
          } else if ("4".equals(mType)) {
            MoreInfoRequest moreInfoRequest = new MoreInfoRequest();
            moreInfoRequest.setCategory("4");
            moreInfoRequest.setContent(mAutoEtLongInput.getText().toString().trim());

            // 如果是修改
            if (mUpdateItem) {
              moreInfoRequest.setId(mDelteId);
            }

            mPresenter.saveMoreInfo(Utils.getRequestBogy(moreInfoRequest));
          } else if ("6".equals(mType)) {

            MoreInfoRequest moreInfoRequest = new MoreInfoRequest();
            moreInfoRequest.setCategory("6");
            moreInfoRequest.setContent(mAutoEtLongInput.getText().toString().trim());

            // 如果是修改
            if (mUpdateItem) {
              moreInfoRequest.setId(mDelteId);
            }

            mPresenter.saveMoreInfo(Utils.getRequestBogy(moreInfoRequest));
          } else if ("SALARY_RESPRESE_DATAS".equals(mType)) {

            // Without a month the tap sends nothing and leaves the screen open.
            if (LibUtils.notNullNorEmpty(mRespreseMonth)) {
              mPresenter.salaryResprese(mRespreseMonth, mAutoEtLongInput.getText().toString().trim());
            }
          }
        }
        break;

      case R.id.btn_delete_ilong_input_activity:
        {
          // A new single-element list is built on each tap. For example, id 42 becomes ["42"].
          mDeleteIds = new ArrayList<>();
          mDeleteIds.add(String.valueOf(mDelteId));

          mPresenter.deleteMoreInfo(mDeleteIds);
          break;
        }

      case R.id.lv_look_example:
        {
          // The keyboard is hidden first so it does not cover the popup.
          LibUtils.hideKeyboard(mContentView);
          if (mRulePop == null) {
            // The popup content and its example text are set only when it is first created.
            mRulePop =
                new BasePopupWindow.Builder(this)
                    .setLayoutResId(R.layout.popup_layout_score_example2)
                    .setAnimationStyle(R.style.AnimAlpha)
                    .setWidthAndHeight(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    .build();

            TextView title = (TextView) mRulePop.getContentView().findViewById(R.id.tv_title_photo_rule3);

            String str =
                "我是张三，毕业于浙江某大学。 来自吉林长春。 \n"
                    + "本人性格温和、耐心，善于倾听和沟通，讲课喜欢和学生互动，启发学生主动思考。 对学生有耐心，能够与学生进行良好的沟通，能够认真完成教学任务并在课下及时帮助学生解决问题。 \n"
                    + "我的中考总分595（满分600），数学120（满分120），高考总分653（满分750），数学135（满分150），中学时数学成绩一直稳定在130—140之间，大学时高数考试成绩满分，并获得大学生数学建模比赛一等奖，数学是我的优势科目。 \n"
                    + "教学经验方面，擅长小学初中的数学知识点及考点分布。所教授学生15人，10人提升10-20不等，个别学生提升20分以上，帮助一位学生数学排名全班第一。 \n"
                    + "希望在我的辅导下，在与同学的交流过程中能够不断了解学生的薄弱点，提高学习成绩，帮助同学建立数学的学习兴趣，使数学成为学生的优势科目。";

            title.setText(str);
          }

          // A second tap while the popup is open does nothing.
          if (mRulePop.isShowing()) return;
          // Anchored below mRlLookExample, the view bound from the icon id.
          mRulePop.showAsDropDown(mRlLookExample);
          break;
        }
    }
  }

  @Override
  public void hideLoadingProgress() {
    // The submit bar's loading state is driven by the presenter around save and appeal requests.
    mTextRightTopBar.setLoading(false);
  }

  @Override
  public void showLoadingProgress() {
    mTextRightTopBar.setLoading(true);
  }

  @Override
  public void finish() {
    // Hiding the keyboard here covers every path that closes the screen, including the event-only
    // return.
    LibUtils.hideKeyboard(mOutView);
    super.finish();
  }

  @Override
  public void saveBasicInfoSpecialSuc() {
    // Only profile mode shows a toast and closes; for any other type the call does nothing.
    if (mType.equals("SELF_PROFILE")) {
      showToast("保存个人介绍成功");
      // The event carries the untrimmed text, while the request sent the trimmed text.
      EventBus.getDefault()
          .post(new FeatureEvent(mType, mAutoEtLongInput.getText().toString()));
      finish();
    }
  }

  @Override
  public void saveMoreInfoSuc() {
    // The event carries the mode key and the untrimmed text, so the listening screen can add or
    // update its item.
    EventBus.getDefault()
        .post(new FeatureEvent(mType, mAutoEtLongInput.getText().toString()));
    finish();
  }

  @Override
  public void deleteMoreInfoSuc() {
    // The delete event carries the position and a true flag instead of text.
    EventBus.getDefault().post(new FeatureEvent(mType, mPosition, true));
    finish();
  }

  @Override
  public void roundLoading() {
    // The loading state of the delete button is separate from the submit bar's.
    mTvDelete.setLoading(true);
  }

  @Override
  public void hideLoading() {
    mTvDelete.setLoading(false);
  }

  @Override
  public void salaryRespreseSuc() {

    showToast("我们已收到您的申诉，请耐心等待");
    // The appeal event carries only the mode key.
    EventBus.getDefault().post(new FeatureEvent(mType));
    finish();
  }
}
