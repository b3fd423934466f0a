package be.belnovik.android.jemmapassdemo.ui.radar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.location.Location
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import be.belnovik.android.jemmapassdemo.R
import be.belnovik.android.jemmapassdemo.radar.RadarController
import be.belnovik.android.jemmapassdemo.sos.JemmaSosChunkCodec
import be.belnovik.android.jemmapassdemo.sos.PeerInfo
import kotlin.math.cos
import kotlin.math.sin

/**
 * The radar disc: this device as the dot in the middle, rings every [RING_M] metres, and each peer
 * around it, coloured by its triage code (else its criticality), faded when stale. The distance
 * comes from GPS when both sides have a position, else from the signal strength; the direction is
 * the GPS bearing, else a fixed angle per session so a peer does not jump around.
 */
class RadarOverlayView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : View(context, attrs) {

    /** A peer as drawn: where, and in which colour. */
    data class Blip(val sessionIdHex: String, val distanceM: Double, val bearingDeg: Double, val color: Int, val stale: Boolean)

    /** The blips last set, for whoever needs to know what is shown. */
    var blips: List<Blip> = emptyList()
        private set

    private val fill = Paint(Paint.ANTI_ALIAS_FLAG)
    private val ring = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 2f
        color = ContextCompat.getColor(context, R.color.jemma_radar_ring)
    }

    /** Places [peers] around [self] (null: no position); [triage] holds SALT codes by session. */
    fun setPeers(peers: List<PeerInfo>, self: Location?, triage: Map<String, String>) {
        blips = peers.map { p ->
            val there = if (self != null && p.latitude != null && p.longitude != null) {
                Location("peer").apply { latitude = p.latitude; longitude = p.longitude }
            } else {
                null
            }
            val distance = there?.let { self!!.distanceTo(it).toDouble() }
                ?: RadarController.estimateDistanceM(p.rssi) ?: MAX_M
            val bearing = there?.let { self!!.bearingTo(it).toDouble() }
                ?: (p.sessionIdHex.hashCode().toLong() and 0xFFFF) * 360.0 / 0x10000
            val color = SaltUi.resolve(triage[p.sessionIdHex])?.colorInt ?: critColor(p.criticality)
            Blip(p.sessionIdHex, distance, bearing, color, p.isStale)
        }
        invalidate()
    }

    private fun critColor(level: Int): Int = ContextCompat.getColor(
        context,
        when (level) {
            JemmaSosChunkCodec.CRIT_RED -> R.color.jemma_crit_red
            JemmaSosChunkCodec.CRIT_YELLOW -> R.color.jemma_crit_yellow
            JemmaSosChunkCodec.CRIT_GREEN -> R.color.jemma_crit_green
            else -> R.color.jemma_crit_unknown
        },
    )

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val cx = width / 2f
        val cy = height / 2f
        val radius = minOf(cx, cy) - 8f
        if (radius <= 0f) return
        fill.color = ContextCompat.getColor(context, R.color.jemma_radar_bg_outer)
        canvas.drawCircle(cx, cy, radius, fill)
        for (i in 1..(MAX_M / RING_M).toInt()) canvas.drawCircle(cx, cy, radius * (i * RING_M / MAX_M).toFloat(), ring)
        for (b in blips) {
            val r = radius * (b.distanceM.coerceAtMost(MAX_M) / MAX_M).toFloat()
            val a = Math.toRadians(b.bearingDeg - 90)
            fill.color = b.color
            fill.alpha = if (b.stale) 90 else 255
            canvas.drawCircle(cx + r * cos(a).toFloat(), cy + r * sin(a).toFloat(), 10f, fill)
        }
        fill.color = ContextCompat.getColor(context, R.color.jemma_radar_self)
        fill.alpha = 255
        canvas.drawCircle(cx, cy, 8f, fill)
    }

    companion object {
        /** Edge of the disc, in metres: farther peers sit on the edge. */
        const val MAX_M = 100.0
        const val RING_M = 25.0
    }
}
