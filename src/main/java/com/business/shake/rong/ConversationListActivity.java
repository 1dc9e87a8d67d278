/*
 * Shows the conversation list layout with a back button that finishes the activity. onPause and
 * onDestroy both write false to the rong_message setting in SettingsStore, so the flag is cleared
 * as soon as this screen leaves the foreground, and again on destroy.
 */
package com.business.shake.rong;

import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.business.shake.base.BaseActivity;
import com.business.shake.util.SettingsStore;
import com.leqtech.musicCustomer.R;

public class ConversationListActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.conversation_list_layout);
        ButterKnife.bind(this);
    }

    @Override
    protected void onPause() {
        SettingsStore.getInstance().putBoolean("rong_message", false);
        super.onPause();
    }

    @OnClick(R.id.nav_left)
    public void onClickLeft() {
        finish();
    }

    @Override
    protected void onDestroy() {
        SettingsStore.getInstance().putBoolean("rong_message", false);
        super.onDestroy();
    }
}
