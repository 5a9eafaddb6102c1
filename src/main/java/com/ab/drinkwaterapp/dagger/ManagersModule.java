/*
 * Declares how the two managers are built: each method wraps its injected arguments in a new
 * manager. @Singleton tells a scoped component to keep one instance, which DaggerAppComponent does
 * with DoubleCheck.
 */
package com.ab.drinkwaterapp.dagger;

import android.content.Context;
import android.content.SharedPreferences;

import com.ab.drinkwaterapp.data.managers.DBManager;
import com.ab.drinkwaterapp.data.managers.ProfileManager;

import dagger.Provides;

import io.realm.Realm;

import javax.inject.Singleton;

@dagger.Module
public class ManagersModule {

    @Singleton
    @Provides
    public ProfileManager provideProfileManager(Context context, SharedPreferences prefs) {
        return new ProfileManager(context, prefs);
    }

    @Singleton
    @Provides
    public DBManager provideDbManager(Realm realm) {
        return new DBManager(realm);
    }
}
