/*
 * Dagger factory that builds the default Retrofit from two upstream providers, the Gson converter
 * and the OkHttpClient, by passing their current values to AppModule.provideRetrofit.
 */
package com.business.shake.di;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import dagger.internal.Factory;

public final class AppModuleProvideRetrofitFactory implements Factory<Retrofit> {
  private final AppModule module;

  /**
   * DaggerAppComponent hands in providers that are already scoped, so each get() here reuses the
   * same converter and client.
   */
  private final Provider<GsonConverterFactory> gsonConverterFactoryProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public AppModuleProvideRetrofitFactory(
      AppModule module,
      Provider<GsonConverterFactory> gsonConverterFactoryProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    assert module != null;
    this.module = module;
    assert gsonConverterFactoryProvider != null;
    this.gsonConverterFactoryProvider = gsonConverterFactoryProvider;
    assert okHttpClientProvider != null;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    // The converter provider is read before the client provider, so a first call may build the
    // converter and then the OkHttpClient; nothing is cached here, the caching comes from the
    // ScopedProvider wrapped around this factory.
    Retrofit retrofit =
        module.provideRetrofit(gsonConverterFactoryProvider.get(), okHttpClientProvider.get());
    if (retrofit == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return retrofit;
  }

  public static Factory<Retrofit> create(
      AppModule module,
      Provider<GsonConverterFactory> gsonConverterFactoryProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new AppModuleProvideRetrofitFactory(
        module, gsonConverterFactoryProvider, okHttpClientProvider);
  }
}
