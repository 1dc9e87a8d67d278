package com.business.shake;

import com.umeng.socialize.media.WBShareCallBackActivity;

// 用于回调
public class WBShareActivity extends WBShareCallBackActivity {
}
