/*
 * Runs the rescuer screen. On view creation it starts rescuer mode unless that mode is already
 * running. It then collects peers and triage together and pushes each combined update to the list
 * adapter, the empty state, the toolbar count and the overlay disc. The start/stop button switches
 * the controller's mode and takes its label from the mode value. The companion's formatting
 * helpers are also used by the patient detail screen, and the adapter reads the triage map that
 * the collector sets.
 */
package be.belnovik.android.jemmapassdemo.ui.radar

import android.content.res.ColorStateList
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import be.belnovik.android.jemmapassdemo.R
import be.belnovik.android.jemmapassdemo.databinding.FragmentRadarBinding
import be.belnovik.android.jemmapassdemo.databinding.ItemRadarPeerRowBinding
import be.belnovik.android.jemmapassdemo.profiles.ProfilesRepository
import be.belnovik.android.jemmapassdemo.radar.RadarController
import be.belnovik.android.jemmapassdemo.sos.JemmaSosChunkCodec
import be.belnovik.android.jemmapassdemo.sos.PeerInfo
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import javax.inject.Inject

private const val TAG = "JEMMA-RADAR-UI"

/**
 * The rescuer's radar: starts the rescuer mode of [RadarController] (beacon named after the active
 * profile), then shows the victims around on the disc and as a list, most critical first. A row
 * opens the victim's patient detail; its buttons triage it directly (EVAC and DCD ask first), a
 * long press opens the full [TriageSaltBottomSheet].
 */
@AndroidEntryPoint(Fragment::class)
class RadarFragment : Hilt_RadarFragment() {

    @Inject
    lateinit var radar: RadarController

    @Inject
    lateinit var profilesRepo: ProfilesRepository

