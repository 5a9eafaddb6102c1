/*
 * Gives a HistoryFragment its ProfileManager and DBManager for Dagger. Both providers are stored
 * at construction. injectMembers fetches from each and hands the results to separate static
 * setters, which assign the fields directly, so neither field may be private.
 */
package com.ab.drinkwaterapp.ui.main;

import com.ab.drinkwaterapp.data.managers.DBManager;
import com.ab.drinkwaterapp.data.managers.ProfileManager;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HistoryFragment_MembersInjector implements MembersInjector<HistoryFragment> {
  private final Provider<ProfileManager> mProfileManagerProvider;

  private final Provider<DBManager> mDBManagerProvider;

  public HistoryFragment_MembersInjector(Provider<ProfileManager> mProfileManagerProvider,
      Provider<DBManager> mDBManagerProvider) {
    this.mProfileManagerProvider = mProfileManagerProvider;
    this.mDBManagerProvider = mDBManagerProvider;
  }

  public static MembersInjector<HistoryFragment> create(
      Provider<ProfileManager> mProfileManagerProvider, Provider<DBManager> mDBManagerProvider) {
    return new HistoryFragment_MembersInjector(mProfileManagerProvider, mDBManagerProvider);
  }

  @Override
  public void injectMembers(HistoryFragment instance) {
    // The ProfileManager is fetched and set before the DBManager; if the second get() throws, the
    // fragment keeps the new ProfileManager while mDBManager keeps its earlier value.
    injectMProfileManager(instance, mProfileManagerProvider.get());
    injectMDBManager(instance, mDBManagerProvider.get());
  }

  public static void injectMProfileManager(HistoryFragment instance,
      ProfileManager mProfileManager) {
    instance.mProfileManager = mProfileManager;
  }

  // Assigns without checks; a null manager is stored as given.
  public static void injectMDBManager(HistoryFragment instance, DBManager mDBManager) {
    instance.mDBManager = mDBManager;
  }
}
