/*
 * Gives a ReportsMonthFragment its DBManager and ProfileManager for Dagger. Both providers are
 * stored when the injector is built. injectMembers asks each for one value and passes the results
 * to separate static setters. Those setters assign the fields directly, so neither field may be
 * private.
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
public final class ReportsMonthFragment_MembersInjector implements MembersInjector<ReportsMonthFragment> {
  private final Provider<DBManager> mDBManagerProvider;

  private final Provider<ProfileManager> mProfileManagerProvider;

  public ReportsMonthFragment_MembersInjector(Provider<DBManager> mDBManagerProvider,
      Provider<ProfileManager> mProfileManagerProvider) {
    this.mDBManagerProvider = mDBManagerProvider;
    this.mProfileManagerProvider = mProfileManagerProvider;
  }

  public static MembersInjector<ReportsMonthFragment> create(
      Provider<DBManager> mDBManagerProvider, Provider<ProfileManager> mProfileManagerProvider) {
    return new ReportsMonthFragment_MembersInjector(mDBManagerProvider, mProfileManagerProvider);
  }

  @Override
  public void injectMembers(ReportsMonthFragment instance) {
    // The DBManager is fetched and set before the ProfileManager; if the second get() throws,
    // mDBManager is already replaced while mProfileManager keeps its earlier value.
    injectMDBManager(instance, mDBManagerProvider.get());
    injectMProfileManager(instance, mProfileManagerProvider.get());
  }

  // Callable on its own to set or replace the field with an instance already at hand; no null
  // check is made.
  public static void injectMDBManager(ReportsMonthFragment instance, DBManager mDBManager) {
    instance.mDBManager = mDBManager;
  }

  public static void injectMProfileManager(ReportsMonthFragment instance,
      ProfileManager mProfileManager) {
    instance.mProfileManager = mProfileManager;
  }
}
