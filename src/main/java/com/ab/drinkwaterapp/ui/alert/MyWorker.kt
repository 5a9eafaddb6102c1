/*
 * Background job that MyFirebaseMessagingService enqueues for data messages. It only logs and
 * returns success, so WorkManager never retries it.
 */
package com.ab.drinkwaterapp.ui.alert

import android.content.Context
import android.util.Log
import androidx.work.Worker
import androidx.work.WorkerParameters

class MyWorker(appContext: Context, workerParams: WorkerParameters) :
    Worker(appContext, workerParams) {

    override fun doWork(): Result {
        // Indicate whether the task finished successfully with the Result
        Log.d(TAG, "Performing long running task in scheduled job")
        return Result.success()
    }

    companion object {

        private const val TAG = "MyWorker"
    }
}
