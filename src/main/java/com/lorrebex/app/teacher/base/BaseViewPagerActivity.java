/*
 * Shows a tab strip over a ViewPager: subclasses provide titles and page fragments, which are
 * paired by index and served by a FragmentPagerAdapter on the activity's fragment manager.
 * initView builds the adapter and bindEvent links the tabs to the pager, so bindEvent must come
 * after initView.
 */
package com.lorrebex.app.teacher.base;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.lorrebex.app.teacher.R;

import java.util.ArrayList;

public abstract class BaseViewPagerActivity extends BaseActivity {
    protected SlidingTabLayout mStl;
    protected ViewPager mVp;
    private String[] mTitles;
    /**
     * initView replaces this with the result of setFragments, which must hold at least as many
     * fragments as there are titles.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<Fragment>();

    public abstract String[] setTitles();

    public abstract ArrayList<Fragment> setFragments();

    protected void setCurrentViewPage(int position){
        mVp.setCurrentItem(position);
    }

    @Override
    public void initView() {
        mStl = (SlidingTabLayout) findViewById(R.id.stl);
        mVp = (ViewPager) findViewById(R.id.vp);
        mTitles = setTitles();
        mFragments = setFragments();
        mVp.setAdapter(new ViewPagerAdapter(getSupportFragmentManager()));
    }


    @Override
    public void bindEvent() {
        mStl.setViewPager(mVp);
    }

    @Override
    protected int initLayout() {
        return R.layout.default_base_viewpager_activity;
    }

    private class ViewPagerAdapter extends FragmentPagerAdapter {

        public ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

        @Override
        public int getCount() {
            // The page count follows the titles, so a title without a matching fragment makes
            // getItem throw IndexOutOfBoundsException.
            return mTitles.length;
        }
    }
}
