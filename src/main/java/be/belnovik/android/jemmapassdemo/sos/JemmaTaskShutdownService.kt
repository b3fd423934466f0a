package be.belnovik.android.jemmapassdemo.sos

import android.app.Service
import android.content.Intent
import android.os.IBinder
import android.util.Log
import be.belnovik.android.jemmapassdemo.radar.RadarController
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent

/**
 * File-private log tag, so other files can reuse the name "TAG".
 */
private const val TAG = "JEMMA-SHUTDOWN"

/**
 * Watches the app's task: when the person swipes the app away, the SOS broadcast (or the rescuer
 * radar) stops instead of advertising on with nobody to look at it. [RadarController] starts it with a
 * broadcast and stops it with the broadcast; it does nothing else. Hilt does not build services here, so it reaches the radar through
 * [ShutdownEntryPoint].
 */
class JemmaTaskShutdownService : Service() {

    /** The singleton the service needs. */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface ShutdownEntryPoint {
        fun radarController(): RadarController
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int = START_NOT_STICKY

    override fun onTaskRemoved(rootIntent: Intent?) {
        Log.i(TAG, "[t=${System.currentTimeMillis()}] 🧹 task removed → radar stop")
        EntryPointAccessors.fromApplication(applicationContext, ShutdownEntryPoint::class.java)
            .radarController().stop()
        stopSelf()
    }
}
