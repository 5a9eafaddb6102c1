/*
 * Provides the application context as a single scoped instance, plus a Realm and the default
 * SharedPreferences, which carry no scope and are built anew for each injection.
 */
package com.ab.drinkwaterapp.dagger

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import dagger.Module
import dagger.Provides
import io.realm.Realm
import javax.inject.Singleton

@Module
class AppModule(private val mApplication: Application) {

    @Provides
    @Singleton
    fun provideContext(): Context =
        mApplication

    @Provides
    fun provideRealm(
        context: Context
    ): Realm {
        // The context parameter is not used here. The instance comes from Realm's default
        // configuration, which has to be set up before this runs.
        return Realm.getDefaultInstance()
    }

    @Provides
    fun provideSharedPreferences(context: Context) : SharedPreferences{
        return PreferenceManager.getDefaultSharedPreferences(context)
    }
}
