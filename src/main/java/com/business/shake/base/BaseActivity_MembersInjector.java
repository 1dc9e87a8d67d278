/*
 * Fills BaseActivity's injected field. injectMembers runs the FragmentActivity injector first,
 * then sets netApi to whatever netApiProvider returns on that call.
 */
package com.business.shake.base;

import android.support.v4.app.FragmentActivity;

import com.business.shake.network.NetApi;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  private final MembersInjector<FragmentActivity> baseMembersInjector;
  private final Provider<NetApi> netApiProvider;
  
  public BaseActivity_MembersInjector(MembersInjector<FragmentActivity> baseMembersInjector, Provider<NetApi> netApiProvider) {  
    // These asserts check only when assertions are enabled; otherwise a null argument fails later,
    // in injectMembers.
    assert baseMembersInjector != null;
    this.baseMembersInjector = baseMembersInjector;
    assert netApiProvider != null;
    this.netApiProvider = netApiProvider;
  }

  @Override
  public void injectMembers(BaseActivity instance) {  
    // A null instance fails here, before either injection step runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    baseMembersInjector.injectMembers(instance);
    instance.netApi = netApiProvider.get();
  }

  public static MembersInjector<BaseActivity> create(
      MembersInjector<FragmentActivity> baseMembersInjector, Provider<NetApi> netApiProvider) {  
    return new BaseActivity_MembersInjector(baseMembersInjector, netApiProvider);
  }
}
