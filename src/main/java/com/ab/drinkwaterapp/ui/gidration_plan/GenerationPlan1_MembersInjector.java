/*
 * Gives a GenerationPlan1 its ProfileManager for Dagger. create and the constructor only store the
 * Provider, and nothing is fetched until injectMembers runs. Each call then takes a fresh get()
 * result and writes it through the static setter straight into the non-private field.
 */
package com.ab.drinkwaterapp.ui.gidration_plan;

import com.ab.drinkwaterapp.data.managers.ProfileManager;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GenerationPlan1_MembersInjector implements MembersInjector<GenerationPlan1> {
  // Holding the Provider rather than a value means each injection receives whatever the binding's
  // scope yields.
  private final Provider<ProfileManager> mProfileManagerProvider;

  public GenerationPlan1_MembersInjector(Provider<ProfileManager> mProfileManagerProvider) {
    this.mProfileManagerProvider = mProfileManagerProvider;
  }

  public static MembersInjector<GenerationPlan1> create(
      Provider<ProfileManager> mProfileManagerProvider) {
    return new GenerationPlan1_MembersInjector(mProfileManagerProvider);
  }

  @Override
  public void injectMembers(GenerationPlan1 instance) {
    injectMProfileManager(instance, mProfileManagerProvider.get());
  }

  public static void injectMProfileManager(GenerationPlan1 instance,
      ProfileManager mProfileManager) {
    instance.mProfileManager = mProfileManager;
  }
}