    private var _binding: FragmentRadarBinding? = null
    private val binding get() = _binding!!
    /**
     * Created with the fragment, not the view, so it survives view recreation; onDestroyView only
     * unhooks it from the RecyclerView.
     */
    private val adapter = PeerAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentRadarBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.radarToolbarBack.setTitle(R.string.radar_title)
        binding.radarToolbarBack.setNavigationIcon(R.drawable.icon)
        binding.radarToolbarBack.setNavigationOnClickListener { findNavController().navigateUp() }
        binding.radarToolbarBack.inflateMenu(R.menu.menu_radar)
        binding.radarToolbarBack.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.menu_radar_mode_sos -> {
                    // The radar is stopped before switching. popUpTo with inclusive=true removes
                    // the radar destination, so Back does not return to it.
                    radar.stop()
                    findNavController().navigate(
                        R.id.dest_sos_broadcast, null,
                        NavOptions.Builder().setPopUpTo(R.id.dest_radar_rescuer, true).build(),
                    )
                }
                R.id.menu_radar_diagnostics -> showDiagnostics()
            }
            // Returns true for every item, so every menu click is consumed.
            true
        }
        binding.radarListHeader.setText(R.string.radar_victims_section_title)
        binding.radarEmptyState.setText(R.string.radar_empty_state)
        binding.radarBtnScanQr.setText(R.string.radar_btn_scan_qr)
        binding.radarBtnScanQr.setOnClickListener { findNavController().navigate(R.id.action_radar_to_rescue_qr_scan) }
        binding.radarBtnStop.setOnClickListener {
            // Chooses by the current mode. The label is then read from the mode again, so a failed
            // start leaves it on "start".
            if (radar.mode.value == RadarController.Mode.RESCUER) radar.stop() else startRescuer()
            renderButton()
        }
        binding.radarVictimList.layoutManager = LinearLayoutManager(requireContext())
        binding.radarVictimList.adapter = adapter
        // Rows change with every advertisement heard; the add/change fades would only flicker.
        binding.radarVictimList.itemAnimator = null

        // Starts only when not already in rescuer mode, so returning to this screen keeps the
        // running beacon.
        if (radar.mode.value != RadarController.Mode.RESCUER) startRescuer()
        renderButton()

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                radar.peers.combine(radar.triage) { peers, triage -> peers to triage }.collect { (peers, triage) ->
                    // A new triage code changes rows whose peer did not change: bind them again.
                    val triageChanged = adapter.triage != triage
                    adapter.triage = triage
                    adapter.submitList(peers)
                    if (triageChanged) adapter.notifyDataSetChanged()
                    binding.radarEmptyState.isVisible = peers.isEmpty()
                    binding.radarToolbarBack.subtitle = getString(R.string.radar_header_count, peers.size)
                    // lastLocation may be null; the overlay then places peers by signal strength
                    // and a per-session angle.
                    binding.radarOverlay.setPeers(peers, radar.lastLocation(), triage)
                }
            }
        }
    }

    private fun startRescuer() {
        // With no active profile, the beacon name is empty and the language falls back to "fr".
        val me = profilesRepo.active()?.profile?.p
        val ok = radar.startRescuer(me?.gn.orEmpty(), me?.lang ?: "fr")
        Log.i(TAG, "[t=${System.currentTimeMillis()}] 🚑 rescuer radar started=$ok")
        // If the start fails, the empty-state text shows the start error instead of the usual
        // hint.
        binding.radarEmptyState.setText(if (ok) R.string.radar_empty_state else R.string.sos_err_start_failed)
    }

    private fun renderButton() {
        val running = radar.mode.value == RadarController.Mode.RESCUER
        binding.radarBtnStop.setText(if (running) R.string.radar_btn_stop else R.string.radar_btn_start)
    }

    private fun showDiagnostics() {
        // A snapshot taken at the tap; the dialog does not update afterwards.
        val peers = radar.peers.value
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.menu_radar_diagnostics)
            .setMessage(
                "sid ${radar.sessionIdHex} · ${radar.mode.value}\n" +
                    peers.joinToString("\n") { "${it.sessionIdHex} · ${it.chunksReceived}/${it.chunksTotal} · ${it.rssi} dBm" },
            )
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unhooks the adapter before the binding is dropped; the adapter itself lives on with the
        // fragment.
        binding.radarVictimList.adapter = null
        _binding = null
    }

    private inner class PeerAdapter : ListAdapter<PeerInfo, PeerAdapter.Holder>(DIFF) {
        /**
         * SALT codes by session id hex, set by the collector before each submitList.
         */
        var triage: Map<String, String> = emptyMap()

        inner class Holder(val b: ItemRadarPeerRowBinding) : RecyclerView.ViewHolder(b.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(ItemRadarPeerRowBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val p = getItem(position)
            val b = holder.b
            val ctx = b.root.context
            b.radarPeerEmoji.text = critEmoji(p.criticality)
            b.radarPeerName.text = p.broadcasterName.ifBlank { ctx.getString(R.string.victim_anon) }
            b.radarPeerMeta.text = peerMeta(ctx, p)
            b.radarPeerSummary.text = peerSummary(ctx, p)
            b.radarPeerDistance.text = peerDistance(ctx, p)
            // With no code for this session, resolve gets null and the pill is hidden.
            val salt = SaltUi.resolve(triage[p.sessionIdHex])
            b.radarPeerSaltPill.isVisible = salt != null
            salt?.let {
                b.radarPeerSaltPill.text = "${it.emoji} ${ctx.getString(it.labelRes)}"
                b.radarPeerSaltPill.backgroundTintList = ColorStateList.valueOf(it.colorInt)
            }
            // Stale peers are drawn at half opacity.
            b.root.alpha = if (p.isStale) 0.5f else 1f
            // Listeners are set again on every bind, so they always capture the peer now bound to
            // this row.
            b.root.setOnClickListener {
                findNavController().navigate(R.id.action_radar_to_patient, bundleOf(ARG_SESSION_ID to p.sessionIdHex))
            }
            b.root.setOnLongClickListener {
                TriageSaltBottomSheet.newInstance(p.sessionIdHex).show(childFragmentManager, "triage")
                true
            }
            val actions = mapOf(
                "WAIT" to b.radarPeerActionWait, "EVAL" to b.radarPeerActionEval, "STAB" to b.radarPeerActionStab,
                "HELP" to b.radarPeerActionHelp, "EVAC" to b.radarPeerActionEvac, "DCD" to b.radarPeerActionDcd,
            )
            for ((code, button) in actions) {
                // The !! throws on bind if SaltUi does not know one of these six codes.
                val spec = SaltUi.resolve(code)!!
                button.setOnClickListener { TriageSaltBottomSheet.confirmAndSend(ctx, radar, p.sessionIdHex, spec) }
            }
        }
    }

    companion object {
        /** Argument of the patient detail screen: the victim's session id. */
        const val ARG_SESSION_ID = "sessionId"

        private val DIFF = object : DiffUtil.ItemCallback<PeerInfo>() {
            // Rows are the same peer when the session ids match; contents are compared with
            // equals.
            override fun areItemsTheSame(a: PeerInfo, b: PeerInfo) = a.sessionIdHex == b.sessionIdHex
            override fun areContentsTheSame(a: PeerInfo, b: PeerInfo) = a == b
        }

        /** 🔴 🟡 🟢 ⚪ by criticality level. */
        fun critEmoji(level: Int): String = when (level) {
            JemmaSosChunkCodec.CRIT_RED -> "🔴"
            JemmaSosChunkCodec.CRIT_YELLOW -> "🟡"
            JemmaSosChunkCodec.CRIT_GREEN -> "🟢"
            else -> "⚪"
        }

        /** "34 ans · F · O+ · vu il y a 5 s", plus the chunk count while incomplete. */
        fun peerMeta(ctx: android.content.Context, p: PeerInfo): String {
            val parts = mutableListOf<String>()
            // The age appears only once chunksTotal is positive and the age itself is positive.
            if (p.chunksTotal > 0 && p.ageExact > 0) parts += "${p.ageExact} ans"
            if (p.sex != 'U') parts += p.sex.toString()
            if (p.bloodType.isNotBlank()) parts += p.bloodType
            parts += seenText(ctx, p.lastSeenMs)
            // An incomplete peer adds "received/total", for example "2/5".
            if (!p.complete) parts += "${p.chunksReceived}/${p.chunksTotal}"
            return parts.joinToString(" · ")
        }

        /** When a peer or rescuer was last heard ([lastSeenMs]). */
        fun seenText(ctx: android.content.Context, lastSeenMs: Long): String {
            // coerceAtLeast(0) makes a lastSeenMs in the future read as "now". For example, 75 s
            // ago gives secs = 75, which is at least 60, so the minutes string shows 1.
            val secs = ((System.currentTimeMillis() - lastSeenMs) / 1000).coerceAtLeast(0)
            return when {
                secs < 5 -> ctx.getString(R.string.victim_seen_now)
                secs < 60 -> ctx.getString(R.string.victim_seen_secs, secs.toInt())
                else -> ctx.getString(R.string.victim_seen_mins, (secs / 60).toInt())
            }
        }

        /** Allergies first (‼ for a high criticality), then the counts of the other entries. */
        fun peerSummary(ctx: android.content.Context, p: PeerInfo): String {
            // An allergy entry with severity 'h' gets the ‼ prefix; the others show only their
            // code.
            val allergies = p.allergyCodes.joinToString(", ") { (if (it.severity == 'h') "‼ " else "") + it.code }
            val counts = ctx.getString(R.string.victim_counts_format, p.allergyCodes.size, p.medCodes.size, p.conditionCodes.size)
            // With no allergies, only the counts line is returned.
            return if (allergies.isEmpty()) counts else "⚠️ $allergies\n$counts"
        }

        /** "~12 m" from the signal, or the time since last heard when the peer is stale. */
        fun peerDistance(ctx: android.content.Context, p: PeerInfo): String = when {
            // When estimateDistanceM gives null, the no-GPS/RSSI string is shown.
            p.isStale -> seenText(ctx, p.lastSeenMs)
            else -> RadarController.estimateDistanceM(p.rssi)?.let { "~${it.toInt()} m" }
                ?: ctx.getString(R.string.victim_no_gps_rssi)
        }
    }
}
