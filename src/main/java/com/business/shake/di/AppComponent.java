/*
 * Dagger singleton component over AppModule; each inject overload fills the @Inject members of its
 * type, and DaggerAppComponent implements it by routing each overload to a members injector.
 */
package com.business.shake.di;

import com.business.shake.base.BaseActivity;
import com.business.shake.base.BaseFragment;
import com.business.shake.base.CAPP;
import com.business.shake.rong.listener.RongMessageListener;
import com.business.shake.share.ShareDialog;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = { AppModule.class })
public interface AppComponent {

    void inject(AppModule target);

    void inject(CAPP target);

    void inject(BaseActivity target);

    void inject(BaseFragment target);

    void inject(RongMessageListener target);

    void inject(ShareDialog target);

}
