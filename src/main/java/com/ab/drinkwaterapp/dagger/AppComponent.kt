/*
 * Declares the singleton-scoped Dagger graph with one members-injection method for each app,
 * activity, fragment and receiver type that has injected fields. Each inject overload fills the
 * @Inject-annotated fields of the object passed in. The target class must call the matching
 * overload itself before it reads those fields. Dagger picks the overload by the exact parameter
 * type, so a new screen that uses injection needs its own overload here.
 */
package com.ab.drinkwaterapp.dagger

import com.ab.drinkwaterapp.App
import com.ab.drinkwaterapp.MainActivity
import com.ab.drinkwaterapp.ui.activity.LanguageActivity
import com.ab.drinkwaterapp.ui.activity.SetupActivity
import com.ab.drinkwaterapp.ui.activity.SplashActivity
import com.ab.drinkwaterapp.ui.activity.SwitchCupActivity
import com.ab.drinkwaterapp.ui.activity.WelcomeActivityNew
import com.ab.drinkwaterapp.ui.alert.AlertDialogReceiver
import com.ab.drinkwaterapp.ui.gidration_plan.GenerationPlan1
import com.ab.drinkwaterapp.ui.gidration_plan.GenerationPlan2
import com.ab.drinkwaterapp.ui.main.CustomizeFragment
import com.ab.drinkwaterapp.ui.main.HistoryFragment
import com.ab.drinkwaterapp.ui.main.HomeFragment
import com.ab.drinkwaterapp.ui.main.SettingsFragment
import com.ab.drinkwaterapp.ui.main.SwitchCupFragment
import com.ab.drinkwaterapp.ui.main.reports.ReportsMonthFragment
import com.ab.drinkwaterapp.ui.main.reports.ReportsTodayFragment
import com.ab.drinkwaterapp.ui.main.reports.ReportsWeekFragment
import dagger.Component
import javax.inject.Singleton

@Singleton
@Component
interface AppComponent {
    fun inject(target: App)
    fun inject(target: MainActivity)
    fun inject(target : LanguageActivity)
    fun inject(target : SetupActivity)
    fun inject(target : SplashActivity)
    fun inject(target : SwitchCupActivity)
    fun inject(target : WelcomeActivityNew)
    fun inject(target : AlertDialogReceiver)
    fun inject(target : GenerationPlan1)
    fun inject(target : GenerationPlan2)
    fun inject(target : CustomizeFragment)
    fun inject(target : HistoryFragment)
    fun inject(target : HomeFragment)
    fun inject(target : SettingsFragment)
    fun inject(target : SwitchCupFragment)
    fun inject(target : ReportsMonthFragment)
    fun inject(target : ReportsTodayFragment)
    fun inject(target : ReportsWeekFragment)


}
