/*
 * Gives a SettingsFragment its ProfileManager for Dagger. The Provider stored at construction is
 * asked for a value on each injectMembers call. The static setter writes that value directly into
 * the fragment's non-private field, replacing any previous one.
 */
package com.ab.drinkwaterapp.ui.main;

import com.ab.drinkwaterapp.data.managers.ProfileManager;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
  private final Provider<ProfileManager> mProfileManagerProvider;

  public SettingsFragment_MembersInjector(Provider<ProfileManager> mProfileManagerProvider) {
    this.mProfileManagerProvider = mProfileManagerProvider;
  }

  public static MembersInjector<SettingsFragment> create(
      Provider<ProfileManager> mProfileManagerProvider) {
    return new SettingsFragment_MembersInjector(mProfileManagerProvider);
  }

  @Override
  public void injectMembers(SettingsFragment instance) {
    injectMProfileManager(instance, mProfileManagerProvider.get());
  }

  // Assigns with no checks, so a null manager is stored as given and a null instance throws
  // NullPointerException.
  public static void injectMProfileManager(SettingsFragment instance,
      ProfileManager mProfileManager) {
    instance.mProfileManager = mProfileManager;
  }
}
