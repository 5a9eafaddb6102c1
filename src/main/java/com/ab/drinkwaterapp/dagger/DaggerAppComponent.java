/*
 * Builds the app's object graph from an AppModule and a ManagersModule, then fills manager fields
 * on activities, fragments and a broadcast receiver through the inject overloads. Builder collects
 * the modules, build() creates the component, and initialize() links every provider before any
 * inject call can run. Context, ProfileManager and DBManager are cached once per component. The
 * managers are only built on the first get() that reaches them, so whichever screen is injected
 * first pays for their construction on its own thread.
 */
package com.ab.drinkwaterapp.dagger;

import android.content.Context;
import android.content.SharedPreferences;

import com.ab.drinkwaterapp.App;
import com.ab.drinkwaterapp.MainActivity;
import com.ab.drinkwaterapp.MainActivity_MembersInjector;
import com.ab.drinkwaterapp.data.managers.DBManager;
import com.ab.drinkwaterapp.data.managers.ProfileManager;
import com.ab.drinkwaterapp.ui.activity.LanguageActivity;
import com.ab.drinkwaterapp.ui.activity.SetupActivity;
import com.ab.drinkwaterapp.ui.activity.SetupActivity_MembersInjector;
import com.ab.drinkwaterapp.ui.activity.SplashActivity;
import com.ab.drinkwaterapp.ui.activity.SplashActivity_MembersInjector;
import com.ab.drinkwaterapp.ui.activity.SwitchCupActivity;
import com.ab.drinkwaterapp.ui.activity.WelcomeActivityNew;
import com.ab.drinkwaterapp.ui.activity.WelcomeActivityNew_MembersInjector;
import com.ab.drinkwaterapp.ui.alert.AlertDialogReceiver;
import com.ab.drinkwaterapp.ui.alert.AlertDialogReceiver_MembersInjector;
import com.ab.drinkwaterapp.ui.gidration_plan.GenerationPlan1;
import com.ab.drinkwaterapp.ui.gidration_plan.GenerationPlan1_MembersInjector;
import com.ab.drinkwaterapp.ui.gidration_plan.GenerationPlan2;
import com.ab.drinkwaterapp.ui.gidration_plan.GenerationPlan2_MembersInjector;
import com.ab.drinkwaterapp.ui.main.CustomizeFragment;
import com.ab.drinkwaterapp.ui.main.CustomizeFragment_MembersInjector;
import com.ab.drinkwaterapp.ui.main.HistoryFragment;
import com.ab.drinkwaterapp.ui.main.HistoryFragment_MembersInjector;
import com.ab.drinkwaterapp.ui.main.HomeFragment;
import com.ab.drinkwaterapp.ui.main.HomeFragment_MembersInjector;
import com.ab.drinkwaterapp.ui.main.SettingsFragment;
import com.ab.drinkwaterapp.ui.main.SettingsFragment_MembersInjector;
import com.ab.drinkwaterapp.ui.main.SwitchCupFragment;
import com.ab.drinkwaterapp.ui.main.SwitchCupFragment_MembersInjector;
import com.ab.drinkwaterapp.ui.main.reports.ReportsMonthFragment;
import com.ab.drinkwaterapp.ui.main.reports.ReportsMonthFragment_MembersInjector;
import com.ab.drinkwaterapp.ui.main.reports.ReportsTodayFragment;
import com.ab.drinkwaterapp.ui.main.reports.ReportsTodayFragment_MembersInjector;
import com.ab.drinkwaterapp.ui.main.reports.ReportsWeekFragment;
import com.ab.drinkwaterapp.ui.main.reports.ReportsWeekFragment_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.realm.Realm;

import javax.inject.Provider;

public final class DaggerAppComponent implements AppComponent {
  /**
   * DoubleCheck caches this, so every object built by this component receives the same Context.
   */
  private Provider<Context> provideContextProvider;

  /**
   * Not cached, so each get() asks AppModule again. In practice it is read only when
   * ProfileManager is first built, because that manager's provider is cached.
   */
  private Provider<SharedPreferences> provideSharedPreferencesProvider;

  /**
   * Also uncached, but its only consumer is the cached DBManager provider, so a Realm is requested
   * once per component, at the moment DBManager is first needed.
   */
  private Provider<Realm> provideRealmProvider;

  /**
   * One DBManager per component, created by the first injection that needs it. Only the home,
   * history and three report fragments take it.
   */
  private Provider<DBManager> provideDbManagerProvider;

  /**
   * One ProfileManager per component. Every non-empty injector here takes it, so the first one to
   * run creates it and all later screens share that instance.
   */
  private Provider<ProfileManager> provideProfileManagerProvider;

  private final DaggerAppComponent appComponent = this;

