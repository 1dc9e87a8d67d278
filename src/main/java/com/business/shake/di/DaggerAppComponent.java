/*
 * Wires the dependency graph declared by AppComponent: initialize builds scoped providers for the
 * converter, OkHttpClient, Retrofit, CAPP and NetApi, then members injectors that set the NetApi
 * member of the injectable base types. Every provider is a ScopedProvider, so each object is
 * created on first request and then reused for the life of this component. Instances come only
 * from Builder, which insists on an AppModule.
 */
package com.business.shake.di;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.business.shake.base.BaseActivity;
import com.business.shake.base.BaseActivity_MembersInjector;
import com.business.shake.base.BaseFragment;
import com.business.shake.base.BaseFragment_MembersInjector;
import com.business.shake.base.CAPP;
import com.business.shake.network.NetApi;
import com.business.shake.network.NetApi_Factory;
import com.business.shake.rong.listener.RongMessageListener;
import com.business.shake.rong.listener.RongMessageListener_MembersInjector;
import com.business.shake.share.ShareDialog;
import com.business.shake.share.ShareDialog_MembersInjector;
import com.melvonex.b.BottomDialog;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

public final class DaggerAppComponent implements AppComponent {
  private Provider<GsonConverterFactory> gsonConverterFactoryProvider;

  private Provider<OkHttpClient> okHttpClientProvider;

  private Provider<Retrofit> retrofitProvider;

  private Provider<CAPP> cAppProvider;

  private Provider<NetApi> netApiProvider;

  private MembersInjector<BaseActivity> baseActivityMembersInjector;

  private MembersInjector<BaseFragment> baseFragmentMembersInjector;

  private MembersInjector<RongMessageListener> rongListenerMembersInjector;

  private MembersInjector<ShareDialog> shareDialogMembersInjector;

  /**
   * Private so construction goes through Builder, which has already checked appModule.
   */
  private DaggerAppComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each factory receives references to providers created on earlier lines, so
   * Retrofit must follow the converter and client, and NetApi must follow Retrofit and CAPP;
   * moving a line up would hand a null provider to a factory.
   */
  private void initialize(final Builder builder) {
    // ScopedProvider.create wraps a factory so its first get() result is stored and returned to
    // every later caller, which is what makes these @Singleton bindings.
    this.gsonConverterFactoryProvider =
        ScopedProvider.create(
            AppModuleProvideGsonConverterFactoryFactory.create(builder.appModule));

    this.okHttpClientProvider =
        ScopedProvider.create(AppModuleProvideOkHttpClientFactory.create(builder.appModule));

    this.retrofitProvider =
        ScopedProvider.create(
            AppModuleProvideRetrofitFactory.create(
                builder.appModule, gsonConverterFactoryProvider, okHttpClientProvider));

    this.cAppProvider =
        ScopedProvider.create(AppModuleProvideCAppFactory.create(builder.appModule));

    this.netApiProvider =
        ScopedProvider.create(NetApi_Factory.create(retrofitProvider, cAppProvider));

    // The noOp injector covers the FragmentActivity superclass, which has nothing to inject; only
    // the NetApi member comes from netApiProvider.
    this.baseActivityMembersInjector =
        BaseActivity_MembersInjector.create(
            MembersInjectors.<FragmentActivity>noOp(), netApiProvider);

    this.baseFragmentMembersInjector =
        BaseFragment_MembersInjector.create(
            MembersInjectors.<Fragment>noOp(), netApiProvider);

    this.rongListenerMembersInjector =
        RongMessageListener_MembersInjector.create(netApiProvider);

    this.shareDialogMembersInjector =
        ShareDialog_MembersInjector.create(
            MembersInjectors.<BottomDialog>noOp(), netApiProvider);
  }

  /**
   * AppModule and CAPP have no injectable members, so these overloads do nothing.
   */
  @Override
  public void inject(AppModule target) {
    MembersInjectors.<AppModule>noOp().injectMembers(target);
  }

  @Override
  public void inject(CAPP target) {
    MembersInjectors.<CAPP>noOp().injectMembers(target);
  }

  @Override
  public void inject(BaseActivity target) {
    baseActivityMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(BaseFragment target) {
    baseFragmentMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(RongMessageListener target) {
    rongListenerMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(ShareDialog target) {
    shareDialogMembersInjector.injectMembers(target);
  }

  /**
   * Collects the one required module; build fails with IllegalStateException if appModule was
   * never set, and appModule(null) fails at once with NullPointerException.
   */
  public static final class Builder {
    private AppModule appModule;

    private Builder() {}

    public AppComponent build() {
      if (appModule == null) {
        throw new IllegalStateException("appModule must be set");
      }
      return new DaggerAppComponent(this);
    }

    public Builder appModule(AppModule appModule) {
      if (appModule == null) {
        throw new NullPointerException("appModule");
      }
      this.appModule = appModule;
      return this;
    }
  }
}
