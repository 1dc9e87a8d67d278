/*
 * Supplies the application-wide singletons: the CAPP instance, its application Context, one Gson
 * converter, one OkHttpClient and a Retrofit built from those two.
 */
package com.business.shake.di;

import android.content.Context;

import com.business.shake.AppConfig;
import com.business.shake.base.CAPP;

import java.util.concurrent.TimeUnit;

import javax.inject.Named;
import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@Module
public class AppModule {
    private CAPP application;

    public AppModule(CAPP application) {
        this.application = application;
    }

    @Provides @Singleton public CAPP provideCApp() {
        return application;
    }

    /**
     * Hands out getApplicationContext() rather than the CAPP object provided above.
     */
    @Provides @Singleton public Context provideContext() {
        return application.getApplicationContext();
    }

    @Provides @Named("default") @Singleton public Retrofit provideRetrofit(
        @Named("default") GsonConverterFactory factory, OkHttpClient client
    ) {
        return new Retrofit.Builder()
            .baseUrl(AppConfig.SERVER_URL)
            .client(client)
            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
            .addConverterFactory(factory)
            .build();
    }

    @Provides @Named("default") @Singleton public GsonConverterFactory provideGsonConverterFactory() {
        return GsonConverterFactory.create();
    }

    /**
     * Each timeout is two minutes; interceptors run in the order added, so RequestInterceptor sees
     * a request before SessionCookieInterceptor adds its headers.
     */
    @Provides @Singleton public OkHttpClient provideOkHttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(2, TimeUnit.MINUTES);
        builder.readTimeout(2, TimeUnit.MINUTES);
        builder.writeTimeout(2, TimeUnit.MINUTES);
        builder.addInterceptor(new RequestInterceptor());
        builder.addInterceptor(new SessionCookieInterceptor());

        return builder.build();
    }
}
