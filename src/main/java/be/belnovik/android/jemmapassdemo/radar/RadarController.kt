package be.belnovik.android.jemmapassdemo.radar

import android.Manifest
import android.bluetooth.BluetoothManager
import android.bluetooth.le.AdvertiseCallback
import android.bluetooth.le.AdvertiseData
import android.bluetooth.le.AdvertiseSettings
import android.bluetooth.le.BluetoothLeAdvertiser
import android.bluetooth.le.BluetoothLeScanner
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanFilter
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Handler
import android.os.Looper
import android.os.ParcelUuid
import android.os.SystemClock
import android.util.Log
import androidx.core.content.ContextCompat
import be.belnovik.android.jemmapassdemo.qr.JemmaProfileJ
import be.belnovik.android.jemmapassdemo.sos.JemmaSosChunkCodec
import be.belnovik.android.jemmapassdemo.sos.JemmaTaskShutdownService
import be.belnovik.android.jemmapassdemo.sos.PeerInfo
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import java.util.Random
import javax.inject.Inject
import javax.inject.Singleton

private const val TAG = "JEMMA-RADAR"

/**
 * The BLE side of SOS and rescue, one per process.
 *
 * - SOS mode: advertises the active profile's chunks ([JemmaSosChunkCodec]) in turn, one every
 *   [ROTATE_MS], and listens for rescuers' beacons and for the triage code a rescuer sends back
 *   ([myTriage]).
 * - Rescuer mode: advertises its own beacon plus the triage codes it set, and gathers the victims
 *   around as [PeerInfo] ([peers]): chunk counts, completion, RSSI, position, and staleness when a
 *   peer has not been heard for [STALE_AFTER_MS].
 *
 * Both modes scan, so a victim also sees the other victims and the rescuers around.
 */
