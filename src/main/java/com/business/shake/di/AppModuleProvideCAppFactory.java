/*
 * Dagger factory that delegates to AppModule.provideCApp and rejects a null result with
 * NullPointerException.
 */
package com.business.shake.di;

import com.business.shake.base.CAPP;

import dagger.internal.Factory;

public final class AppModuleProvideCAppFactory implements Factory<CAPP> {
  private final AppModule module;

  public AppModuleProvideCAppFactory(AppModule module) {
    // assert only checks when assertions are enabled; otherwise a null module shows up as a
    // NullPointerException on the first get().
    assert module != null;
    this.module = module;
  }

  @Override
  public CAPP get() {
    CAPP capp = module.provideCApp();
    if (capp == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return capp;
  }

  public static Factory<CAPP> create(AppModule module) {
    return new AppModuleProvideCAppFactory(module);
  }
}
