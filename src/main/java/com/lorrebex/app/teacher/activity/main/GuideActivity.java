/*
 * Shows a three-page swipeable introduction with a dot indicator and a link that skips to login.
 * initView must run before bindEvent, because bindEvent hands the pager and indicator fields found
 * in initView to WelcomePageBuilder, which ties the GuideFragment pages for indices 0, 1 and 2 to
 * both.
 */
package com.lorrebex.app.teacher.activity.main;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.lorrebex.app.teacher.R;
import com.lorrebex.app.teacher.activity.login.LoginActivity;
import com.lorrebex.app.teacher.base.BaseActivity;
import com.lorrebex.app.teacher.fragment.main.GuideFragment;
import com.lorrebex.app.teacher.widget.WelcomePageBuilder;
import com.lorrebex.fudaojunlib.utils.LibCalcUtil;
import com.lorrebex.fudaojunlib.widget.ViewPagerIndicator;

/**
 * Info: 功能操作指引
 **/
public class GuideActivity extends BaseActivity {
    private ViewPagerIndicator mIndicator;
    private ViewPager mVp;

    @Override protected int initLayout() {
        return R.layout.activity_guide;
    }

    @Override public void initView() {
        mVp = (ViewPager) findViewById(R.id.vp_guide_activity);
        mIndicator = (ViewPagerIndicator) findViewById(R.id.indicator_guide_activity);

        // The sizes are converted from dp to pixels. On a screen with density 2.0, the radius
        // becomes 6 px, the long distance 12 px and the spacing 16 px. The short distance of 1 is
        // passed without conversion.
        int radius = (int) LibCalcUtil.dp2px(this, 3);
        mIndicator.setRadius(radius);
        mIndicator.setShortDistance(1);
        mIndicator.setSelectedColor(getResources().getColor(R.color.blue));
        mIndicator.setLongDistance((int) LibCalcUtil.dp2px(this, 6));
        mIndicator.setSpacing((int) LibCalcUtil.dp2px(this, 8));
        showPrivacypolisy();
    }

    @Override public void bindEvent() {
        WelcomePageBuilder builder = new WelcomePageBuilder(this, mVp, mIndicator);
        builder.addPage(GuideFragment.getInstance(0));
        builder.addPage(GuideFragment.getInstance(1));
        builder.addPage(GuideFragment.getInstance(2));
        builder.build();
        //跳过
        findViewById(R.id.tv_skip_guide_activity).setOnClickListener(new View.OnClickListener() {
            // Skipping goes straight to LoginActivity. LoadingActivity clears the first-run flag
            // as soon as it opens this screen, so the guide is not shown again whether the user
            // skips it or leaves it.
            @Override public void onClick(View v) {
                clearAndGoToActivity(LoginActivity.class);
            }
        });
    }


}
