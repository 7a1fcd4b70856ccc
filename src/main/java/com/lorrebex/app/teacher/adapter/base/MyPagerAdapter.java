/*
 * Serves a fixed list of fragments to a ViewPager, one page per title, and each page's tab text is
 * the title at the same index.
 */
package com.lorrebex.app.teacher.adapter.base;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import java.util.List;

public class MyPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragmentList;
    private List<String> list_Title;
    private Context context;
    public MyPagerAdapter(FragmentManager fm, Context context ,List<Fragment> fragmentList,List<String> list_Title) {
        super(fm);
        this.context = context;
        this.fragmentList = fragmentList;
        this.list_Title = list_Title;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

    }

    @Override
    public Fragment getItem(int position) {
        // Pages and titles share indexes, so fragmentList needs at least as many entries as
        // list_Title, or this throws IndexOutOfBoundsException.
        return fragmentList.get(position);

    }

    @Override
    public int getCount() {
        // The page count comes from the titles, not from the fragments.
        return list_Title.size();
    }
    @Override
    public CharSequence getPageTitle(int position) {
        //通过复写此方法进行标题切换，这样直接使用TabLayout即可生成标题（默认情况下每一个标题的宽度一致）
        return list_Title.get(position);
    }
}
