/*
 * Hosts the bill list screen: it binds the layout, places a new BillFragment into the content
 * container, and closes when the left navigation button is tapped.
 */
package com.business.shake.recharge;

import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.business.shake.base.BaseActivity;
import com.leqtech.musicCustomer.R;

public class BillActivity extends BaseActivity{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bill_activity_layout);
        ButterKnife.bind(this);
        // replace puts a fresh BillFragment in the container, and that fragment starts loading
        // page 1 itself.
        getSupportFragmentManager().beginTransaction().replace(R.id.content_layout,new BillFragment()).commit();
    }
    @OnClick(R.id.nav_left) public void onClickLeft(){
        finish();
    }
}
