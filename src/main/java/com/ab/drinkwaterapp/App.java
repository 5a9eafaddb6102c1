/*
 * Application subclass holding a static reference to itself and the Dagger component built in
 * onCreate. Any Context reaches the graph through getAppComponent(Context), and showAds reads the
 * default SharedPreferences through the static instance, so both depend on onCreate having run. Ad
 * SDK start-up sits in startApp, apart from onCreate, so it happens only when a screen calls it.
 */
package com.ab.drinkwaterapp;

import android.app.Application;
import android.content.Context;

import androidx.preference.PreferenceManager;

import com.ab.drinkwaterapp.dagger.AppComponent;
import com.ab.drinkwaterapp.dagger.AppModule;
import com.ab.drinkwaterapp.dagger.DaggerAppComponent;
import com.ab.drinkwaterapp.dagger.ManagersModule;
import com.ab.drinkwaterapp.data.managers.AppOpenManager;
import com.ab.drinkwaterapp.utils.AudienceNetworkInitializeHelper;
import com.ab.drinkwaterapp.utils.Const;

/**
 * Builds the app's Dagger graph; startApp starts the ad SDKs once the user has accepted the terms.
 */
public class App extends Application {

    private static App instance;

    private AppComponent appComponent;

    private AppOpenManager appOpenManager;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        appComponent = DaggerAppComponent.builder()
                .appModule(new AppModule(this))
                .managersModule(new ManagersModule())
                .build();
        appComponent.inject(this);
    }

    public AppComponent getAppComponent() {
        return appComponent;
    }

    /**
     * The cast holds only while the application object is an App; any other Application class
     * makes it throw ClassCastException.
     */
    public static AppComponent getAppComponent(Context context) {
        return ((App) context.getApplicationContext()).getAppComponent();
    }

    /**
     * Ads show unless the "is_pro" preference is set.
     */
    public static boolean showAds() {
        return !PreferenceManager.getDefaultSharedPreferences(instance).getBoolean(Const.IS_PRO, false);
    }

    /**
     * Called once the terms are accepted (welcome screen) and on every later start (splash);
     * the app-open manager is created only once.
     */
    public void startApp() {
        AudienceNetworkInitializeHelper.Companion.initialize(this);
        if (appOpenManager == null) {
            appOpenManager = new AppOpenManager(this);
        }
    }
}
