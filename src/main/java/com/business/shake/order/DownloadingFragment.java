/*
 * Lists downloads that are still in progress. Once the view is bound, the fragment registers with
 * DownloadManager for finish events and subscribes to an Rx source. That source asks
 * DownloadManager for its current downloading list and delivers it on the main thread to
 * onLoadSuccess, which fills the adapter. Each finish event posts a reload to the UI thread, and
 * onDestroy unregisters the listener.
 */
package com.business.shake.order;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

import com.business.shake.base.BaseFragment;
import com.business.shake.download.DownloadManager;
import com.business.shake.order.adapter.DownloadingAdapter;
import com.leqtech.musicCustomer.R;

import java.util.List;

public class DownloadingFragment extends BaseFragment implements DownloadManager.OnFinishListener {

    @Bind(R.id.list_view)
    ListView mListView;
    DownloadingAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.down_load_ing_fragment_layout, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        adapter = new DownloadingAdapter(getActivity());
        mListView.setAdapter(adapter);

        // Registered before the first load so any finish after this point triggers a reload;
        // onDestroy removes it.
        DownloadManager.getInstance().addFinishListener(this);
        loadDownloadingList();
    }

    private void loadDownloadingList() {
        // There is no subscribeOn here, so queryDownloading runs on the subscribing thread, which
        // is the main thread both in onViewCreated and in a posted reload. Errors go to
        // onLoadError and are then swallowed by the empty fallback.
        compositeSubscription.add(Observable
                .create(DownloadingLoadSubscriber.getInstance())
                .doOnError(DownloadingErrorAction.create(this))
                .onErrorResumeNext(Observable.empty())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(DownloadingListAction.create(this)));
    }

    /**
     * Static because it needs no fragment state, which lets one shared DownloadingLoadSubscriber
     * serve every fragment. It emits one list and then completes.
     */
    static void queryDownloading(Subscriber subscriber) {
        List downloadings = DownloadManager.getInstance().getDownloading();
        subscriber.onNext(downloadings);
        subscriber.onCompleted();
    }

    void onLoadError(Throwable e) {
        dismissLoading();
    }

    void onLoadSuccess(List downloading) {
        dismissLoading();
        adapter.setItems(downloading);
    }

    @Override
    public void onFinished() {
        // Posting keeps the reload and its synchronous query on the main thread whichever thread
        // reports the finish.
        getActivity().runOnUiThread(DownloadingReloadRunnable.create(this));
    }

    final void reload() {
        loadDownloadingList();
    }

    @Override
    public void onDestroy() {
        DownloadManager.getInstance().removeFinishListener(this);
        super.onDestroy();
    }
}
