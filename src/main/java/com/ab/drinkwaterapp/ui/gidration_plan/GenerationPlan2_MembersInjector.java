/*
 * Gives a GenerationPlan2 its ProfileManager through Dagger's MembersInjector contract. The stored
 * Provider is queried once per injectMembers call. The result is then assigned by the static
 * setter directly to the instance field, which therefore must not be private.
 */
package com.ab.drinkwaterapp.ui.gidration_plan;

import com.ab.drinkwaterapp.data.managers.ProfileManager;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GenerationPlan2_MembersInjector implements MembersInjector<GenerationPlan2> {
  private final Provider<ProfileManager> mProfileManagerProvider;

  public GenerationPlan2_MembersInjector(Provider<ProfileManager> mProfileManagerProvider) {
    this.mProfileManagerProvider = mProfileManagerProvider;
  }

  public static MembersInjector<GenerationPlan2> create(
      Provider<ProfileManager> mProfileManagerProvider) {
    return new GenerationPlan2_MembersInjector(mProfileManagerProvider);
  }

  @Override
  public void injectMembers(GenerationPlan2 instance) {
    injectMProfileManager(instance, mProfileManagerProvider.get());
  }

  // Usable on its own to set or replace the field with an instance already at hand; no null check
  // is made.
  public static void injectMProfileManager(GenerationPlan2 instance,
      ProfileManager mProfileManager) {
    instance.mProfileManager = mProfileManager;
  }
}
