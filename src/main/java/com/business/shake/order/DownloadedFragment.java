/*
 * Shows finished downloads. Once the view is bound, the fragment registers with DownloadManager
 * for finish events and starts an Rx load. The load reads every VoiceInfo row from
 * VoiceDownloadDao on an io thread and delivers the list on the main thread to onLoadSuccess.
 * onLoadSuccess fills the adapter, updates the play-all count label and keeps the list for
 * onClickAll. Each finish event posts a reload to the UI thread, and onDestroy unregisters the
 * listener. DownloadedLoadSubscriber, DownloadedListAction, DownloadedErrorAction and
 * DownloadedReloadRunnable only forward into the package-private methods here.
 */
package com.business.shake.order;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import com.business.shake.base.BaseFragment;
import com.business.shake.download.DownloadManager;
import com.business.shake.download.database.VoiceDownloadDao;
import com.business.shake.download.database.VoiceInfo;
import com.business.shake.order.adapter.DownloadAdapter;
import com.business.shake.ui.DownLoadOrderActivity;
import com.leqtech.musicCustomer.R;

import java.util.List;

public class DownloadedFragment extends BaseFragment implements DownloadManager.OnFinishListener {

    @Bind(R.id.list_view)
    ListView mListView;
    @Bind(R.id.play_all)
    TextView mPlayAllView;
    DownloadAdapter adapter;
    /**
     * Last successfully loaded list; it stays null until the first load succeeds, so onClickAll
     * before then passes null to showOrders.
     */
    private List<VoiceInfo> downloads;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.down_load_fragment_layout, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        adapter = new DownloadAdapter(getActivity());
        mListView.setAdapter(adapter);

        // Registering before the first load means a download that finishes during that load still
        // triggers a reload; onDestroy removes the registration.
        DownloadManager.getInstance().addFinishListener(this);
        loadDownloads();
    }

    /**
     * Assumes the host activity is a DownLoadOrderActivity; any other host makes this cast throw
     * ClassCastException.
     */
    @OnClick(R.id.play_all)
    public void onClickAll() {
        ((DownLoadOrderActivity) getActivity()).showOrders(downloads);
    }

    private void loadDownloads() {
        // A failure is reported to onLoadError and then replaced by an empty sequence, so the
        // subscriber never receives onError and the subscription simply ends.
        compositeSubscription.add(Observable.create(DownloadedLoadSubscriber.create(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(DownloadedErrorAction.create(this))
                .onErrorResumeNext(Observable.empty())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(DownloadedListAction.create(this)));
    }

    /**
     * Runs on the io thread chosen in loadDownloads and emits the whole table as one list, then
     * completes.
     */
    void queryDownloads(Subscriber<? super List<VoiceInfo>> subscriber) {
        subscriber.onNext(VoiceDownloadDao
                .getInstance(getContext())
                .queryAll());
        subscriber.onCompleted();
    }

    void onLoadError(Throwable e) {
        dismissLoading();
    }

    void onLoadSuccess(List<VoiceInfo> downloads) {
        dismissLoading();
        adapter.setItems(downloads);
        // The item count is substituted for %s in the play-all label, so a list of 3 shows 3 in
        // the label.
        mPlayAllView.setText(String.format("播放全部(共%s首)", downloads.size()));
        this.downloads = downloads;
    }

    @Override
    public void onFinished() {
        // Posting to the UI thread keeps the reload, and its adapter updates, on the main thread
        // whichever thread reports the finish.
        getActivity().runOnUiThread(DownloadedReloadRunnable.create(this));
    }

    final void reload() {
        loadDownloads();
    }

    @Override
    public void onDestroy() {
        DownloadManager.getInstance().removeFinishListener(this);
        super.onDestroy();
    }
}
