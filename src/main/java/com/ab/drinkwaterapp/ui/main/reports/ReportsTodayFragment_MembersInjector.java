/*
 * Gives a ReportsTodayFragment its ProfileManager and DBManager through Dagger's MembersInjector
 * contract. The two providers are kept from construction. Each injectMembers call fetches one
 * value from each and writes them through per-field static setters into the fragment's non-private
 * fields.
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
public final class ReportsTodayFragment_MembersInjector implements MembersInjector<ReportsTodayFragment> {
  private final Provider<ProfileManager> mProfileManagerProvider;

  private final Provider<DBManager> mDBManagerProvider;

  public ReportsTodayFragment_MembersInjector(Provider<ProfileManager> mProfileManagerProvider,
      Provider<DBManager> mDBManagerProvider) {
    this.mProfileManagerProvider = mProfileManagerProvider;
    this.mDBManagerProvider = mDBManagerProvider;
  }

  public static MembersInjector<ReportsTodayFragment> create(
      Provider<ProfileManager> mProfileManagerProvider, Provider<DBManager> mDBManagerProvider) {
    return new ReportsTodayFragment_MembersInjector(mProfileManagerProvider, mDBManagerProvider);
  }

  @Override
  public void injectMembers(ReportsTodayFragment instance) {
    // The ProfileManager is fetched and set first; if the DBManager provider then throws, the
    // fragment holds the new ProfileManager but its earlier mDBManager.
    injectMProfileManager(instance, mProfileManagerProvider.get());
    injectMDBManager(instance, mDBManagerProvider.get());
  }

  public static void injectMProfileManager(ReportsTodayFragment instance,
      ProfileManager mProfileManager) {
    instance.mProfileManager = mProfileManager;
  }

  // Assigns without checks, replacing any earlier value; a null manager is stored as given.
  public static void injectMDBManager(ReportsTodayFragment instance, DBManager mDBManager) {
    instance.mDBManager = mDBManager;
  }
}
