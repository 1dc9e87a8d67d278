/*
 * Splash screen that shows its layout and closes itself three seconds later through a delayed
 * handler message.
 */
package com.business.shake.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;

import com.business.shake.base.BaseActivity;
import com.leqtech.musicCustomer.R;

/**
 * 启动页面
 */
public class QidongActivity extends BaseActivity {
    /**
     * Any message finishes the activity; the what value 100 is not checked.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            finish();
        }
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qidongye_activity_layout);
        handler.sendEmptyMessageDelayed(100, 3000);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        return true;
    }
}
