/*
 * Screen that only hosts MyVoiceFragment in content_layout and closes when the left navigation
 * view is clicked.
 */
package com.business.shake.ui;

import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.business.shake.base.BaseActivity;
import com.leqtech.musicCustomer.R;

/**
 * 我的声音
 */

public class MyVoiceActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_vioce_activity_layout);
        ButterKnife.bind(this);
        // replace swaps out whatever fragment already sits in content_layout, so a recreated
        // activity ends up holding a fresh MyVoiceFragment.
        getSupportFragmentManager().beginTransaction().replace(R.id.content_layout, new MyVoiceFragment()).commit();
    }

    @OnClick(R.id.nav_left)
    public void onClickLeft() {
        finish();
    }
}
