/*
 * Fragment counterpart of BaseActivity. onCreateView injects netApi from the host activity's
 * application component and registers with EventBus, and onDestroy clears the Rx subscriptions and
 * unregisters. It keeps its own loading dialog, shown in the host activity, and a toast helper.
 */
package com.business.shake.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.business.shake.network.NetApi;
import com.business.shake.network.respone.BaseResponse;
import com.melvonex.ToastUtil;
import com.melvonex.progress.ProgressHud;

import de.greenrobot.event.EventBus;

import javax.inject.Inject;

import rx.subscriptions.CompositeSubscription;

public class BaseFragment extends Fragment {

    @Inject
    public NetApi netApi;

    protected CompositeSubscription compositeSubscription = new CompositeSubscription();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ((CAPP) getActivity().getApplication()).getAppComponent().inject(this);
        // Any exception from EventBus registration is ignored.
        try {
            EventBus.getDefault().register(this);
        } catch (Exception e) {

        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        compositeSubscription.clear();
        try {
            EventBus.getDefault().unregister(this);
        } catch (Exception e) {

        }
        super.onDestroy();
    }

    private ProgressHud loadingDialog;

    public void showLoading() {
        // Created in the host activity on the first call, then shown again on later calls.
        if (loadingDialog == null) {
            loadingDialog = ProgressHud.showProgress(getActivity(), "请稍后");
        } else {
            loadingDialog.show();
        }
    }

    public void dismissLoading() {

        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    protected void showResponseMessage(BaseResponse response, String message) {
        // Chooses by null alone: any non-null response shows response.error even when that text is
        // empty, unlike BaseActivity's version.
        if (response == null) {
            ToastUtil.show(getActivity(), message);
        } else {
            ToastUtil.show(getActivity(), response.error);
        }
    }
}
