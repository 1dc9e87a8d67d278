/*
 * Shows the list of one category: start puts the category id and title into the Intent, and
 * onCreate shows the title in the navigation bar and hosts a CateListFragment that receives the id
 * through its arguments. The left navigation button just finishes the activity.
 */
package com.business.shake.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.business.shake.base.BaseActivity;
import com.leqtech.musicCustomer.R;

public class CateActivity extends BaseActivity {
    @Bind(R.id.nav_title)
    TextView mTitle;

    CateListFragment listFragment;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cate_list_activity_layout);
        ButterKnife.bind(this);
        mTitle.setText(getIntent().getStringExtra("item_title"));
        listFragment = new CateListFragment();
        Bundle bundle = new Bundle();
        // The id is copied from the Intent extras into fragment arguments under "cate_id", where
        // CateListFragment reads it in onViewCreated.
        bundle.putString("cate_id", getIntent().getStringExtra("cate_id"));
        listFragment.setArguments(bundle);
        // replace rather than add, so content_layout holds only this one list fragment.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.content_layout, listFragment)
                .commit();
    }

    @OnClick(R.id.nav_left)
    public void onClickFinish() {
        finish();
    }

    public static void start(Context context, String title, String id) {
        context.startActivity(new Intent(context, CateActivity.class)
                .putExtra("cate_id", id)
                .putExtra("item_title", title));
    }
}