  /**
   * Private so that instances come only from Builder.build(), which has already checked that
   * AppModule is present.
   */
  private DaggerAppComponent(AppModule appModuleParam, ManagersModule managersModuleParam) {
    initialize(appModuleParam, managersModuleParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each provider is passed by reference into the next. Context must exist before
   * the SharedPreferences and ProfileManager providers, and Realm before DBManager. Swapping steps
   * would hand a dependent a null provider, and it would fail with NullPointerException on its
   * first get().
   */
  private void initialize(AppModule appModuleParam, final ManagersModule managersModuleParam) {
    // DoubleCheck runs the wrapped factory at most once and locks, so concurrent first calls still
    // produce a single Context.
    this.provideContextProvider =
        DoubleCheck.provider(AppModule_ProvideContextFactory.create(appModuleParam));
    this.provideSharedPreferencesProvider =
        AppModule_ProvideSharedPreferencesFactory.create(appModuleParam, provideContextProvider);
    this.provideProfileManagerProvider =
        DoubleCheck.provider(
            ManagersModule_ProvideProfileManagerFactory.create(
                managersModuleParam,
                provideContextProvider,
                provideSharedPreferencesProvider));
    this.provideRealmProvider =
        AppModule_ProvideRealmFactory.create(appModuleParam, provideContextProvider);
    this.provideDbManagerProvider =
        DoubleCheck.provider(ManagersModule_ProvideDbManagerFactory.create(managersModuleParam, provideRealmProvider));
  }

  /**
   * Both values come from cached providers, so the same DBManager and ProfileManager reach every
   * screen. The first call may construct DBManager, obtaining a Realm through AppModule on the
   * calling thread.
   */
  private HomeFragment injectHomeFragment(HomeFragment instance) {
    HomeFragment_MembersInjector.injectMDBManager(instance, provideDbManagerProvider.get());
    HomeFragment_MembersInjector.injectMProfileManager(instance, provideProfileManagerProvider.get());
    return instance;
  }

  /**
   * Same two managers as the home screen. The order of the two setter calls only decides which
   * manager is constructed first when neither exists yet.
   */
  private HistoryFragment injectHistoryFragment(HistoryFragment instance) {
    HistoryFragment_MembersInjector.injectMProfileManager(instance, provideProfileManagerProvider.get());
    HistoryFragment_MembersInjector.injectMDBManager(instance, provideDbManagerProvider.get());
    return instance;
  }

  private ReportsWeekFragment injectReportsWeekFragment(ReportsWeekFragment instance) {
    ReportsWeekFragment_MembersInjector.injectMProfileManager(instance, provideProfileManagerProvider.get());
    ReportsWeekFragment_MembersInjector.injectMDBManager(instance, provideDbManagerProvider.get());
    return instance;
  }

  private ReportsTodayFragment injectReportsTodayFragment(ReportsTodayFragment instance) {
    ReportsTodayFragment_MembersInjector.injectMProfileManager(instance, provideProfileManagerProvider.get());
    ReportsTodayFragment_MembersInjector.injectMDBManager(instance, provideDbManagerProvider.get());
    return instance;
  }

  private ReportsMonthFragment injectReportsMonthFragment(ReportsMonthFragment instance) {
    ReportsMonthFragment_MembersInjector.injectMDBManager(instance, provideDbManagerProvider.get());
    ReportsMonthFragment_MembersInjector.injectMProfileManager(instance, provideProfileManagerProvider.get());
    return instance;
  }

  /**
   * From here on, the injectors set only ProfileManager; the instance is the one shared with the
   * fragments above.
   */
  private MainActivity injectMainActivity(MainActivity instance) {
    MainActivity_MembersInjector.injectMProfileManager(instance, provideProfileManagerProvider.get());
    return instance;
  }

  private SplashActivity injectSplashActivity(SplashActivity instance) {
    SplashActivity_MembersInjector.injectMProfileManager(instance, provideProfileManagerProvider.get());
    return instance;
  }

  private WelcomeActivityNew injectWelcomeActivityNew(WelcomeActivityNew instance) {
    WelcomeActivityNew_MembersInjector.injectMProfileManager(instance, provideProfileManagerProvider.get());
    return instance;
  }

  private SetupActivity injectSetupActivity(SetupActivity instance) {
    SetupActivity_MembersInjector.injectMProfileManager(instance, provideProfileManagerProvider.get());
    return instance;
  }

  private GenerationPlan1 injectGenerationPlan1(GenerationPlan1 instance) {
    GenerationPlan1_MembersInjector.injectMProfileManager(instance, provideProfileManagerProvider.get());
    return instance;
  }

  private GenerationPlan2 injectGenerationPlan2(GenerationPlan2 instance) {
    GenerationPlan2_MembersInjector.injectMProfileManager(instance, provideProfileManagerProvider.get());
    return instance;
  }

  private SwitchCupFragment injectSwitchCupFragment(SwitchCupFragment instance) {
    SwitchCupFragment_MembersInjector.injectMProfileManager(instance, provideProfileManagerProvider.get());
    return instance;
  }

  private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
    SettingsFragment_MembersInjector.injectMProfileManager(instance, provideProfileManagerProvider.get());
    return instance;
  }

  private CustomizeFragment injectCustomizeFragment(CustomizeFragment instance) {
    CustomizeFragment_MembersInjector.injectMProfileManager(instance, provideProfileManagerProvider.get());
    return instance;
  }

  /**
   * The receiver is injected like a screen, so it reads the same ProfileManager state that the
   * activities and fragments change.
   */
  private AlertDialogReceiver injectAlertDialogReceiver(AlertDialogReceiver instance) {
    AlertDialogReceiver_MembersInjector.injectMProfileManager(instance, provideProfileManagerProvider.get());
    return instance;
  }

  /**
   * Each public overload forwards to its private injector. Until that runs, the object's manager
   * fields hold nothing from this component, so callers must inject before they read them.
   */
  @Override
  public void inject(MainActivity activity) {
    injectMainActivity(activity);
  }

  @Override
  public void inject(App app) {

  }

  @Override
  public void inject(SplashActivity splashActivity) {
    injectSplashActivity(splashActivity);
  }

  @Override
  public void inject(WelcomeActivityNew welcomeActivityNew) {
    injectWelcomeActivityNew(welcomeActivityNew);
  }

  @Override
  public void inject(SetupActivity setupActivity) {
    injectSetupActivity(setupActivity);
  }

  @Override
  public void inject(HomeFragment homeFragment) {
    injectHomeFragment(homeFragment);
  }

  @Override
  public void inject(HistoryFragment historyFragment) {
    injectHistoryFragment(historyFragment);
  }

  @Override
  public void inject(SettingsFragment settingsFragment) {
    injectSettingsFragment(settingsFragment);
  }

  @Override
  public void inject(GenerationPlan1 generationPlan1) {
    injectGenerationPlan1(generationPlan1);
  }

  @Override
  public void inject(GenerationPlan2 generationPlan2) {
    injectGenerationPlan2(generationPlan2);
  }

  @Override
  public void inject(LanguageActivity languageActivity) {

  }

  @Override
  public void inject(SwitchCupActivity switchCupActivity) {

  }

  @Override
  public void inject(SwitchCupFragment switchCupFragment) {
    injectSwitchCupFragment(switchCupFragment);
  }

  @Override
  public void inject(CustomizeFragment customizeFragment) {
    injectCustomizeFragment(customizeFragment);
  }

  @Override
  public void inject(ReportsWeekFragment reportsWeekFragment) {
    injectReportsWeekFragment(reportsWeekFragment);
  }

  @Override
  public void inject(ReportsTodayFragment reportsTodayFragment) {
    injectReportsTodayFragment(reportsTodayFragment);
  }

  @Override
  public void inject(ReportsMonthFragment reportsMonthFragment) {
    injectReportsMonthFragment(reportsMonthFragment);
  }

  @Override
  public void inject(AlertDialogReceiver alertDialogReceiver) {
    injectAlertDialogReceiver(alertDialogReceiver);
  }

  /**
   * Setters reject null at once and return the builder for chaining. Setting a module twice keeps
   * only the last value.
   */
  public static final class Builder {
    private ManagersModule managersModule;

    private AppModule appModule;

    private Builder() {
    }

    /**
     * Accepts the module only to reject null. It is not stored, because this component never uses
     * it.
     */
    @Deprecated
    public Builder broadcastReceiverModule(BroadcastReceiverModule broadcastReceiverModule) {
      Preconditions.checkNotNull(broadcastReceiverModule);
      return this;
    }

    public Builder managersModule(ManagersModule managersModule) {
      this.managersModule = Preconditions.checkNotNull(managersModule);
      return this;
    }

    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * Same as broadcastReceiverModule: the argument is checked for null and then dropped.
     */
    @Deprecated
    public Builder fragmentModule(FragmentModule fragmentModule) {
      Preconditions.checkNotNull(fragmentModule);
      return this;
    }

    /**
     * A missing AppModule makes checkBuilderRequirement throw. ManagersModule has a no-argument
     * constructor, so a default is made when none was given. Each call creates a separate
     * component with its own cached managers.
     */
    public AppComponent build() {
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      if (managersModule == null) {
        this.managersModule = new ManagersModule();
      }
      return new DaggerAppComponent(appModule, managersModule);
    }
  }
}
