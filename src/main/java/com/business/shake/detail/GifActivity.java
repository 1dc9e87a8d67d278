/*
 * Shows the gifts given to one voice. onCreate binds the list, attaches a GifListAdapter and then
 * requests giftsListForVoice once, with the id from the Intent. A network error and a failed
 * response each dismiss the loading dialog and show a message, while a successful response hands
 * its rewards to the adapter.
 */
package com.business.shake.detail;

import android.os.Bundle;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.business.shake.base.BaseActivity;
import com.business.shake.detail.adapter.GifListAdapter;
import com.business.shake.network.respone.RewardResponse;
import com.leqtech.musicCustomer.R;
import com.melvonex.ToastUtil;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Lists the gifts given to one voice (extra "id" = voice id), loaded once in onCreate.
 */
public class GifActivity extends BaseActivity {
    @Bind(R.id.list_view)
    ListView mListView;

    GifListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gif_list_activity_layout);
        ButterKnife.bind(this);

        // The adapter is attached before loadGifts starts, so onGiftsLoaded always has an adapter
        // to fill.
        adapter = new GifListAdapter(this);
        mListView.setAdapter(adapter);
        loadGifts(getIntent().getStringExtra("id"));
    }

    private void loadGifts(String voiceId) {
        showLoading();
        // doOnError shows the error, then onErrorResumeNext swaps in an empty stream. subscribe
        // therefore never gets onError, and onGiftsLoaded is not called, which is why
        // onNetworkError must dismiss the loading dialog itself.
        compositeSubscription.add(netApi.giftsListForVoice(voiceId)
                .doOnError(this::onNetworkError)
                .onErrorResumeNext(Observable.empty())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onGiftsLoaded));
    }

    private void onNetworkError(Throwable throwable) {
        dismissLoading();
        ToastUtil.show(this, "网络异常");
    }

    private void onGiftsLoaded(RewardResponse response) {
        dismissLoading();
        // A null response, for example, takes the else branch, and showResponseMessage falls back
        // to the given text.
        if (response != null && response.isSuccess()) {
            adapter.setItems(response.rewards);
        } else {
            showResponseMessage(response, "网络异常");
        }
    }

    @OnClick(R.id.nav_left)
    public void onClickLeft() {
        finish();
    }
}
