/*
 * Lets a teacher tick entries in three fixed option lists, starting from the profile the presenter
 * loads, and send the ticks back. initialize asks the presenter for the saved profile;
 * getBasicInfoSpecialSuc then rebuilds the three lists, ticks the saved names and hands each list
 * to its own four-column grid adapter. The top-bar submit button stays disabled until that load
 * succeeds, so a submit can only read lists that have been filled. On submit the chosen names of
 * each list are joined into one PersonalSkills request. After a successful save a
 * SpecialSkillEvent is posted and the screen closes.
 */
package com.lorrebex.app.teacher.activity.user.info;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.lorrebex.app.teacher.R;
import com.lorrebex.app.teacher.adapter.user.info.SpecialKillsAdapter;
import com.lorrebex.app.teacher.base.mvp.BaseMvpActivity;
import com.lorrebex.app.teacher.bean.user.info.PersonalSkills;
import com.lorrebex.app.teacher.bean.user.info.SpecialSkills;
import com.lorrebex.app.teacher.eventbus.user.info.SpecialSkillEvent;
import com.lorrebex.app.teacher.manager.CustomGridLayoutManager;
import com.lorrebex.app.teacher.mvp.contract.user.info.OtherSpecialSkillsConstract;
import com.lorrebex.app.teacher.mvp.presenter.user.info.OtherSpecialSkillsPresenter;
import com.lorrebex.app.teacher.utils.Utils;
import com.lorrebex.fudaojunlib.utils.LibUtils;
import com.lorrebex.fudaojunlib.widget.RoundView.RoundLoadingView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class OtherSpecialSkillsActivity extends BaseMvpActivity<OtherSpecialSkillsPresenter>
    implements OtherSpecialSkillsConstract.View {

  @BindView(R.id.rv_other_foreign_language)
  RecyclerView mRvOtherForeignLanguage;
  @BindView(R.id.rv_special_skills)
  RecyclerView mRvSpecialSkills;
  @BindView(R.id.rv_special_guidance_course)
  RecyclerView mRvSpecialGuidanceCourse;
  @BindView(R.id.text_right_top_bar)
  RoundLoadingView mTextRightTopBar;
  @BindView(R.id.view_outline)
  View mOutView;
  /**
   * These list instances are owned by the activity and are cleared and refilled in place by the
   * init methods, so the submit handler and the adapters read the same objects across reloads.
   */
  private List<SpecialSkills> mOtherForeignLanguagesSkill = new ArrayList<>();
  private List<SpecialSkills> mSpecialGuidanceCourseSkills = new ArrayList<>();
  private List<SpecialSkills> mSpecialSkills = new ArrayList<>();
  private SpecialKillsAdapter mOtherForeignLanguagesAdapter;
  private SpecialKillsAdapter mSpecialSkillsAdapter;
  private SpecialKillsAdapter mSpecialGuidanceCourseAdapter;
  private PersonalSkills mPersonalSkills;
  private PersonalSkills mPpersonalSkills;
  /**
   * Built anew on each submit and posted only from savePersonalSkillSuc, so it reflects the latest
   * submitted selection.
   */
  private SpecialSkillEvent mSpecialSkillEvent;

  @Override protected OtherSpecialSkillsPresenter initPresenter() {
    return new OtherSpecialSkillsPresenter(this);
  }

  @Override protected View initOutView() {
    return mOutView;
  }

  @Override public void initTitleBar() {
    // Builds a fresh request on every tap. Each list contributes only the items whose isChoosed is
    // true, joined by Utils.listToStr2, or an empty string when none are chosen. Example: if two
    // items of the first list and nothing else are ticked, languages holds those two names joined
    // and both other fields are empty strings.
    initTopbarWithRightBtn("其他特长", "提交", v -> {
      // Created with true; any ticked item in any of the three lists sets its empty flag to false,
      // so the flag is left untouched only when nothing at all is chosen.
      mSpecialSkillEvent = new SpecialSkillEvent(true);
      mPersonalSkills = new PersonalSkills();
      List<String> language = new ArrayList<>();
      for (SpecialSkills skill : mOtherForeignLanguagesSkill) {
        if (skill.isChoosed()) {
          language.add(skill.getName());
          mSpecialSkillEvent.setEmpty(false);
        }
      }
      mPersonalSkills.setLanguages(language.size() == 0 ? "" : Utils.listToStr2(language));
      List<String> specialtie = new ArrayList<>();
      for (SpecialSkills skill : mSpecialSkills) {
        if (skill.isChoosed()) {
          specialtie.add(skill.getName());
          mSpecialSkillEvent.setEmpty(false);
        }
      }
      mPersonalSkills.setSpecialties(specialtie.size() == 0 ? "" : Utils.listToStr2(specialtie));
      List<String> subjec = new ArrayList<>();
      for (SpecialSkills skill : mSpecialGuidanceCourseSkills) {
        if (skill.isChoosed()) {
          subjec.add(skill.getName());
          mSpecialSkillEvent.setEmpty(false);
        }
      }
      mPersonalSkills.setSpecialSubjects(subjec.size() == 0 ? "" : Utils.listToStr2(subjec));
      // The outcome comes back through savePersonalSkillSuc, which is where the event is posted
      // and the screen closed.
      mPresenter.savePersonalSkill(Utils.getRequestBogy(mPersonalSkills));
    });
    // Stays disabled until getBasicInfoSpecialSuc enables it, which keeps a submit from running
    // against empty lists.
    mTextRightTopBar.setEnabled(false);
  }

  @Override public void initView() {
    mOtherForeignLanguagesAdapter = new SpecialKillsAdapter(R.layout.adapter_special_skills);
    // Each grid has four columns with its own scrolling turned off through
    // setCanSrollEnabled(false). All three adapters use the same item layout.
    CustomGridLayoutManager customGridLayoutManager =
        new CustomGridLayoutManager(this, 4);
    customGridLayoutManager.setCanSrollEnabled(false);
    mRvOtherForeignLanguage.setLayoutManager(customGridLayoutManager);
    mRvOtherForeignLanguage.setAdapter(mOtherForeignLanguagesAdapter);
    mSpecialSkillsAdapter = new SpecialKillsAdapter(R.layout.adapter_special_skills);
    CustomGridLayoutManager skillsGridLayoutManager =
        new CustomGridLayoutManager(this, 4);
    skillsGridLayoutManager.setCanSrollEnabled(false);
    mRvSpecialSkills.setLayoutManager(skillsGridLayoutManager);
    mRvSpecialSkills.setAdapter(mSpecialSkillsAdapter);
    mSpecialGuidanceCourseAdapter = new SpecialKillsAdapter( R.layout.adapter_special_skills);
    CustomGridLayoutManager guidanceCourseGridLayoutManager =
        new CustomGridLayoutManager(this, 4);
    guidanceCourseGridLayoutManager.setCanSrollEnabled(false);
    mRvSpecialGuidanceCourse.setLayoutManager(guidanceCourseGridLayoutManager);
    mRvSpecialGuidanceCourse.setAdapter(mSpecialGuidanceCourseAdapter);
  }

  @Override public void initialize() {
    mPresenter.getBasicInfoSpecial();
  }

  /**
   * Clears the list before adding, so a reload after a retry does not duplicate entries or keep
   * earlier ticks.
   */
  private List<SpecialSkills> initSpecialGuidanceCourse() {
    mSpecialGuidanceCourseSkills.clear();
    mSpecialGuidanceCourseSkills.add(new SpecialSkills("竞赛"));
    mSpecialGuidanceCourseSkills.add(new SpecialSkills("雅思"));
    mSpecialGuidanceCourseSkills.add(new SpecialSkills("托福"));
    mSpecialGuidanceCourseSkills.add(new SpecialSkills("编程"));
    mSpecialGuidanceCourseSkills.add(new SpecialSkills("会计"));
    return mSpecialGuidanceCourseSkills;
  }

  /**
   * Also puts the submit button into its loading state while a request runs, and
   * hideLoadingProgress takes it out again.
   */
  @Override public void showLoadingProgress() {
    super.showLoadingProgress();
    mTextRightTopBar.setLoading(true);
  }

  @Override public void hideLoadingProgress() {
    super.hideLoadingProgress();
    mTextRightTopBar.setLoading(false);
  }

  private List<SpecialSkills> initSpecialSkills() {
    mSpecialSkills.clear();
    mSpecialSkills.add(new SpecialSkills("足球"));
    mSpecialSkills.add(new SpecialSkills("篮球"));
    mSpecialSkills.add(new SpecialSkills("口语流利"));
    mSpecialSkills.add(new SpecialSkills("唱歌"));
    mSpecialSkills.add(new SpecialSkills("书法"));
    mSpecialSkills.add(new SpecialSkills("舞蹈"));
    mSpecialSkills.add(new SpecialSkills("绘画"));
    mSpecialSkills.add(new SpecialSkills("播音"));
    return mSpecialSkills;
  }

  private List<SpecialSkills> initotherForeignLanguages() {
    mOtherForeignLanguagesSkill.clear();
    mOtherForeignLanguagesSkill.add(new SpecialSkills("德语"));
    mOtherForeignLanguagesSkill.add(new SpecialSkills("法语"));
    mOtherForeignLanguagesSkill.add(new SpecialSkills("西班牙语"));
    mOtherForeignLanguagesSkill.add(new SpecialSkills("葡萄牙语"));
    mOtherForeignLanguagesSkill.add(new SpecialSkills("俄语"));
    mOtherForeignLanguagesSkill.add(new SpecialSkills("日语"));
    mOtherForeignLanguagesSkill.add(new SpecialSkills("韩语"));
    mOtherForeignLanguagesSkill.add(new SpecialSkills("阿拉伯语"));
    return mOtherForeignLanguagesSkill;
  }

  @Override public void savePersonalSkillSuc() {
    showToast("保存其他特长成功");
    EventBus.getDefault().post(mSpecialSkillEvent);
    finish();
  }

  /**
   * Enabling the submit button here is the only place it becomes usable, after the profile has
   * arrived.
   */
  @Override public void getBasicInfoSpecialSuc(PersonalSkills personalSkills) {
    mTextRightTopBar.setEnabled(true);
    showContent();
    getSpecialBasicInfo(personalSkills);
  }

  /**
   * Rebuilds all three lists first, then ticks every saved name found in the matching list. Saved
   * strings are split with Utils.strToList. A name that is not in the fixed list is ignored, and
   * break stops the scan at the first equal name. A null or empty saved string leaves that whole
   * list unticked. Finally each adapter receives its refreshed list.
   */
  public void getSpecialBasicInfo(PersonalSkills personalSkills) {
    initotherForeignLanguages();
    initSpecialSkills();
    initSpecialGuidanceCourse();
    String languages = personalSkills.getLanguages();
    String specialties = personalSkills.getSpecialties();
    String specialSubjects = personalSkills.getSpecialSubjects();
    if (!LibUtils.isNullOrEmpty(languages)) {
      for (String str : Utils.strToList(languages)) {
        for (SpecialSkills skill : mOtherForeignLanguagesSkill) {
          if (str.equals(skill.getName())) {
            skill.setChoosed(true);
            break;
          }
        }
      }
    }
    if (!LibUtils.isNullOrEmpty(specialties)) {
      for (String str : Utils.strToList(specialties)) {
        for (SpecialSkills skill : mSpecialSkills) {
          if (str.equals(skill.getName())) {
            skill.setChoosed(true);
            break;
          }
        }
      }
    }
    if (!LibUtils.isNullOrEmpty(specialSubjects)) {
      for (String str : Utils.strToList(specialSubjects)) {
        for (SpecialSkills skill : mSpecialGuidanceCourseSkills) {
          if (str.equals(skill.getName())) {
            skill.setChoosed(true);
            break;
          }
        }
      }
    }
    mOtherForeignLanguagesAdapter.refreshDatas(mOtherForeignLanguagesSkill);
    mSpecialSkillsAdapter.refreshDatas(mSpecialSkills);
    mSpecialGuidanceCourseAdapter.refreshDatas(mSpecialGuidanceCourseSkills);
  }

  /**
   * Retrying from the error view or the no-network view repeats the same fetch that initialize
   * starts.
   */
  @Override protected void onClickErrorViewBtn() {
    super.onClickErrorViewBtn();
    mPresenter.getBasicInfoSpecial();
  }

  @Override protected void onClickNoNetViewBtn() {
    super.onClickNoNetViewBtn();
    mPresenter.getBasicInfoSpecial();
  }

  @Override protected int initLayout() {
    return R.layout.activity_other_special_skills;
  }
}
