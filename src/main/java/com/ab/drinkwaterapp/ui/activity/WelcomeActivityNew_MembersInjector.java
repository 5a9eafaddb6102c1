/*
 * Sets WelcomeActivityNew's mProfileManager when Dagger injects the activity. The provider is
 * queried once per injectMembers call, and the result goes through the static
 * injectMProfileManager, which also serves callers that already hold a ProfileManager. Since the
 * assignment reaches the field directly, the field must not be private; create only wraps the
 * constructor.
 */
package com.ab.drinkwaterapp.ui.activity;

import com.ab.drinkwaterapp.data.managers.ProfileManager;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WelcomeActivityNew_MembersInjector implements MembersInjector<WelcomeActivityNew> {
  private final Provider<ProfileManager> mProfileManagerProvider;

  public WelcomeActivityNew_MembersInjector(Provider<ProfileManager> mProfileManagerProvider) {
    this.mProfileManagerProvider = mProfileManagerProvider;
  }

  public static MembersInjector<WelcomeActivityNew> create(
      Provider<ProfileManager> mProfileManagerProvider) {
    return new WelcomeActivityNew_MembersInjector(mProfileManagerProvider);
  }

  @Override
  public void injectMembers(WelcomeActivityNew instance) {
    injectMProfileManager(instance, mProfileManagerProvider.get());
  }

  public static void injectMProfileManager(WelcomeActivityNew instance,
      ProfileManager mProfileManager) {
    instance.mProfileManager = mProfileManager;
  }
}
