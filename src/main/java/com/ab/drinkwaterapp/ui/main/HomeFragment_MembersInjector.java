/*
 * Gives a HomeFragment its DBManager and ProfileManager through Dagger's MembersInjector contract.
 * The two providers are kept from construction. injectMembers queries each once and passes the
 * values to per-field static setters that write directly into the fragment's non-private fields.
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
public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  private final Provider<DBManager> mDBManagerProvider;

  private final Provider<ProfileManager> mProfileManagerProvider;

  public HomeFragment_MembersInjector(Provider<DBManager> mDBManagerProvider,
      Provider<ProfileManager> mProfileManagerProvider) {
    this.mDBManagerProvider = mDBManagerProvider;
    this.mProfileManagerProvider = mProfileManagerProvider;
  }

  public static MembersInjector<HomeFragment> create(Provider<DBManager> mDBManagerProvider,
      Provider<ProfileManager> mProfileManagerProvider) {
    return new HomeFragment_MembersInjector(mDBManagerProvider, mProfileManagerProvider);
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    // The DBManager is fetched and set first; if the ProfileManager provider then throws,
    // mDBManager is already replaced while mProfileManager keeps its earlier value.
    injectMDBManager(instance, mDBManagerProvider.get());
    injectMProfileManager(instance, mProfileManagerProvider.get());
  }

  // Usable alone to set a field from an existing instance; no null check is made.
  public static void injectMDBManager(HomeFragment instance, DBManager mDBManager) {
    instance.mDBManager = mDBManager;
  }

  public static void injectMProfileManager(HomeFragment instance,
      ProfileManager mProfileManager) {
    instance.mProfileManager = mProfileManager;
  }
}
