/*
 * Fills SetupActivity's mProfileManager for Dagger: injectMembers takes whatever the provider
 * returns at that moment and passes it to the static injectMProfileManager, which the component
 * can also call with an instance it already has. Because the field is assigned directly, it cannot
 * be private.
 */
package com.ab.drinkwaterapp.ui.activity;

import com.ab.drinkwaterapp.data.managers.ProfileManager;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SetupActivity_MembersInjector implements MembersInjector<SetupActivity> {
  private final Provider<ProfileManager> mProfileManagerProvider;

  public SetupActivity_MembersInjector(Provider<ProfileManager> mProfileManagerProvider) {
    this.mProfileManagerProvider = mProfileManagerProvider;
  }

  public static MembersInjector<SetupActivity> create(
      Provider<ProfileManager> mProfileManagerProvider) {
    return new SetupActivity_MembersInjector(mProfileManagerProvider);
  }

  @Override
  public void injectMembers(SetupActivity instance) {
    injectMProfileManager(instance, mProfileManagerProvider.get());
  }

  public static void injectMProfileManager(SetupActivity instance,
      ProfileManager mProfileManager) {
    instance.mProfileManager = mProfileManager;
  }
}
