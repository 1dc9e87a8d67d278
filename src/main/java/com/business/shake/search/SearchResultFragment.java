/*
 * Shows paged search results for a keyword in an auto-loading list backed by NewestAdapter.
 * setKeyword resets to page 1, cancels any in-flight request and reloads once views exist.
 * loadData requests ten items per page and delivers results on the main thread, through
 * SearchSuccessAction to onDataLoaded or SearchErrorAction to onError. page is raised before each
 * load-more and lowered again after a failure, so a failed request leaves it at the last page
 * loaded.
 */
package com.business.shake.search;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

import com.business.shake.base.BaseFragment;
import com.business.shake.models.newest.NewestAdapter;
import com.business.shake.network.respone.NewestResponse;
import com.leqtech.musicCustomer.R;
import com.melvonex.ToastUtil;
import com.melvonex.listload.AutoLoadListView;

public class SearchResultFragment extends BaseFragment implements AutoLoadListView.LoadListener {
    @Bind(R.id.list_view) public  AutoLoadListView mAutoListView;
    @Bind(R.id.no_data) public TextView mNoData;
    private String keyword;
    protected int page = 1;
    private NewestAdapter adapter;
    private Subscription loadSubscription;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.search_result_fragment_layout, null);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ButterKnife.bind(this, view);

        adapter = new NewestAdapter(getActivity());
        mAutoListView.setAdapter(adapter);

        mAutoListView.setLoadListener(this);

        // The loading indicator appears only when a keyword was set before the view existed;
        // otherwise loadData below sends nothing.
        if(!TextUtils.isEmpty(keyword)){
            showLoading();
        }
        loadData();
    }

    public void setKeyword(String keyword){
        this.keyword = keyword;
        page = 1;
        // Removing the subscription from the CompositeSubscription also unsubscribes it, so a late
        // reply for the old keyword never reaches the adapter.
        if(loadSubscription != null){
            compositeSubscription.remove(loadSubscription);
            loadSubscription = null;
        }
        // Before the view is created only the keyword is stored, and onViewCreated performs the
        // first load.
        if(mAutoListView != null){
            loadData();
        }
    }

    protected void onLoadStart() {

    }

    public void finishLoad() {
        mAutoListView.finishLoading();
        // The no-data label is shown exactly when the adapter is empty after a load finishes.
        mNoData.setVisibility(hasData() ? View.GONE : View.VISIBLE);
    }

    public boolean hasData() {
        return (adapter != null && adapter.getCount() > 0);
    }
    
    public void setLoadEnabled(boolean enabled) {
        mAutoListView.setLoadEnable(enabled);
    }

    @Override
    public void onLoadMore() {
        // The page is raised before the request. For example, page 2 becomes 3, and a failed
        // response lowers it back to 2.
        page ++;
        loadData();
    }

    public void loadData(){
        // A page below 1 is clamped to 1 before the request.
        if(page < 1) page = 1;
        if(!TextUtils.isEmpty(keyword)){
            loadSubscription =
                    netApi.search(keyword,page,10)
                            .doOnError(SearchErrorAction.create(this))
                            .onErrorResumeNext(Observable.empty())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(SearchSuccessAction.create(this));
            // Kept in compositeSubscription so that setKeyword can cancel it.
            compositeSubscription.add(loadSubscription);
        }
    }

    /**
     * 当发生错误时的处理
     * @param throwable
     */
    void onError(Throwable throwable){
        dismissLoading();
        // A failure on the first page leaves page at 0, which loadData clamps back to 1 on the
        // next request.
        page--;
        finishLoad();
        ToastUtil.show(getActivity(), "网络异常");
    }

    /**
     * 当接收到数据时的逻辑处理
     * @param newestResponse
     */
    void onDataLoaded(NewestResponse newestResponse){

        dismissLoading();
        if(newestResponse != null && newestResponse.voices != null){
            // Load-more stays enabled only after a full page of ten. A reply with seven voices
            // disables it as the last page.
            setLoadEnabled(newestResponse.voices.size() >= 10);
            // Page 1 replaces the list for a new keyword, and later pages append to it.
            if(page == 1){
                adapter.setItems(newestResponse.voices);
            } else {
                adapter.addItems(newestResponse.voices);
            }
            finishLoad();
        } else{
            // A null response or a null voice list is treated like a failure: the page rolls back
            // and the server message or a fallback is shown.
            page--;
            finishLoad();
            showResponseMessage(newestResponse,"网络异常");
        }
    }

}
