/*
 * Shows comment lists in tabs: the first tab is always present, and a second is added only for VIP
 * users. Selecting a tab looks up its fragment by tag or creates one on first use. It then hides
 * the current fragment and shows or adds the new one in content_layout. currentFragment tracks the
 * visible fragment, so selecting the same tab again does nothing.
 */
package com.business.shake.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.business.shake.base.BaseActivity;
import com.business.shake.base.MainBaseFragment;
import com.business.shake.user.UserManager;
import com.leqtech.musicCustomer.R;
import com.melvonex.tab.TabView;
import com.melvonex.tab.TabViewGroup;

import java.util.ArrayList;
import java.util.List;

public class EvaluateActivity extends BaseActivity implements TabViewGroup.OnTabSelectedListener {

    @Bind(R.id.tab_view)
    TabView mTabView;

    private List<String> tabTitles = new ArrayList<>();
    private Fragment currentFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.evaluate_activity_layout);
        tabTitles.add("声评");
        // For a non-VIP user only one title is set, so the tab view offers a single tab.
        if (UserManager.getInstance().getUser().isVIP()) {
            tabTitles.add("被声评");
        }
        ButterKnife.bind(this);
        mTabView.setOnRadioListener(this);
        mTabView.setTabs(tabTitles);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onTabSelected(int position) {
        switchTab(position);
    }

    private void switchTab(int tabId) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // The tag "fragment_tag_" plus the index (for example "fragment_tag_1") is the same one
        // used in add below. A fragment the manager already holds is therefore found instead of
        // added twice.
        Fragment fragment = fragmentManager.findFragmentByTag("fragment_tag_" + tabId);
        if (fragment == null) {
            fragment = createFragment(tabId);
        }
        if (currentFragment == fragment) {
            return;
        }
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        if (currentFragment != null && currentFragment.isAdded()) {
            fragmentTransaction.hide(currentFragment);
        }
        if (fragment.isAdded()) {
            fragmentTransaction.show(fragment);
        } else {
            fragmentTransaction.add(R.id.content_layout, fragment, "fragment_tag_" + tabId);
        }
        currentFragment = fragment;
        fragmentTransaction.commit();
    }

    public Fragment createFragment(int tabId) {
        MainBaseFragment fragment;
        // Index 1 gives EvaluateMyFragment; index 0 and any other index give MyEvaluateFragment.
        switch (tabId) {
            case 0:
                fragment = new MyEvaluateFragment();
                break;
            case 1:
                fragment = new EvaluateMyFragment();
                break;
            default:
                fragment = new MyEvaluateFragment();
        }
        return fragment;
    }

    @OnClick(R.id.nav_left)
    public void onClickFinish() {
        finish();
    }
}
