/*
 * Hosts a tabbed order screen with one tab always and a second only for VIP users. The tab view
 * reports each selection to onTabSelected, which hands the position to showTab. showTab reuses a
 * fragment found by its position tag or builds one with createFragment, then hides the previous
 * fragment and shows or adds the new one. currentFragment is the state kept between selections.
 */
package com.business.shake.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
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

public class MyOrderActivity extends BaseActivity implements TabViewGroup.OnTabSelectedListener {

    @Bind(R.id.tab_view)
    TabView mTabView;

    /**
     * Filled in onCreate before it is handed to the tab view, and its order fixes the positions,
     * so position 1 exists only for VIP users.
     */
    private List<String> tabTitles = new ArrayList<>();
    private Fragment currentFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_my_activity_layout);
        tabTitles.add("约单");
        // getUser() must return a user here, or this call throws.
        if (UserManager.getInstance().getUser().isVIP()) {
            tabTitles.add("被约单");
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

    @OnClick(R.id.nav_left)
    public void onClickFinish() {
        finish();
    }

    @Override
    public void onTabSelected(int position) {
        showTab(position);
    }

    private void showTab(int position) {
        android.support.v4.app.FragmentManager supportFragmentManager = getSupportFragmentManager();

        // The tag ties a fragment to its position: switching 0, 1, then 0 again finds the first
        // fragment by tag and shows it again rather than creating a new one.
        Fragment fragment = supportFragmentManager.findFragmentByTag("fragment_tag_" + position);
        if (fragment == null) {
            fragment = createFragment(position);
        }

        // Reselecting the tab already shown commits no transaction.
        if (currentFragment != fragment) {
            FragmentTransaction transaction = supportFragmentManager.beginTransaction();
            if (currentFragment != null && currentFragment.isAdded()) {
                transaction.hide(currentFragment);
            }
            if (fragment.isAdded()) {
                transaction.show(fragment);
            } else {
                transaction.add(R.id.content_layout, fragment, "fragment_tag_" + position);
            }
            currentFragment = fragment;
            transaction.commit();
        }
    }

    public Fragment createFragment(int position) {
        MainBaseFragment fragment;
        switch (position) {
            // Any position other than 1 falls through to case 0, so an unexpected index still gets
            // the order list fragment.
            default:
            case 0:
                fragment = new MyOrderFragment();
                break;
            case 1:
                fragment = new OrderMyFragment();
                break;
        }
        return fragment;
    }
}
