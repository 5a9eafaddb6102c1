/*
 * Gives a CustomizeFragment its ProfileManager for Dagger. The Provider kept at construction is
 * asked for a value on each injectMembers call. That value is written by the static setter
 * straight into the fragment's non-private field, overwriting anything set earlier.
 */
package com.ab.drinkwaterapp.ui.main;

import com.ab.drinkwaterapp.data.managers.ProfileManager;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CustomizeFragment_MembersInjector implements MembersInjector<CustomizeFragment> {
  private final Provider<ProfileManager> mProfileManagerProvider;

  public CustomizeFragment_MembersInjector(Provider<ProfileManager> mProfileManagerProvider) {
    this.mProfileManagerProvider = mProfileManagerProvider;
  }

  public static MembersInjector<CustomizeFragment> create(
      Provider<ProfileManager> mProfileManagerProvider) {
    return new CustomizeFragment_MembersInjector(mProfileManagerProvider);
  }

  @Override
  public void injectMembers(CustomizeFragment instance) {
    // Calling this again, for example after a fragment is recreated, fetches a new value from the
    // Provider and replaces the field.
    injectMProfileManager(instance, mProfileManagerProvider.get());
  }

  public static void injectMProfileManager(CustomizeFragment instance,
      ProfileManager mProfileManager) {
    instance.mProfileManager = mProfileManager;
  }
}
