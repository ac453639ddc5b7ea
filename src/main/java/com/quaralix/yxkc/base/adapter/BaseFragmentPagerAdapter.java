/*
 * Pager adapter that keeps fragments and their tab titles in two parallel lists, so the fragment
 * and the title at the same index form one page.
 */
package com.quaralix.yxkc.base.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * viewpager的适配器
 * */
public class BaseFragmentPagerAdapter extends FragmentPagerAdapter{

    /**
     * Page order follows the order of addFragment calls; the page count comes from this list.
     */
    private final List<Fragment> fragments = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();

    public BaseFragmentPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public void addFragment(Fragment fragment, String title) {
        // Both lists grow together in one call, which keeps each index pointing at a matching
        // fragment and title.
        fragments.add(fragment);
        titles.add(title);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Uses the same index as getItem; a position past the end throws from the list.
        return titles.get(position);
    }
}
