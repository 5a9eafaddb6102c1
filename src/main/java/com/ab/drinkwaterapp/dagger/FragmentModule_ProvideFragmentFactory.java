/*
 * Supplies a Fragment by calling FragmentModule.provideFragment() on every get(), with no caching,
 * and rejects a null result.
 */
package com.ab.drinkwaterapp.dagger;

import androidx.fragment.app.Fragment;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FragmentModule_ProvideFragmentFactory implements Provider<Fragment> {
  private final FragmentModule module;

  public FragmentModule_ProvideFragmentFactory(FragmentModule module) {
    this.module = module;
  }

  @Override
  public Fragment get() {
    return provideFragment(module);
  }

  public static FragmentModule_ProvideFragmentFactory create(FragmentModule module) {
    return new FragmentModule_ProvideFragmentFactory(module);
  }

  /**
   * The static form lets callers use the module without a factory instance.
   * checkNotNullFromProvides throws NullPointerException when the module returns null.
   */
  public static Fragment provideFragment(FragmentModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideFragment());
  }
}
