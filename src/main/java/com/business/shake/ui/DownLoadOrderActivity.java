/*
 * Hosts two tabs, one for downloaded items and one for items still downloading. Each selection
 * hides the other fragment and shows or adds the chosen one in content_layout, so each fragment
 * keeps its state. Titles are given to the tab view after binding, and selections arrive through
 * onTabSelected. showOrders passes a VoiceInfo list to the inherited mutSingleView player, and
 * onDestroy clears the shared DownloadManager.
 */
package com.business.shake.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.business.shake.base.BaseActivity;
import com.business.shake.download.DownloadManager;
import com.business.shake.download.database.VoiceInfo;
import com.business.shake.order.DownloadedFragment;
import com.business.shake.order.DownloadingFragment;
import com.leqtech.musicCustomer.R;
import com.melvonex.tab.TabView;
import com.melvonex.tab.TabViewGroup;

import java.util.ArrayList;
import java.util.List;

public class DownLoadOrderActivity extends BaseActivity implements TabViewGroup.OnTabSelectedListener {

    @Bind(R.id.tab_view)
    TabView mTabView;

    private List<String> tabTitles = new ArrayList<>();
    DownloadingFragment downloadingFragment;
    DownloadedFragment downloadedFragment = null;

    private int currentTab = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_download_activity_layout);
        // Order matters: index 0 ("已下载") maps to DownloadedFragment in switchTab, and index 1 maps
        // to DownloadingFragment.
        tabTitles.add("已下载");
        tabTitles.add("下载中");
        ButterKnife.bind(this);
        mTabView.setOnRadioListener(this);
        mTabView.setTabs(tabTitles);
    }

    @Override
    protected void onResume() {
        // mutSingleView is inherited and may be null here; when it exists, its player UI is
        // refreshed each time the screen resumes.
        if (mutSingleView != null) {
            mutSingleView.refreshPlayerUi();
        }
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Clears the shared DownloadManager instance before the base teardown runs.
        DownloadManager.getInstance().clear();
        super.onDestroy();
    }

    @Override
    public void onTabSelected(int index) {
        switchTab(index);
    }

    public void showOrders(List<VoiceInfo> infoList) {
        showMutSingle();
        mutSingleView.setPlayList(infoList);
    }

    private void switchTab(int tabId) {
        if (tabId == currentTab) return;
        // Each fragment is created on its first selection and then reused; hide and show keep its
        // views alive rather than replacing them. Index 0 selects the downloaded fragment, and any
        // other index selects the downloading one.
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        if (tabId == 0) {
            if (downloadingFragment != null && downloadingFragment.isAdded()) {
                fragmentTransaction.hide(downloadingFragment);
            }
            if (downloadedFragment == null) downloadedFragment = new DownloadedFragment();
            if (downloadedFragment.isAdded()) {
                fragmentTransaction.show(downloadedFragment);
            } else {
                fragmentTransaction.add(R.id.content_layout, downloadedFragment);
            }
        } else {
            if (downloadedFragment != null && downloadedFragment.isAdded()) {
                fragmentTransaction.hide(downloadedFragment);
            }
            if (downloadingFragment == null) downloadingFragment = new DownloadingFragment();
            if (downloadingFragment.isAdded()) {
                fragmentTransaction.show(downloadingFragment);
            } else {
                fragmentTransaction.add(R.id.content_layout, downloadingFragment);
            }
        }
        fragmentTransaction.commit();
    }

    @OnClick(R.id.nav_left)
    public void onClickFinish() {
        finish();
    }
}
