package com.ab.drinkwaterapp.ui.main

/**
 * Ad SDK identifiers; these literal values must be replaced before ads can load.
 */
const val bannerPlacementID = "YOUR_BANNER_PLACEMENT_ID"
const val bannerAlertPlacementID = "YOUR_BANNER_ALERT_PLACEMENT_ID"
const val interstitialPlacementID = "YOUR_INTERSTITIAL_PLACEMENT_ID"
const val splashPlacementID = "YOUR_SPLASH_PLACEMENT_ID"
const val appId = "YOUR_APP_ID"
const val appKey = "YOUR_APP_KEY"
