/*
 * Builds a DBManager by pulling a Realm from its provider and passing it to
 * ManagersModule.provideDbManager. The result is checked so a null manager never escapes.
 */
package com.ab.drinkwaterapp.dagger;

import com.ab.drinkwaterapp.data.managers.DBManager;

import dagger.internal.Preconditions;

import io.realm.Realm;

import javax.inject.Provider;

public final class ManagersModule_ProvideDbManagerFactory implements Provider<DBManager> {
  private final ManagersModule module;

  private final Provider<Realm> realmProvider;

  public ManagersModule_ProvideDbManagerFactory(ManagersModule module,
      Provider<Realm> realmProvider) {
    this.module = module;
    this.realmProvider = realmProvider;
  }

  /**
   * Each call fetches a Realm and builds a new manager. Sharing comes only from the DoubleCheck
   * wrapper that DaggerAppComponent puts around this factory.
   */
  @Override
  public DBManager get() {
    return provideDbManager(module, realmProvider.get());
  }

  public static ManagersModule_ProvideDbManagerFactory create(ManagersModule module,
      Provider<Realm> realmProvider) {
    return new ManagersModule_ProvideDbManagerFactory(module, realmProvider);
  }

  public static DBManager provideDbManager(ManagersModule instance, Realm realm) {
    return Preconditions.checkNotNullFromProvides(instance.provideDbManager(realm));
  }
}
