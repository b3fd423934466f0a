/*
 * Starts the SOS broadcast unless the radar is already in SOS mode, then redraws the screen
 * whenever the radar's peers, rescuers, own triage code or triage map change. onViewCreated first
 * wires the toolbar and stop button. If there is no active profile or startSos returns false, it
 * shows an error and returns before any collection starts. Otherwise one collector combines the
 * four flows while the view is at least STARTED. render fills the subtitle, count header, list and
 * overlay from one snapshot, and AroundAdapter holds rows of two kinds, told apart by class.
 */
package be.belnovik.android.jemmapassdemo.ui.radar

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import be.belnovik.android.jemmapassdemo.R
import be.belnovik.android.jemmapassdemo.databinding.FragmentSosBroadcastBinding
import be.belnovik.android.jemmapassdemo.databinding.ItemRescuerBadgeBinding
import be.belnovik.android.jemmapassdemo.databinding.ItemSosPeerMinicardBinding
import be.belnovik.android.jemmapassdemo.profiles.ProfilesRepository
import be.belnovik.android.jemmapassdemo.radar.RadarController
import be.belnovik.android.jemmapassdemo.sos.PeerInfo
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import javax.inject.Inject

private const val TAG = "JEMMA-SOS"

/**
 * The person in distress: broadcasts the active profile over BLE ([RadarController.startSos])
 * until "Arrêter", and shows who is around — rescuers (their beacons) and other victims — with the
 * triage code a rescuer sent back in the toolbar.
 */
@AndroidEntryPoint(Fragment::class)
class SosBroadcastFragment : Hilt_SosBroadcastFragment() {

    @Inject
    lateinit var radar: RadarController

    @Inject
    lateinit var profilesRepo: ProfilesRepository

    private var _binding: FragmentSosBroadcastBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; any access outside that span throws.
     */
    private val binding get() = _binding!!
    /**
     * One adapter for the fragment's whole life, attached again to each new list view.
     */
    private val adapter = AroundAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentSosBroadcastBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.sosToolbarBack.setTitle(R.string.sos_title)
        binding.sosToolbarBack.setNavigationIcon(R.drawable.icon)
        binding.sosToolbarBack.setNavigationOnClickListener { findNavController().navigateUp() }
        binding.sosBtnStop.setText(R.string.sos_btn_stop)
        binding.sosBtnStop.setOnClickListener {
            // Only this button calls stop; leaving by the toolbar arrow navigates up without it.
            radar.stop()
            findNavController().navigateUp()
        }
        binding.sosPeerList.layoutManager = LinearLayoutManager(requireContext())
        binding.sosPeerList.adapter = adapter

        // Coming back while SOS already runs skips the start, so the active profile is not read
        // again and startSos is not called again.
        if (radar.mode.value != RadarController.Mode.SOS) {
            val active = profilesRepo.active()
            if (active == null) {
                Log.w(TAG, "[t=${System.currentTimeMillis()}] ⚠️ no active profile, nothing to broadcast")
                binding.sosRadarEmpty.setText(R.string.sos_err_no_profile)
                binding.sosBtnStop.isVisible = false
                // This early return leaves no collector running and hides the stop button.
                return
            }
            if (!radar.startSos(active.profile)) {
                binding.sosRadarEmpty.setText(R.string.sos_err_start_failed)
                binding.sosBtnStop.isVisible = false
                return
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled below STARTED and starts again on return, so render runs
            // only while the screen is visible.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // combine waits for a first value from each of the four flows, then runs render
                // whenever any of them changes; collect {} only drives it.
                combine(radar.peers, radar.rescuers, radar.myTriage, radar.triage) { peers, rescuers, mine, triage ->
                    render(peers, rescuers, mine, triage)
                }.collect {}
            }
        }
    }

    private fun render(
        peers: List<PeerInfo>,
        rescuers: List<RadarController.RescuerInfo>,
        myTriage: String?,
        triage: Map<String, String>,
    ) {
        // A null from resolve shows the "none" subtitle instead of a code.
        val salt = SaltUi.resolve(myTriage)
        binding.sosToolbarBack.subtitle = salt?.let { getString(R.string.sos_my_salt_format, "${it.emoji} ${getString(it.labelRes)}") }
            ?: getString(R.string.sos_my_salt_none)
        // For example, 2 rescuers and 3 victims give the two formatted counts joined by " · ".
        binding.sosListHeader.text = getString(R.string.sos_rescuers_count, rescuers.size) + " · " +
            getString(R.string.sos_victims_count, peers.size)
        // The empty text is set again on every render, which replaces any error text from
        // onViewCreated. It shows only when both lists are empty.
        binding.sosRadarEmpty.isVisible = rescuers.isEmpty() && peers.isEmpty()
        binding.sosRadarEmpty.setText(R.string.sos_rescuers_empty)
        // Rescuers go first, then peers, and the list is replaced whole and redrawn with
        // notifyDataSetChanged.
        adapter.rows = rescuers + peers
        adapter.triage = triage
        adapter.notifyDataSetChanged()
        // The overlay draws victims only, not rescuers.
        binding.sosRadarOverlay.setPeers(peers, radar.lastLocation(), triage)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaching the adapter lets the old RecyclerView go while the adapter, a field, lives on.
        binding.sosPeerList.adapter = null
        _binding = null
    }

    /** Rescuers (badges) first, then the other victims (mini cards). */
    private class AroundAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * Holds PeerInfo and RadarController.RescuerInfo rows. Any other type gets view type 0 and
         * binds nothing.
         */
        var rows: List<Any> = emptyList()
        /**
         * Session id in hex → triage wire code, looked up for each victim row.
         */
        var triage: Map<String, String> = emptyMap()

        class Holder(val view: View) : RecyclerView.ViewHolder(view)

        override fun getItemCount() = rows.size
        /**
         * 1 for a victim and 0 for anything else; onCreateViewHolder picks the layout by this
         * value.
         */
        override fun getItemViewType(position: Int) = if (rows[position] is PeerInfo) 1 else 0

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            return Holder(
                if (viewType == 1) ItemSosPeerMinicardBinding.inflate(inflater, parent, false).root
                else ItemRescuerBadgeBinding.inflate(inflater, parent, false).root,
            )
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val ctx = holder.itemView.context
            when (val row = rows[position]) {
                is PeerInfo -> with(ItemSosPeerMinicardBinding.bind(holder.itemView)) {
                    sosPeerEmoji.text = RadarFragment.critEmoji(row.criticality)
                    sosPeerName.text = row.broadcasterName.ifBlank { ctx.getString(R.string.victim_anon) }
                    sosPeerSubline.text = RadarFragment.peerMeta(ctx, row)
                    sosPeerDistance.text = RadarFragment.peerDistance(ctx, row)
                    // No entry for this session id gives resolve a null, and a null result hides
                    // the pill.
                    val salt = SaltUi.resolve(triage[row.sessionIdHex])
                    sosPeerSaltPill.isVisible = salt != null
                    sosPeerSaltPill.text = salt?.let { "${it.emoji} ${ctx.getString(it.labelRes)}" }
                }
                is RadarController.RescuerInfo -> with(ItemRescuerBadgeBinding.bind(holder.itemView)) {
                    rescuerName.text = "🚑 " + row.name.ifBlank { ctx.getString(R.string.rescuer_anon) }
                    rescuerLang.text = row.lang.uppercase()
                    rescuerSid.text = row.sessionIdHex
                    rescuerSeen.text = RadarFragment.seenText(ctx, row.lastSeenMs)
                }
            }
        }
    }
}
