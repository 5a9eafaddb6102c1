/*
 * Dagger provider for Realm: get first resolves a Context from contextProvider, then passes it to
 * AppModule.provideRealm, and checkNotNullFromProvides throws NullPointerException on a null
 * result. Nothing is cached here, so every get reaches the module again, and the static
 * provideRealm serves callers that already hold a Context.
 */
package com.ab.drinkwaterapp.dagger;

import android.content.Context;
import io.realm.Realm;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideRealmFactory implements Provider<Realm> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideRealmFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Realm get() {
    return provideRealm(module, contextProvider.get());
  }

  public static AppModule_ProvideRealmFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvideRealmFactory(module, contextProvider);
  }

  public static Realm provideRealm(AppModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideRealm(context));
  }
}
