/*
 * Dagger factory that builds a NetApi from a Retrofit and a CAPP supplied by its two providers;
 * get constructs a new NetApi on every call and nothing here caches it.
 */
package com.business.shake.network;

import dagger.internal.Factory;

import com.business.shake.base.CAPP;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetApi_Factory implements Factory<NetApi> {
  private final Provider<Retrofit> adapterProvider;
  private final Provider<CAPP> applicationProvider;

  public NetApi_Factory(Provider<Retrofit> adapterProvider, Provider<CAPP> applicationProvider) {
	  // These asserts run only when the JVM enables assertions; with them off, a null provider is
	  // stored and fails later with a NullPointerException in get.
	  assert adapterProvider != null;
	          this.adapterProvider = adapterProvider;
	  assert applicationProvider != null;
	          this.applicationProvider = applicationProvider;
  }

  @Override
  public NetApi get() {
    // Both providers are queried on each call, Retrofit first and then CAPP, matching the order of
    // NetApi's constructor parameters.
    return new NetApi(adapterProvider.get(), applicationProvider.get());
  }

  public static Factory<NetApi> create(Provider<Retrofit> adapterProvider, Provider<CAPP> applicationProvider) {
    return new NetApi_Factory(adapterProvider, applicationProvider);
  }
}
