/*
 * Gives a ReportsWeekFragment its ProfileManager and DBManager for Dagger. The providers are
 * stored at construction and queried once per injectMembers call. The fetched values go to static
 * setters that write the fields directly, so both fields must not be private.
 */
package com.ab.drinkwaterapp.ui.main.reports;

import com.ab.drinkwaterapp.data.managers.DBManager;
import com.ab.drinkwaterapp.data.managers.ProfileManager;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ReportsWeekFragment_MembersInjector implements MembersInjector<ReportsWeekFragment> {
  private final Provider<ProfileManager> mProfileManagerProvider;

  private final Provider<DBManager> mDBManagerProvider;

  public ReportsWeekFragment_MembersInjector(Provider<ProfileManager> mProfileManagerProvider,
      Provider<DBManager> mDBManagerProvider) {
    this.mProfileManagerProvider = mProfileManagerProvider;
    this.mDBManagerProvider = mDBManagerProvider;
  }

  public static MembersInjector<ReportsWeekFragment> create(
      Provider<ProfileManager> mProfileManagerProvider, Provider<DBManager> mDBManagerProvider) {
    return new ReportsWeekFragment_MembersInjector(mProfileManagerProvider, mDBManagerProvider);
  }

  @Override
  public void injectMembers(ReportsWeekFragment instance) {
    // The ProfileManager is set before the DBManager is fetched; if that second get() throws, only
    // the first field has been replaced.
    injectMProfileManager(instance, mProfileManagerProvider.get());
    injectMDBManager(instance, mDBManagerProvider.get());
  }

  public static void injectMProfileManager(ReportsWeekFragment instance,
      ProfileManager mProfileManager) {
    instance.mProfileManager = mProfileManager;
  }

  // Usable on its own to set the field from an existing instance, bypassing the Provider; no null
  // check is made.
  public static void injectMDBManager(ReportsWeekFragment instance, DBManager mDBManager) {
    instance.mDBManager = mDBManager;
  }
}
