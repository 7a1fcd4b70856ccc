/*
 * Wraps a fixed list of fragments, with optional tab titles, as a state-saving pager adapter that
 * can only be built through the nested Builder, since the constructor is private. Builder.add
 * collects fragments in call order, and build() or build(tabs) passes that same list to the
 * adapter, which serves pages and titles by position. Returning POSITION_NONE makes the pager drop
 * and recreate every page on each data-set change.
 */
package com.lorrebex.app.teacher.base.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class BaseFragmentPagerAdapter extends FragmentStatePagerAdapter {
    private List<? extends Fragment> mFragments = new ArrayList<>();
    private String[] mTabs;

    private BaseFragmentPagerAdapter(FragmentManager manager, List<? extends Fragment> fragments, String[] tabs) {
        super(manager);
        // Stores the Builder's own list rather than a copy, so a fragment added to the Builder
        // after build() also shows up here.
        this.mFragments = fragments;
        this.mTabs = tabs;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (mTabs == null) {
            return null;
        }
        // tabs must hold at least getCount() entries, or an out-of-range position throws
        // ArrayIndexOutOfBoundsException.
        return mTabs[position];
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    public static class Builder {
        private FragmentManager manager;
        private final ArrayList<Fragment> fragments = new ArrayList<>();

        public Builder(FragmentManager manager) {
            this.manager = manager;
        }

        public Builder add(Fragment fragment) {
            fragments.add(fragment);
            return this;
        }

        public BaseFragmentPagerAdapter build() {
            return new BaseFragmentPagerAdapter(manager, fragments, null);
        }

        public BaseFragmentPagerAdapter build(String[] tabs) {
            return new BaseFragmentPagerAdapter(manager, fragments, tabs);
        }
    }
}
