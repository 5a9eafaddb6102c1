/*
 * Holds the app's shared constants in a companion object, so each value is read as Const.NAME and
 * no instance of Const is needed. Most entries are string keys, flags and integer codes that other
 * code compares against. The string values, not the constant names, are what match, so renaming a
 * constant keeps the key while editing its string changes it. Two nested enums map drink and cup
 * kinds to integer codes.
 */
package com.ab.drinkwaterapp.utils

class Const() {

  companion object {

    /**
     * As a const val this is inlined wherever it is read, so changing it takes effect only after
     * that code is recompiled.
     */
    const val IS_HUAWEI: Boolean = false

    const val SPLASH_LOADER_TIME: String = "splash_loader_time"
    const val FAKE_LOADER_TIME: String = "fake_loader_time"
    const val SHOW_APP_OPEN_ADS: String = "show_app_open_ads"


    /**
     * The names all carry a REMOTE_ prefix, but only some values do (remote_default_alert_min
     * does, show_banner_ads does not), so match on the value as written.
     */
    const val REMOTE_SHOW_BANNER_ADS: String = "show_banner_ads"
    const val REMOTE_SHOW_BANNER_ADS_ALERT_DIALOG: String = "show_banner_ads_alert_dialog"
    const val REMOTE_SHOW_INTERSTITIAL_ON_START: String = "show_interstitial_on_start"
    const val REMOTE_SHOW_OPENED_ALERT: String = "show_opened_alert"
    const val REMOTE_SHOW_RATE_US: String = "show_rate_us"
    const val REMOTE_SHOW_SNOOZE_BIG_ALERT: String = "show_snooze_big_alert"
    const val REMOTE_DEFAULT_ALERT_MIN: String = "remote_default_alert_min"
    const val REMOTE_RESUME_ADS_MIN: String = "remote_resume_ads_min"
    const val REMOTE_REMOVE_ADS: String = "remote_remove_ads"
    const val REMOTE_RATE_STAR_GOOGLE: String = "rate_star_google"
    const val REMOTE_INSTALL_INTERSTITIAL_SHOW: String = "install_interstitial_show"
    const val REMOTE_FIRST_DRINK_INTERSTITIAL_SHOW: String = "first_drink_interstitial_show"
    const val REMOTE_SUBSCRIBE_INTERSTITIAL_SHOW: String = "subscribe_interstitial_show"
    const val REMOTE_SHOW_SUBSCRIBE_WINDOW: String = "show_subscribe_window"
    const val REMOTE_SHOW_INSTA: String = "remote_show_insta"
    const val REMOTE_SHOW_SALE_WINDOW: String = "show_sale_window"
    const val REMOTE_SHOW_SHARE: String = "show_share"
    const val REMOTE_SHOW_SUBS_TIMER: String = "show_subs_timer"
    const val REMOTE_SHOW_CLOSE_BUTTON_SUBS: String = "show_close_button_subs"


    const val MED_ALERT_BIG = "MED_ALERT_BIG"
    /**
     * MED_ALERT_SMALL, MED_WELL_DONE and SMALL_BANNER share the value DefaultBanner, so a
     * comparison against one also matches the others; the two interstitial keys below likewise
     * share DefaultInterstitial.
     */
    const val MED_ALERT_SMALL = "DefaultBanner"
    const val MED_WELL_DONE = "DefaultBanner"
    const val SMALL_BANNER = "DefaultBanner"

    const val INT_HOME_LIMIT_1: String = "DefaultInterstitial"
    const val INT_AFTER_DRINK: String = "DefaultInterstitial"

    /**
     * The name and the string differ; show_ads_in_alerts_delay is what any lookup by this key
     * uses.
     */
    const val HOUR_START_ALERT_ADS: String= "show_ads_in_alerts_delay"
    const val POPUP_ALERT_SHOW_TOP: String = "popup_alert_show_top"
    const val POPUP_ALERT_SHOW_BIG: String = "popup_alert_show_big"

    const val ALERT_BIG_WINDOW_SHOW : String = "alert_big_window_show"
    const val ALERT_BIG_BANNER_ADS_REQUEST: String = "alert_big_banner_ads_request"
    const val ALERT_BIG_BANNER_ADS_SHOW: String = "alert_big_banner_ads_show"
    const val ALERT_DRINK_BUTTON_LATER: String = "alert_drink_button_later"
    const val ALERT_DRINK_BUTTON_YES: String = "alert_drink_button_yes"
    const val ALERT_SMALL_SNOOZE_WINDOW_SHOW: String = "alert_small_snooze_window_show"
    const val ALERT_SMALL_SNOOZE_ADS_REQUEST: String = "alert_small_snooze_ads_request"
    const val ALERT_SMALL_SNOOZE_ADS_SHOW: String = "alert_small_snooze_ads_show"

    const val ADS_WELL_DONE_AFTER: String = "ads_well_done_after"
    const val HOME_ADS_SHOW: String = "home_ads_show"
    const val HOME_ADS_REQUEST: String = "home_ads_request"
    /**
     * The string keeps the spelling smooze, and any change to that spelling changes the key
     * itself.
     */
    const val BIG_ALERT_CLOSE_SMOOZE: String = "big_alert_close_smooze"
    const val SMALL_ALERT_LIKE_A_BIG: String = "small_alert_like_a_big"
    const val SMALL_ALERT_LIKE_A_BIG_DRINK_BUTTON_YES: String = "small_alert_like_a_big_drink_button_yes"
    const val SMALL_ALERT_LIKE_A_BIG_ADS_SHOW: String = "small_alert_like_a_big_ads_show"
    const val SMALL_ALERT_LIKE_A_BIG_DRINK_BUTTON_LATER: String = "small_alert_like_a_big_drink_button_later"
    const val PROMO_RATE_US: String = "promo_rate_us"
    const val PROMO_SHARE: String = "promo_share"

    const val FIRST_DRINK_ACTION: String = "first_drink_action"
    const val HOME_DRINK_ACTION: String = "home_drink_action"
    const val SETTINGS_RATE_US: String = "settings_rate_us"
    const val SETTINGS_SHARE: String = "settings_share"
    const val PDF_LINK: String = "pdf_link"
    const val CHANGE_CUP: String = "change_cup"
    const val AUTO_DRINK: String = "auto_drink"
    const val UNIT_CHANGE: String = "unit_change"
    const val LANGUAGE_CHANGE: String = "language_change"
    const val GENDER: String = "GENDER"
    const val SETTINGS_TAB: String = "settings_tab"
    const val SETTINGS: String = "settings"
    const val REPORTS: String = "reports"
    const val ADD_DRINK: String = "add_drink"

    const val FULL_DAY: String = "full_day"
    const val IS_PRO: String = "is_pro"
    const val MEDIATION_PROVIDER_MAX: String = "max"

    /**
     * MALE is 1 and FEMALE is 0, so an int left at its default of zero reads as FEMALE.
     */
    const val MALE: Int =1
    const val FEMALE: Int =0

    const val DRINK: Int =1
    /**
     * Unit codes of User.volumeUnitType and weightUnitType, as UnitLocale returns them.
     */
    const val METRIC: Int =1
    const val IMPERIAL: Int =2

    // subscriptions
    const val SUBSCRIBE_ID: String = "subscribe_id"
    const val SUBSCRIBE_ID_SALE: String = "subscribe_id_sale"
    const val ONE_TIME_OFFER: String = "one_time_offer"
    /**
     * Periods in ISO 8601 duration form: one year, one month and one week.
     */
    const val PERIOD_YEAR: String = "P1Y"
    const val PERIOD_MONTH: String = "P1M"
    const val PERIOD_WEEK: String = "P1W"
    /**
     * Opaque product identifier strings; each regular plan has a _SALE counterpart below with its
     * own distinct identifier.
     */
    const val SUB_WEEKLY: String = "wdnk_sub_3dtrial_2_69_weekly"
    const val SUB_MONTHLY: String = "wdnk_sub_3dtrial_8_99_monthly"
    const val SUB_YEARLY: String = "wdnk_sub_3dtrial_85_9_yearly"
    const val SUB_WEEKLY_SALE: String = "wdnk_sub_3dtrial_0_9_weekly_sale"
    const val SUB_MONTHLY_SALE: String = "wdnk_sub_3dtrial_1_79_monthly_sale"
    const val SUB_YEARLY_SALE: String = "wdnk_sub_3dtrial_16_9_yearly_sale"

    const val EVENT_NAME_COMPLETED_TUTORIAL: String = "event_name_completed_tutorial"

    /**
     * The code to store is typeDrink, not the ordinal: TEA has ordinal 1 but typeDrink 2, so
     * converting back means searching values() for a matching typeDrink.
     */
    enum class TYPEDRINK(val typeDrink: Int){
      WATER(1),
      TEA(2),
      COFFEE(3)
    }

    /**
     * CAP50 to CAP300 carry the number in their name, and CAPCUSTOM carries 777, which none of
     * those uses, so a lookup by type can tell it apart.
     */
    enum class TYPECUP(val type: Int){
      CAP50(50),
      CAP100(100),
      CAP200(200),
      CAP300(300),
      CAPCUSTOM(777)
    }
  }

}
