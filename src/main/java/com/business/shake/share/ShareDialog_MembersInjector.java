/*
 * Fills a ShareDialog's injected fields. injectMembers rejects null and runs the BottomDialog
 * injector first so that inherited fields are set. It then assigns netApi with a fresh call to its
 * provider on each injection.
 */
package com.business.shake.share;

import com.business.shake.network.NetApi;
import com.melvonex.b.BottomDialog;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class ShareDialog_MembersInjector implements MembersInjector<ShareDialog> {
  private final MembersInjector<BottomDialog> superInjector;
  private final Provider<NetApi> netApiProvider;

  public ShareDialog_MembersInjector(MembersInjector<BottomDialog> superInjector,
      Provider<NetApi> netApiProvider) {
    // These asserts run only when assertions are enabled; otherwise a null argument is stored and
    // fails later, in injectMembers.
    assert superInjector != null;
    this.superInjector = superInjector;
    assert netApiProvider != null;
    this.netApiProvider = netApiProvider;
  }

  @Override
  public void injectMembers(ShareDialog instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    superInjector.injectMembers(instance);
    instance.netApi = netApiProvider.get();
  }

  public static MembersInjector<ShareDialog> create(
      MembersInjector<BottomDialog> superInjector,
      Provider<NetApi> netApiProvider) {
    return new ShareDialog_MembersInjector(superInjector, netApiProvider);
  }
}
