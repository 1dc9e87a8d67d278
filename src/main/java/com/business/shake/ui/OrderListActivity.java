/*
 * Shows one order list for a ShareRecord passed in the intent. The record's title goes into the
 * navigation bar, and its duration, mapped to a type argument, configures an OrderListFragment
 * placed in the content container.
 */
package com.business.shake.ui;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.business.shake.base.BaseActivity;
import com.business.shake.data.ShareRecord;
import com.business.shake.order.OrderListFragment;
import com.leqtech.musicCustomer.R;

/**
 * 订单列表
 */

public class OrderListActivity extends BaseActivity {

    @Bind(R.id.nav_title)
    TextView mTitleView;

    OrderListFragment fragment;

    private ShareRecord mode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_list_activity_layout);
        ButterKnife.bind(this);

        // The intent must carry a ShareRecord under "mode"; its title and duration are read right
        // away.
        mode = (ShareRecord) getIntent().getSerializableExtra("mode");
        mTitleView.setText(mode.title);
        fragment = new OrderListFragment();
        Bundle args = new Bundle();
        //duration 为3 类型为2
        args.putInt("type", mode.duration == 3 ? 2 : mode.duration);
        fragment.setArguments(args);
        // replace removes any fragment already in the container before adding this new instance.
        getSupportFragmentManager().beginTransaction().replace(R.id.content, fragment).commit();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }


    @OnClick(R.id.nav_left)
    public void onClickFinish() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
