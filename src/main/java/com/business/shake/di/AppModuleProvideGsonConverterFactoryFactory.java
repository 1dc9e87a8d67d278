/*
 * Dagger factory wrapping AppModule.provideGsonConverterFactory; it calls the module on every
 * get(), and only the ScopedProvider around it in DaggerAppComponent makes the converter one
 * shared instance.
 */
package com.business.shake.di;

import retrofit2.converter.gson.GsonConverterFactory;

import dagger.internal.Factory;

public final class AppModuleProvideGsonConverterFactoryFactory
    implements Factory<GsonConverterFactory> {
  private final AppModule module;

  public AppModuleProvideGsonConverterFactoryFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public GsonConverterFactory get() {
    GsonConverterFactory factory = module.provideGsonConverterFactory();
    // A null converter is rejected here, so Retrofit never receives one.
    if (factory == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return factory;
  }

  public static Factory<GsonConverterFactory> create(AppModule module) {
    return new AppModuleProvideGsonConverterFactoryFactory(module);
  }
}