@Singleton
class RadarController @Inject constructor(
    @ApplicationContext private val context: Context,
) {
    /** What the radar is doing. */
    enum class Mode { IDLE, SOS, RESCUER }

    /** A rescuer heard around (SOS side). */
    data class RescuerInfo(val sessionIdHex: String, val name: String, val lang: String, val lastSeenMs: Long)

    /** Chunks and sightings of one broadcasting session. */
    private class Session(val firstSeenMs: Long) {
        val chunks = mutableMapOf<Int, JemmaSosChunkCodec.Chunk>()
        var lastSeenMs = firstSeenMs
        var rssi = 0
    }

    /** This device's session id (8 hex digits), the address rescuers send triage codes to. */
    val sessionIdHex: String = "%08x".format(Random().nextInt())

    private val _mode = MutableStateFlow(Mode.IDLE)
    val mode: StateFlow<Mode> = _mode.asStateFlow()

    private val _peers = MutableStateFlow<List<PeerInfo>>(emptyList())
    /** Victims around, most critical first. */
    val peers: StateFlow<List<PeerInfo>> = _peers.asStateFlow()

    private val _rescuers = MutableStateFlow<List<RescuerInfo>>(emptyList())
    val rescuers: StateFlow<List<RescuerInfo>> = _rescuers.asStateFlow()

    private val _triage = MutableStateFlow<Map<String, String>>(emptyMap())
    /** SALT code per victim session, as set here or heard from other rescuers ("" = cleared). */
    val triage: StateFlow<Map<String, String>> = _triage.asStateFlow()

    private val _myTriage = MutableStateFlow<String?>(null)
    /** The SALT code a rescuer sent to this device (SOS mode), or null. */
    val myTriage: StateFlow<String?> = _myTriage.asStateFlow()

    /** Payloads advertised in turn, one every [ROTATE_MS]. */
    @Volatile
    var advertisedPayloads: List<ByteArray> = emptyList()
        private set

    private val sessions = mutableMapOf<String, Session>()
    private val handler = Handler(Looper.getMainLooper())
    private var rotateIndex = 0
    private var advertiser: BluetoothLeAdvertiser? = null
    private var scanner: BluetoothLeScanner? = null
    private val serviceUuid = ParcelUuid.fromString(JemmaSosChunkCodec.SERVICE_UUID_16)
    private var rescuerName = ""
    private var rescuerLang = ""

    private val advertiseCallback = object : AdvertiseCallback() {
        override fun onStartFailure(errorCode: Int) {
            Log.w(TAG, "[t=${System.currentTimeMillis()}] ⚠️ advertise failed: $errorCode")
        }
    }

    private val scanCallback = object : ScanCallback() {
        override fun onScanResult(callbackType: Int, result: ScanResult) = onResult(result)
        override fun onBatchScanResults(results: MutableList<ScanResult>) = results.forEach(::onResult)
        override fun onScanFailed(errorCode: Int) {
            Log.w(TAG, "[t=${System.currentTimeMillis()}] ⚠️ scan failed: $errorCode")
        }
    }

    private val rotate = object : Runnable {
        override fun run() {
            val list = advertisedPayloads
            if (list.isNotEmpty()) {
                rotateIndex = (rotateIndex + 1) % list.size
                advertise(list[rotateIndex])
            }
            handler.postDelayed(this, ROTATE_MS)
        }
    }

    private val tick = object : Runnable {
        override fun run() {
            publishPeers()
            handler.postDelayed(this, TICK_MS)
        }
    }

    /** Starts broadcasting [profile] (SOS mode). False when BLE is off or not allowed. */
    fun startSos(profile: JemmaProfileJ): Boolean {
        val loc = lastLocation()
        val chunks = JemmaSosChunkCodec.encode(profile, sessionIdHex, loc?.latitude, loc?.longitude)
        Log.i(TAG, "[t=${System.currentTimeMillis()}] 🆘 SOS start · ${chunks.size} chunks · sid=$sessionIdHex")
        _myTriage.value = null
        return start(Mode.SOS, chunks)
    }

    /** Starts the rescuer radar, advertising a beacon with [name] and [lang]. */
    fun startRescuer(name: String, lang: String): Boolean {
        rescuerName = name
        rescuerLang = lang
        Log.i(TAG, "[t=${System.currentTimeMillis()}] 🚑 rescuer start · sid=$sessionIdHex")
        return start(Mode.RESCUER, rescuerPayloads())
    }

    /** Stops advertising and scanning; peers heard so far stay listed. */
    fun stop() {
        if (_mode.value == Mode.IDLE) return
        Log.i(TAG, "[t=${System.currentTimeMillis()}] ⏹️ radar stop (was ${_mode.value})")
        handler.removeCallbacks(rotate)
        handler.removeCallbacks(tick)
        try {
            advertiser?.stopAdvertising(advertiseCallback)
            scanner?.stopScan(scanCallback)
        } catch (e: SecurityException) {
            Log.w(TAG, "[t=${System.currentTimeMillis()}] ⚠️ stop: ${e.message}")
        }
        context.stopService(Intent(context, JemmaTaskShutdownService::class.java))
        advertisedPayloads = emptyList()
        _mode.value = Mode.IDLE
    }

    /** Sets (or, with null/blank, clears) the SALT code of victim [peerSid] and sends it back. */
    fun sendTriage(peerSid: String, code: String?) {
        val wire = code?.trim()?.uppercase().orEmpty()
        Log.i(TAG, "[t=${System.currentTimeMillis()}] 🏷️ triage $peerSid → ${wire.ifEmpty { "∅" }}")
        _triage.value = _triage.value + (peerSid to wire)
        if (_mode.value == Mode.RESCUER) advertisedPayloads = rescuerPayloads()
        publishPeers()
    }

    /** The victim [sid] as last assembled, or null. */
    fun peer(sid: String): PeerInfo? = _peers.value.firstOrNull { it.sessionIdHex == sid }

    /**
     * Adds a victim known from its QR code (no BLE): its profile goes through the same chunks, so
     * the peer looks like one heard over the air. Returns the peer.
     */
    fun addPeerFromProfile(profile: JemmaProfileJ): PeerInfo {
        val sid = "%08x".format(Random().nextInt())
        val now = System.currentTimeMillis()
        JemmaSosChunkCodec.encode(profile, sid, null, null)
            .forEach { payload -> ingest(payload, rssi = 0, seenMs = now) }
        publishPeers()
        return peer(sid)!!
    }

    private fun start(mode: Mode, payloads: List<ByteArray>): Boolean {
        stop()
        val adapter = context.getSystemService(BluetoothManager::class.java)?.adapter
        if (adapter == null || !adapter.isEnabled) {
            Log.w(TAG, "[t=${System.currentTimeMillis()}] ⚠️ Bluetooth off or absent")
            return false
        }
        return try {
            advertiser = adapter.bluetoothLeAdvertiser
            scanner = adapter.bluetoothLeScanner
            advertisedPayloads = payloads
            rotateIndex = 0
            payloads.firstOrNull()?.let(::advertise)
            scanner?.startScan(
                listOf(ScanFilter.Builder().setServiceData(serviceUuid, ByteArray(0)).build()),
                ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).build(),
                scanCallback,
            )
            _mode.value = mode
            // Stops all this if the person swipes the app away.
            context.startService(Intent(context, JemmaTaskShutdownService::class.java))
            handler.postDelayed(rotate, ROTATE_MS)
            handler.postDelayed(tick, TICK_MS)
            true
        } catch (e: SecurityException) {
            Log.w(TAG, "[t=${System.currentTimeMillis()}] ⚠️ BLE not allowed: ${e.message}")
            false
        }
    }

    private fun advertise(payload: ByteArray) {
        val adv = advertiser ?: return
        adv.stopAdvertising(advertiseCallback)
        val settings = AdvertiseSettings.Builder()
            .setAdvertiseMode(AdvertiseSettings.ADVERTISE_MODE_LOW_LATENCY)
            .setTxPowerLevel(AdvertiseSettings.ADVERTISE_TX_POWER_HIGH)
            .setConnectable(false)
            .build()
        val data = AdvertiseData.Builder()
            .setIncludeDeviceName(false)
            .addServiceData(serviceUuid, payload)
            .build()
        adv.startAdvertising(settings, data, advertiseCallback)
    }

    private fun rescuerPayloads(): List<ByteArray> =
        listOf(JemmaSosChunkCodec.encodeRescuer(sessionIdHex, rescuerLang, rescuerName)) +
            _triage.value.map { (sid, code) -> JemmaSosChunkCodec.encodeTriage(sessionIdHex, sid, code) }

    private fun onResult(result: ScanResult) {
        val payload = result.scanRecord?.getServiceData(serviceUuid) ?: return
        // A result may arrive late (batched): date it by its own timestamp.
        val ageMs = ((SystemClock.elapsedRealtimeNanos() - result.timestampNanos) / 1_000_000).coerceAtLeast(0)
        handler.post {
            ingest(payload, result.rssi, System.currentTimeMillis() - ageMs)
            publishPeers()
        }
    }

    private fun ingest(payload: ByteArray, rssi: Int, seenMs: Long) {
        JemmaSosChunkCodec.decodeChunk(payload)?.let { chunk ->
            val s = sessions.getOrPut(chunk.sessionIdHex) { Session(seenMs) }
            if (chunk.index !in s.chunks) {
                Log.d(TAG, "[t=${System.currentTimeMillis()}] 📦 ${chunk.sessionIdHex} chunk ${chunk.index + 1}/${chunk.total}")
            }
            s.chunks[chunk.index] = chunk
            s.lastSeenMs = maxOf(s.lastSeenMs, seenMs)
            s.rssi = rssi
            return
        }
        JemmaSosChunkCodec.decodeRescuer(payload)?.let { b ->
            val info = RescuerInfo(b.sessionIdHex, b.name, b.lang, seenMs)
            val known = _rescuers.value
            _rescuers.value = if (known.none { it.sessionIdHex == b.sessionIdHex }) known + info
            else known.map { if (it.sessionIdHex == b.sessionIdHex) info else it }
            return
        }
        JemmaSosChunkCodec.decodeTriage(payload)?.let { t ->
            if (t.targetSid == sessionIdHex) {
                if (_myTriage.value != t.code.ifBlank { null }) {
                    Log.i(TAG, "[t=${System.currentTimeMillis()}] 🏷️ my triage ← ${t.code.ifBlank { "∅" }}")
                }
                _myTriage.value = t.code.ifBlank { null }
            } else if (_triage.value[t.targetSid] != t.code) {
                _triage.value = _triage.value + (t.targetSid to t.code)
            }
        }
    }

    /** Rebuilds [peers] from the sessions, marking the ones unheard for [STALE_AFTER_MS]. */
    private fun publishPeers() {
        val now = System.currentTimeMillis()
        _peers.value = sessions.map { (sid, s) ->
            JemmaSosChunkCodec.assemble(
                sid, s.chunks, s.rssi, s.firstSeenMs, s.lastSeenMs,
                isStale = now - s.lastSeenMs > STALE_AFTER_MS,
            )
        }.sortedWith(compareBy<PeerInfo> { it.isStale }.thenByDescending { it.criticality }.thenByDescending { it.lastSeenMs })
    }

    /** Best last known position, when the location permission is granted. */
    fun lastLocation(): Location? {
        val granted = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) ==
            PackageManager.PERMISSION_GRANTED
        if (!granted) return null
        val lm = context.getSystemService(LocationManager::class.java) ?: return null
        return try {
            listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER)
                .mapNotNull { lm.getLastKnownLocation(it) }
                .maxByOrNull { it.time }
        } catch (e: SecurityException) {
            null
        }
    }

    companion object {
        const val ROTATE_MS = 400L
        const val TICK_MS = 5_000L
        const val STALE_AFTER_MS = 60_000L

        /**
         * Rough distance in metres from [rssi] (log-distance path loss, −59 dBm at 1 m, exponent 2);
         * null when there is no signal reading (a peer added from its QR code).
         */
        fun estimateDistanceM(rssi: Int): Double? =
            if (rssi >= 0) null else Math.pow(10.0, (-59 - rssi) / 20.0)
    }
}
