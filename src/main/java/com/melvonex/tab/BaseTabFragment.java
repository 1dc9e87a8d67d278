/*
 * Base for a screen with a tab strip above a ViewPager of child fragments. Subclasses supply the
 * titles, the start index and one page per index. OrderPageAdapter creates pages lazily and caches
 * them in fragments, keyed by title. Taps reach onTabSelected through TabSwitchView, and swipes go
 * through onPageSelected and tabSwitch.setSelect, which also end in onTabSelected, so both paths
 * call onTabChanged when the index changes.
 */
package com.melvonex.tab;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melvonex.R2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class BaseTabFragment extends Fragment implements ViewPager.OnPageChangeListener, TabViewGroup.OnTabSelectedListener {
    protected ViewPager viewPager;
    protected TabSwitchView tabSwitch;
    List<String> titles = new ArrayList<>();
    protected Map<String, Fragment> fragments = new HashMap<>();
    private OrderPageAdapter pageAdapter;
    private int initialIndex = 0;
    private int currentIndex = 0;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R2.Layout.base_tab_fragment_layout, null);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tabSwitch = (TabSwitchView) view.findViewById(R2.Id.switch_layout);
        tabSwitch.setOnRadioListener(this);
        initialIndex = getInitialIndex();
        // loadTabs runs before viewPager is assigned, and the tab strip reports its initial
        // selection back through onTabSelected, which is why that method checks viewPager for
        // null.
        loadTabs();
        viewPager = (ViewPager) view.findViewById(R2.Id.view_pager);
        pageAdapter = new OrderPageAdapter(getChildFragmentManager());
        viewPager.setAdapter(pageAdapter);
        viewPager.setOnPageChangeListener(this);
        viewPager.setCurrentItem(initialIndex);
    }

    private void loadTabs() {
        setTabs(getTabTitles());
    }

    protected void setTabs(List<String> titles) {
        this.titles = titles;
        if (this.titles == null || this.titles.isEmpty()) {
            tabSwitch.setVisibility(View.GONE);
            if (pageAdapter != null) {
                pageAdapter.notifyDataSetChanged();
            }
        } else {
            // Set before tabSwitch.setTabs so the selection it reports back equals currentIndex
            // and onTabChanged is not called on first load.
            currentIndex = initialIndex;
            tabSwitch.setVisibility(View.VISIBLE);
            tabSwitch.setTabs(titles, initialIndex);
            if (pageAdapter != null) {
                pageAdapter.notifyDataSetChanged();
            }
        }
    }

    protected int getInitialIndex() {
        return 0;
    }

    public abstract List<String> getTabTitles();

    @Override
    public void onTabSelected(int index) {
        if (viewPager != null) {
            viewPager.setCurrentItem(index, true);
        }
        // A repeated report of the current index still moves the pager but does not call
        // onTabChanged.
        if (currentIndex != index) {
            currentIndex = index;
            onTabChanged(index);
        }
    }

    public abstract void onTabChanged(int index);

    /**
     * Returns null when the index is out of range or that page has not been created yet.
     */
    public Fragment getFragment(int index) {
        Fragment fragment = null;
        try {
            fragment = fragments.get(titles.get(index));
        } catch (Exception e) {
            // no fragment for this index
        }
        return fragment;
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    public void selectTab(int index) {
        tabSwitch.setSelect(index);
    }

    @Override
    public void onPageSelected(int position) {
        tabSwitch.setSelect(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    public class OrderPageAdapter extends MenuStatePagerAdapter {
        public OrderPageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment createFragment(int i) {
            // Keyed by title, so two tabs with the same title share one fragment; createPage runs
            // only on the first request for a title.
            Fragment fragment = fragments.get(titles.get(i));
            if (fragment == null) {
                fragment = createPage(i);
                fragments.put(titles.get(i), fragment);
            }
            return fragment;
        }

        @Override
        public int getCount() {
            return titles == null || titles.isEmpty() ? 0 : titles.size();
        }
    }

    public abstract Fragment createPage(int index);

}
