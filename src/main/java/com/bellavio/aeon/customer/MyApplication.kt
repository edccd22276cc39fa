package com.bellavio.aeon.customer

import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import com.bellavio.aeon.customer.apoint.presentation.di.DataModule
import com.bellavio.aeon.customer.data.usecases.UseCaseBeacon
import com.bellavio.aeon.customer.di.DataProvider
import com.bellavio.aeon.customer.firebase.analytics.AnalyticsHelper
import com.bellavio.aeon.customer.lib.beacon.alt.AltBeaconManager
import com.bellavio.aeon.customer.lib.beacon.alt.AltBeaconManagerForeground
import com.bellavio.aeon.customer.notification.NotificationMan
import com.bellavio.aeon.customer.receivers.busnotification.PollReceiver
import com.bellavio.aeon.customer.utils.functions.LifecycleUtils
import io.github.inflationx.viewpump.ViewPump
import org.altbeacon.beacon.Beacon
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin

/**
 * The application: sets up the data layer, Koin, ViewPump and the notification channel at launch, and owns the
 * beacon detector and the time-tick receiver of the bus reminder.
 */
class MyApplication : Application(), AltBeaconManager.Listener {

    private var beaconManager: AltBeaconManager? = null
    private var timeTickReceiver: PollReceiver? = null

    override fun onCreate() {
        super.onCreate()
        self = this
        DataProvider.setContext(this)
        AnalyticsHelper.init(this)
        LifecycleUtils.init(this)
        // A new application in the same process (as a test host makes) starts Koin afresh.
        stopKoin()
        startKoin {
            androidContext(this@MyApplication)
            modules(DataModule.modules)
        }
        ViewPump.init(ViewPump.builder().build())
        NotificationMan.createNotificationChannel(this, NotificationMan.NOTIFICATION_CHANNEL_NAME,
                NotificationMan.NOTIFICATION_CHANNEL_ID)
    }

    fun startBeaconDetector() {
        if (beaconManager == null) beaconManager = AltBeaconManagerForeground()
        beaconManager?.start(this)
    }

    fun stopBeaconDetector() {
        beaconManager?.stop()
    }

    /**
     * Registers the bus reminder's receiver for the minute tick, once.
     */
    fun registerTimeTickReceive() {
        if (timeTickReceiver != null) return
        timeTickReceiver = PollReceiver()
        registerReceiver(timeTickReceiver, IntentFilter(Intent.ACTION_TIME_TICK))
    }

    /**
     * Stops the minute tick and the reminder's alarms.
     */
    fun unRegisterTimeTickReceive() {
        timeTickReceiver?.let { unregisterReceiver(it) }
        timeTickReceiver = null
        PollReceiver.cancelAlarms(this)
    }

    override fun onDistanceChanged(beacon: Beacon, distance: Double) {}

    /**
     * A beacon within range is reported to the back end, which answers with a push for that place.
     */
    override fun onBeaconEnterRange(beacon: Beacon) {
        (DataProvider.provideDataManager() as UseCaseBeacon).sendBeacon(
                beacon.id1?.toString(), beacon.id2?.toString(), beacon.id3?.toString())
    }

    override fun onBeaconExitRange(beacon: Beacon) {}

    companion object {
        private lateinit var self: MyApplication

        /**
         * Key sent with the distance-matrix requests.
         */
        @JvmField
        var key: String = ""

        @JvmStatic
        fun self(): MyApplication = self
    }
}
