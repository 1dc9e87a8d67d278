/*
 * Dagger factory for the application Context from AppModule.provideContext, throwing
 * NullPointerException if that method returns null.
 */
package com.business.shake.di;

import android.content.Context;

import dagger.internal.Factory;

public final class AppModuleProvideContextFactory implements Factory<Context> {
  private final AppModule module;

  public AppModuleProvideContextFactory(AppModule module) {
    // Without enabled assertions this check is skipped and a null module fails later inside get().
    assert module != null;
    this.module = module;
  }

  @Override
  public Context get() {
    Context context = module.provideContext();
    if (context == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return context;
  }

  public static Factory<Context> create(AppModule module) {
    return new AppModuleProvideContextFactory(module);
  }
}
