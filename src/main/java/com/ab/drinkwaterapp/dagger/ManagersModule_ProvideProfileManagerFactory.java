/*
 * Builds a ProfileManager from a Context and SharedPreferences, each read from its own provider
 * when get() runs, so both dependencies are resolved lazily. ManagersModule performs the
 * construction, and a null result is rejected.
 */
package com.ab.drinkwaterapp.dagger;

import android.content.Context;
import android.content.SharedPreferences;

import com.ab.drinkwaterapp.data.managers.ProfileManager;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ManagersModule_ProvideProfileManagerFactory implements Provider<ProfileManager> {
  private final ManagersModule module;

  private final Provider<Context> contextProvider;

  private final Provider<SharedPreferences> prefsProvider;

  public ManagersModule_ProvideProfileManagerFactory(ManagersModule module,
      Provider<Context> contextProvider, Provider<SharedPreferences> prefsProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.prefsProvider = prefsProvider;
  }

  /**
   * No caching here: every call builds a new ProfileManager. Java evaluates arguments left to
   * right, so the Context is fetched before the preferences. DaggerAppComponent wraps this factory
   * in DoubleCheck so its screens share one manager.
   */
  @Override
  public ProfileManager get() {
    return provideProfileManager(module, contextProvider.get(), prefsProvider.get());
  }

  public static ManagersModule_ProvideProfileManagerFactory create(ManagersModule module,
      Provider<Context> contextProvider, Provider<SharedPreferences> prefsProvider) {
    return new ManagersModule_ProvideProfileManagerFactory(module, contextProvider, prefsProvider);
  }

  /**
   * Used by get() and callable without a factory instance. checkNotNullFromProvides throws
   * NullPointerException if the module returns null, so callers never receive a null manager.
   */
  public static ProfileManager provideProfileManager(ManagersModule instance, Context context,
      SharedPreferences prefs) {
    return Preconditions.checkNotNullFromProvides(instance.provideProfileManager(context, prefs));
  }
}
