/*
 * Dagger injector for SplashActivity with one dependency: each injectMembers call gets a
 * ProfileManager from the provider and stores it in mProfileManager through the static
 * injectMProfileManager. The direct field write means the field has to be non-private, and create
 * simply wraps the constructor.
 */
package com.ab.drinkwaterapp.ui.activity;

import com.ab.drinkwaterapp.data.managers.ProfileManager;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<ProfileManager> mProfileManagerProvider;

  public SplashActivity_MembersInjector(Provider<ProfileManager> mProfileManagerProvider) {
    this.mProfileManagerProvider = mProfileManagerProvider;
  }

  public static MembersInjector<SplashActivity> create(
      Provider<ProfileManager> mProfileManagerProvider) {
    return new SplashActivity_MembersInjector(mProfileManagerProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    injectMProfileManager(instance, mProfileManagerProvider.get());
  }

  public static void injectMProfileManager(SplashActivity instance,
      ProfileManager mProfileManager) {
    instance.mProfileManager = mProfileManager;
  }
}
