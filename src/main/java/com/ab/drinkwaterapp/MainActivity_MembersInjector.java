/*
 * Fills MainActivity's mProfileManager field for Dagger. injectMembers asks the provider for a
 * value on every call, while the static injectMProfileManager lets the component assign an
 * instance it already holds. The field is written directly, so it must stay non-private and
 * visible from this package.
 */
package com.ab.drinkwaterapp;

import com.ab.drinkwaterapp.data.managers.ProfileManager;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<ProfileManager> mProfileManagerProvider;

  public MainActivity_MembersInjector(Provider<ProfileManager> mProfileManagerProvider) {
    this.mProfileManagerProvider = mProfileManagerProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<ProfileManager> mProfileManagerProvider) {
    return new MainActivity_MembersInjector(mProfileManagerProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    injectMProfileManager(instance, mProfileManagerProvider.get());
  }

  public static void injectMProfileManager(MainActivity instance,
      ProfileManager mProfileManager) {
    instance.mProfileManager = mProfileManager;
  }
}
