/*
 * Serves a fixed list of ready-made Views as ViewPager pages, adding each View to the container on
 * demand and removing it when the pager drops the page.
 */
package com.braviro.study.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class HomeViewPagerAdapter extends PagerAdapter {
    private List<View> viewLists;

    public HomeViewPagerAdapter(List<View> viewLists) {
        this.viewLists = viewLists;
    }

    @Override
    public int getCount() {
        return viewLists != null ? viewLists.size() : 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the View itself as the page key, so an identity check matches
        // key to page.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes by position, so the list must not change while the pager is showing it.
        container.removeView(viewLists.get(position));
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(viewLists.get(position));
        return viewLists.get(position);
    }
}
