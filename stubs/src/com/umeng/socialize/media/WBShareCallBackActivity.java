// Stand-in for the Umeng share SDK's com.umeng.socialize.media.WBShareCallBackActivity: the Sina Weibo callback screen.
// No Weibo client calls back on this machine, so it just finishes.
package com.umeng.socialize.media;

import android.app.Activity;
import android.os.Bundle;

public class WBShareCallBackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
