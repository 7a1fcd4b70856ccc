/*
 * Assembles a welcome ViewPager from GuideFragment pages, with an optional page indicator. Pages
 * are registered with addPage, and showPage can narrow the shown list to a subset in a chosen
 * order. build then attaches an adapter that reads the shown list and a page listener. That
 * listener forwards every scroll event to the indicator and to every shown fragment, and toggles
 * the indicator for listed pages. setViewPagerScrollSpeedDuration swaps the pager's scroller by
 * reflection to change the page animation time.
 */
package com.lorrebex.app.teacher.widget;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.lorrebex.app.teacher.fragment.main.GuideFragment;
import com.lorrebex.fudaojunlib.widget.ViewPagerIndicator;
import com.lorrebex.fudaojunlib.widget.ViewPagerScroller;

import java.lang.reflect.Field;
import java.util.ArrayList;

/**
 * 欢迎页管理类
 *
 */
public class WelcomePageBuilder {

    /**
     * Reads mShowFragments directly, so showPage should be called before build; the adapter is not
     * notified of later changes.
     */
    class ViewpagerAdapter extends FragmentPagerAdapter {

        public ViewpagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return mShowFragments.get(position);
        }

        @Override
        public int getCount() {
            return mShowFragments.size();
        }
    }

    private FragmentActivity mActivity;
    private ViewPager mViewPager;
    private boolean hasIndicator = false;
    private ViewPagerIndicator mIndicator;
    /**
     * The pages currently shown, in display order; each fragment's index is its position in this
     * list.
     */
    private ArrayList<GuideFragment> mShowFragments = new ArrayList<>();
    /**
     * Every page ever added, in add order; showPage selects from this list by position.
     */
    private ArrayList<GuideFragment> mAddFragments = new ArrayList<>();
    /**
     * Pages on which the indicator is hidden once scrolling settles.
     */
    private ArrayList<Integer> indicatorHideIndexList = new ArrayList<>();
    /**
     * viewpager移动间隔
     */
    private int mViewPagerMoveDuration = 1300;
    private CloseListener mCloseListener;

    public WelcomePageBuilder(FragmentActivity activity, ViewPager viewPager) {
        mActivity = activity;
        mViewPager = viewPager;
        hasIndicator = false;
    }

    public WelcomePageBuilder(FragmentActivity activity, ViewPager viewPager,
                                 ViewPagerIndicator indicator) {
        mActivity = activity;
        mViewPager = viewPager;
        mIndicator = indicator;
        hasIndicator = true;
    }

    public FragmentActivity getActivity() {
        return mActivity;
    }

    public void setViewPagerScrollSpeedDuration(int mViewPagerMoveDuration) {
        // Applies the duration immediately, so the pager passed to the constructor must not be
        // null.
        this.mViewPagerMoveDuration = mViewPagerMoveDuration;
        setViewPagerScrollSpeed(mViewPager, this.mViewPagerMoveDuration);
    }

    public int getCurrentPage() {
        if (mViewPager == null) {
            throw new IllegalArgumentException("viewpager must not be null");
        }
        return mViewPager.getCurrentItem();
    }

    public void build() {
        if (hasIndicator) {
            if (indicatorHideIndexList.size() > 0) {
                for (Integer integer : indicatorHideIndexList) {
                    // Only index 0 is checked here, because the first page is shown before any
                    // scroll event can update visibility.
                    if (integer == 0) {
                        mIndicator.setVisibility(View.GONE);
                    }
                }
            }
            mIndicator.setTotalPages(mShowFragments.size());
        }
        PagerAdapter adapter = new ViewpagerAdapter(mActivity.getSupportFragmentManager());
        mViewPager.setAdapter(adapter);


        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (hasIndicator) {
                    mIndicator.onPageScrolled(position, positionOffset,
                            positionOffsetPixels);
                }
                // Every shown fragment receives every callback, not just the one on screen.
                for (GuideFragment iFragment : mShowFragments) {
                    iFragment.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                if (hasIndicator) {
                    mIndicator.onPageSelected(position);
                }
                for (GuideFragment iFragment : mShowFragments) {
                    iFragment.onPageSelected(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                for (GuideFragment iFragment : mShowFragments) {
                    iFragment.onPageScrollStateChanged(state);
                }
                if (hasIndicator) {
                    mIndicator.onPageScrollStateChanged(state);
                    // Visibility is updated only when the pager starts settling: hidden and
                    // returning early if the current page is listed, visible otherwise.
                    if (state == ViewPager.SCROLL_STATE_SETTLING) {
                        if (indicatorHideIndexList != null) {
                            for (Integer integer : indicatorHideIndexList) {
                                if (getCurrentPage() == integer) {
                                    mIndicator.setVisibility(View.GONE);
                                    return;
                                }
                            }
                        }
                        mIndicator.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    public void addPage(GuideFragment fragment) {
        // The index is the size of the shown list before adding, so the third page added gets
        // index 2.
        fragment.setIndex(mShowFragments.size());
        mShowFragments.add(fragment);
        mAddFragments.add(fragment);
    }

    /**
     * viewpager切换动画
     */
    private void setViewPagerScrollSpeed(ViewPager viewPager, int time) {
        try {
            // Replaces ViewPager's private mScroller field; if reflection fails, the exception is
            // swallowed and the default scroll speed stays.
            Field field = ViewPager.class.getDeclaredField("mScroller");//通过反射获取mScroller私有属性
            field.setAccessible(true);
            ViewPagerScroller scroller = new ViewPagerScroller(viewPager.getContext());
            scroller.setDuration(time);
            field.set(viewPager, scroller);
        } catch (NoSuchFieldException | IllegalArgumentException | IllegalAccessException e) {
        }
    }

    /**
     * 显示欢迎页的哪几页
     */
    public void showPage(int... pages) {
        // With four pages added, showPage(3, 0, 9) shows [page 3, page 0] with indices 0 and 1,
        // and the out-of-range 9 is skipped.
        mShowFragments.clear();
        for (int page : pages) {
            if (page >= 0 && page < mAddFragments.size()) {
                GuideFragment fragment = mAddFragments.get(page);
                fragment.setIndex(mShowFragments.size());
                mShowFragments.add(fragment);
            }
        }
        if (mShowFragments.size() == 0) {
            // If no requested page was valid, including a call with no arguments, every added page
            // is shown again.
            mShowFragments.addAll(mAddFragments);
        }
    }

    public void setCloseListener(CloseListener closeListener) {
        this.mCloseListener = closeListener;
    }

    public CloseListener getCloseListener() {
        return mCloseListener;
    }

    public interface CloseListener {
        public void closeWelcomePage();
    }
}
