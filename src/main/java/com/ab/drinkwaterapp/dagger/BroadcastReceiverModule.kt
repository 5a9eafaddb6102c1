/*
 * Binds AlertDialogReceiver to itself under singleton scope, so the graph hands out one shared
 * instance.
 */
package com.ab.drinkwaterapp.dagger

import com.ab.drinkwaterapp.ui.alert.AlertDialogReceiver
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class BroadcastReceiverModule {

    @Provides
    @Singleton
    fun providesReceiver(alarmReceiver: AlertDialogReceiver): AlertDialogReceiver {
        return alarmReceiver
    }

}
