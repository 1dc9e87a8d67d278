/*
 * Shows the user's payment records in a section list, ten per request, and appends pages when the
 * list asks for more. onViewCreated binds the views, builds the adapter and starts the first load.
 * onLoadMore raises pageIndex and calls loadData, whose result goes to onLoadSuccess on the main
 * thread, or to onLoadError on failure. pageIndex is the shared state: a failed or empty response
 * rolls it back so the next attempt asks for the same page again. Page 1 replaces the adapter's
 * items and later pages are appended. refreshViews ends the list's loading state and shows the
 * no-data text when there are no sections.
 */
package com.business.shake.recharge;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.business.shake.base.BaseFragment;
import com.business.shake.network.respone.PayDetailsRespnse;
import com.business.shake.recharge.adapter.BillAdapter;
import com.handmark.pulltorefresh.library.sectionview.SectionHeaderView;
import com.leqtech.musicCustomer.R;
import com.melvonex.ToastUtil;
import com.melvonex.listload.AutoLoadListView;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class BillFragment extends BaseFragment implements AutoLoadListView.LoadListener{

    @Bind(R.id.list_view)
    public SectionHeaderView mAutoListView;
    @Bind(R.id.no_data)
    public TextView mNoData;

    /**
     * Holds the page most recently requested. It starts at 1, so the first loadData fetches page
     * 1.
     */
    protected int pageIndex=1;

    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.bill_fragment_layout, null);
        return view;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this,view);
        adapter=new BillAdapter(getActivity());
        mAutoListView.setAdapter(adapter);
        mAutoListView.setLoadListener(this);

        showLoading();
        loadData();
    }

    protected void clearContent() {

    }

    /**
     * Created in onViewCreated, so hasData also checks for null in case it is called before then.
     */
    private BillAdapter adapter;

    public void refreshViews(){

        mAutoListView.onLoadFinished();

        mNoData.setVisibility(hasData() ? View.GONE : View.VISIBLE);
    }

    public boolean hasData(){
        return adapter !=null && adapter.getSectionCount()>0;
    }

    public void setLoadEnabled(boolean enable){
        mAutoListView.setLoadEnable(enable);
    }

    @Override
    public void onLoadMore() {
        // Increments before the request; onLoadError and the null branch of onLoadSuccess
        // decrement it again on failure.
        pageIndex++;
        loadData();
    }
    public void loadData(){
        // A failed first page rolls pageIndex from 1 to 0. A later failure could push it below
        // zero, so any negative value is raised to 0 before it is sent.
        if(pageIndex<0){
            pageIndex=0;
        }
        // doOnError runs onLoadError first. onErrorResumeNext then turns the error into an empty
        // completion, so subscribe, which has no error handler, never receives it.
        compositeSubscription.add(netApi
                .payDetailList(pageIndex, 10)
                .doOnError(this::onLoadError)
                .onErrorResumeNext(Observable.empty())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onLoadSuccess)
        );

    }

    private void onLoadError(Throwable throwable) {
        dismissLoading();
        pageIndex--;
        refreshViews();
        ToastUtil.show(getActivity(), "网络异常");
    }

    private void onLoadSuccess(PayDetailsRespnse response) {
        dismissLoading();
        // Treats a missing response or list like a failure: it rolls back the page and shows the
        // server's message, or the fallback text.
        if (response == null || response.paydetails == null) {
            pageIndex--;
            refreshViews();
            showResponseMessage(response, "网络异常");
            return;
        }

        // A full page means more items may follow
        setLoadEnabled(response.paydetails.size() < 10 ? false : true);

        // After a pull back to page 1 the old rows are dropped. For example, loading pages 1 and 2
        // and then page 1 again leaves only page 1's items.
        if(pageIndex==1){
            adapter.setItems(response.paydetails);
        }else{
            adapter.addItems(response.paydetails);
        }
        refreshViews();
    }

}
