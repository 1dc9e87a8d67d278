/*
 * Fills BaseFragment's injected field. injectMembers runs the Fragment injector first, then sets
 * netApi from netApiProvider on each call.
 */
package com.business.shake.base;

import android.support.v4.app.Fragment;

import com.business.shake.network.NetApi;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class BaseFragment_MembersInjector implements MembersInjector<BaseFragment> {
  private final MembersInjector<Fragment> baseMembersInjector;
  private final Provider<NetApi> netApiProvider;
  
  public BaseFragment_MembersInjector(MembersInjector<Fragment> baseMembersInjector, Provider<NetApi> netApiProvider) {  
    // These asserts check only when assertions are enabled.
    assert baseMembersInjector != null;
    this.baseMembersInjector = baseMembersInjector;
    assert netApiProvider != null;
    this.netApiProvider = netApiProvider;
  }

  @Override
  public void injectMembers(BaseFragment instance) {  
    // A null instance throws before either injection step runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    baseMembersInjector.injectMembers(instance);
    instance.netApi = netApiProvider.get();
  }

  public static MembersInjector<BaseFragment> create(
      MembersInjector<Fragment> baseMembersInjector, Provider<NetApi> netApiProvider) {  
    return new BaseFragment_MembersInjector(baseMembersInjector, netApiProvider);
  }
}
