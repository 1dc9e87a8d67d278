/*
 * Dagger factory wrapping AppModule.provideOkHttpClient, which builds a new client per get();
 * DaggerAppComponent caches it behind a ScopedProvider so the app shares one client.
 */
package com.business.shake.di;

import okhttp3.OkHttpClient;

import dagger.internal.Factory;

public final class AppModuleProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final AppModule module;

  public AppModuleProvideOkHttpClientFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    OkHttpClient client = module.provideOkHttpClient();
    // Turns a null return into an immediate NullPointerException naming the contract.
    if (client == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return client;
  }

  public static Factory<OkHttpClient> create(AppModule module) {
    return new AppModuleProvideOkHttpClientFactory(module);
  }
}
