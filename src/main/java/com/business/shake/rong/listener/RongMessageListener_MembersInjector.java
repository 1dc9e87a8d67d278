/*
 * Dagger members injector that sets RongMessageListener.netApi from a Provider. create wraps a
 * provider, and injectMembers rejects a null instance with NullPointerException.
 */
package com.business.shake.rong.listener;

import com.business.shake.network.NetApi;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class RongMessageListener_MembersInjector implements MembersInjector<RongMessageListener> {
  private final Provider<NetApi> provider;

  public RongMessageListener_MembersInjector(Provider<NetApi> provider) {
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public void injectMembers(RongMessageListener instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Calls the provider again on each injection.
    instance.netApi = provider.get();
  }

  public static MembersInjector<RongMessageListener> create(Provider<NetApi> provider) {
    return new RongMessageListener_MembersInjector(provider);
  }
}
