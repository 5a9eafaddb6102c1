/*
 * Gives a SwitchCupFragment its ProfileManager for Dagger. Only the Provider is stored at
 * construction. Each injectMembers call fetches a value and writes it through the static setter
 * straight into the fragment's field, which must not be private.
 */
package com.ab.drinkwaterapp.ui.main;

import com.ab.drinkwaterapp.data.managers.ProfileManager;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SwitchCupFragment_MembersInjector implements MembersInjector<SwitchCupFragment> {
  // Keeping the Provider rather than a value lets each injection receive whatever the binding's
  // scope supplies.
  private final Provider<ProfileManager> mProfileManagerProvider;

  public SwitchCupFragment_MembersInjector(Provider<ProfileManager> mProfileManagerProvider) {
    this.mProfileManagerProvider = mProfileManagerProvider;
  }

  public static MembersInjector<SwitchCupFragment> create(
      Provider<ProfileManager> mProfileManagerProvider) {
    return new SwitchCupFragment_MembersInjector(mProfileManagerProvider);
  }

  @Override
  public void injectMembers(SwitchCupFragment instance) {
    injectMProfileManager(instance, mProfileManagerProvider.get());
  }

  public static void injectMProfileManager(SwitchCupFragment instance,
      ProfileManager mProfileManager) {
    instance.mProfileManager = mProfileManager;
  }
}
