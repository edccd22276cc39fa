/*
 * Queues an empty background job whose only effect is to start the app process; onHandleWork just
 * logs.
 */
package com.bellavio.aeon.customer.receivers.busnotification;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.core.app.JobIntentService;

public class ScheduledService extends JobIntentService {

    /**
     * JobIntentService needs the same job id on every enqueue for this class.
     */
    private static final int UNIQUE_JOB_ID = 1337;

    static void enqueueWork(Context context) {
        Log.e("TAG", "enqueueWork");

        enqueueWork(context, ScheduledService.class, UNIQUE_JOB_ID, new Intent(context, ScheduledService.class));
    }

    @Override
    public void onHandleWork(Intent intent) {
        Log.e("TAG", "onHandleWork");

        Log.d(getClass().getSimpleName(), "Do nothing. Just call to wakeup application!");
    }
}
