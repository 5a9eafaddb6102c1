/*
 * Gives an AlertDialogReceiver its ProfileManager on Dagger's request. The Provider is kept from
 * construction. Each injectMembers call fetches one value from it and passes it to the static
 * setter. The setter writes the field directly, so that field must not be private.
 */
package com.ab.drinkwaterapp.ui.alert;

import com.ab.drinkwaterapp.data.managers.ProfileManager;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AlertDialogReceiver_MembersInjector implements MembersInjector<AlertDialogReceiver> {
  private final Provider<ProfileManager> mProfileManagerProvider;

  public AlertDialogReceiver_MembersInjector(Provider<ProfileManager> mProfileManagerProvider) {
    this.mProfileManagerProvider = mProfileManagerProvider;
  }

  public static MembersInjector<AlertDialogReceiver> create(
      Provider<ProfileManager> mProfileManagerProvider) {
    return new AlertDialogReceiver_MembersInjector(mProfileManagerProvider);
  }

  @Override
  public void injectMembers(AlertDialogReceiver instance) {
    injectMProfileManager(instance, mProfileManagerProvider.get());
  }

  // Assigns with no checks, replacing any earlier value; a null manager is stored as given, and a
  // null instance throws NullPointerException.
  public static void injectMProfileManager(AlertDialogReceiver instance,
      ProfileManager mProfileManager) {
    instance.mProfileManager = mProfileManager;
  }
}
