/*
 * Screen listing VoiceInfo records from VoiceReadDao. onCreate sets the layout, binds views,
 * attaches an OrderReadAdapter and starts loadOrders. The load shows the loading indicator and
 * reads every row on an io thread. It delivers the list on the main thread to onOrdersLoaded
 * through OrderReadListAction, or routes a failure to onNetworkError through OrderReadErrorAction;
 * both handlers dismiss the indicator. Clicking nav_left finishes the activity.
 */
package com.business.shake.order;

import android.os.Bundle;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import com.business.shake.base.BaseActivity;
import com.business.shake.download.database.VoiceInfo;
import com.business.shake.download.database.VoiceReadDao;
import com.business.shake.order.adapter.OrderReadAdapter;
import com.leqtech.musicCustomer.R;

import java.util.List;

public class OrderReadActivity extends BaseActivity {

    OrderReadAdapter adapter;
    @Bind(R.id.list_view)
    ListView mListView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.order_read_activity_layout);
        // Binding must happen after setContentView so the list view can be found, and before
        // mListView is used below.
        ButterKnife.bind(this);

        adapter = new OrderReadAdapter(this);
        mListView.setAdapter(adapter);
        loadOrders();
    }

    private void loadOrders() {
        showLoading();
        // The loading indicator is shown before subscribing; each result path dismisses it. A
        // failure is passed to onNetworkError and then replaced by an empty sequence, so the
        // subscriber never receives onError.
        this.compositeSubscription.add(
                Observable.create(new Observable.OnSubscribe() {
                    @Override
                    public void call(Object o) {
                        queryOrders((Subscriber<? super List<VoiceInfo>>)o);
                    }

                    // Runs on the io thread and emits the whole read table as a single list.
                    public void queryOrders(Subscriber<? super List<VoiceInfo>> subscriber) {
                        subscriber.onNext(VoiceReadDao.getInstance(OrderReadActivity.this)
                                .queryAll());
                    }
                })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnError(OrderReadErrorAction.create(this))
                        .onErrorResumeNext(Observable.empty())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(OrderReadListAction.create(this)));
    }

    /**
     * Called with any error from the load; it only hides the loading indicator and leaves the
     * adapter as it was.
     */
    void onNetworkError(Throwable e) {
        dismissLoading();
    }

    void onOrdersLoaded(List<VoiceInfo> orders) {
        dismissLoading();
        adapter.setItems(orders);
    }

    @OnClick(R.id.nav_left)
    public void onClickNavLeft() {
        finish();
    }
}
