/*
 * Shows one radar victim, picked by the session id argument, and keeps it current. One collector
 * combines the radar's peers with the triage map and re-renders the header, vitals and code lists
 * on every change. Triage buttons send codes back through the radar controller. Two collector
 * classes drive the scan panels through the internal ensure, render and detach methods, which
 * stack the live-scan panel above the med-scan panel in one vertical column. onDestroyView drops
 * every view reference, so a recreated view starts with no panels and resolves all code lists
 * again.
 */
package be.belnovik.android.jemmapassdemo.ui.radar

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import be.belnovik.android.jemmapassdemo.R
import be.belnovik.android.jemmapassdemo.ai.livescan.LiveScanRepository
import be.belnovik.android.jemmapassdemo.ai.livescan.LiveScanState
import be.belnovik.android.jemmapassdemo.ai.medscan.MedScanController
import be.belnovik.android.jemmapassdemo.ai.medscan.MedScanPipelineState
import be.belnovik.android.jemmapassdemo.ai.medscan.Verdict
import be.belnovik.android.jemmapassdemo.databinding.FragmentPatientDetailBinding
import be.belnovik.android.jemmapassdemo.databinding.ItemMedscanStepBinding
import be.belnovik.android.jemmapassdemo.databinding.ViewVitalCellBinding
import be.belnovik.android.jemmapassdemo.kb.AllergyHit
import be.belnovik.android.jemmapassdemo.kb.DDIResult
import be.belnovik.android.jemmapassdemo.kb.KnowledgeBaseService
import be.belnovik.android.jemmapassdemo.radar.RadarController
import be.belnovik.android.jemmapassdemo.sos.JemmaSosChunkCodec
import be.belnovik.android.jemmapassdemo.sos.PeerInfo
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import javax.inject.Inject

private const val TAG = "JEMMA-PATIENT"

/**
 * One victim seen on the radar, as a rescuer reads it: who (criticality, name, age, sex, blood
 * type), the SALT triage row, and the allergies, medications, conditions and immunisations,
 * their codes named through the knowledge base. "Scanner un médicament" opens the live scan;
 * the live-scan and med-scan results come back here as panels in
 * `patient_scan_result_container`, driven by [PatientDetailLiveScanCollector] and
 * [PatientDetailMedScanCollector].
 */
@AndroidEntryPoint(Fragment::class)
class PatientDetailFragment : Hilt_PatientDetailFragment() {

    @Inject
    lateinit var radar: RadarController

    @Inject
    lateinit var kb: KnowledgeBaseService

    @Inject
    lateinit var medScanController: MedScanController

    @Inject
    lateinit var liveScanRepo: LiveScanRepository

    private var _binding: FragmentPatientDetailBinding? = null
    private val binding get() = _binding!!
    /**
     * Read from the arguments on every access. requireArguments throws if the screen was opened
     * without arguments, and a missing key gives an empty string rather than null.
     */
    private val sessionId: String get() = requireArguments().getString(RadarFragment.ARG_SESSION_ID).orEmpty()

    /** Codes already shown, so a repeated radar update does not look them up again. */
    private var shownCodes: PeerInfo? = null
    /**
     * The attached scan panels, null while not shown. A non-null value makes the ensure methods
     * return early and lets the render methods draw.
     */
    private var liveScanPanel: View? = null
    private var medScanPanel: View? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentPatientDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.jemmaVoiceNotification.isVisible = false
        binding.patientBtnClose.setOnClickListener { findNavController().navigateUp() }
        binding.patientBtnScanMed.setText(R.string.patient_btn_scan_med)
        binding.patientBtnScanMed.setOnClickListener { findNavController().navigate(R.id.action_patient_to_live_scan) }
        binding.patientVitalAge.vitalCellLabel.text = "Âge"
        binding.patientVitalSex.vitalCellLabel.text = "Sexe"
        binding.patientVitalBlood.vitalCellLabel.text = "Groupe"
        binding.patientVitalTriage.vitalCellLabel.text = "SALT"
        // Tapping the SALT cell opens the full triage sheet for this session in the child fragment
        // manager.
        binding.patientVitalTriage.root.setOnClickListener {
            TriageSaltBottomSheet.newInstance(sessionId).show(childFragmentManager, "triage")
        }
        // Each wire code here must be known to SaltUi.resolve; the !! below throws on creating the
        // view if one is not.
        val saltButtons = mapOf(
            "WAIT" to binding.patientSaltBtnWait, "EVAL" to binding.patientSaltBtnEval,
            "STAB" to binding.patientSaltBtnStab, "HELP" to binding.patientSaltBtnHelp,
            "EVAC" to binding.patientSaltBtnEvac, "DCD" to binding.patientSaltBtnDcd,
        )
        for ((code, button) in saltButtons) {
            val spec = SaltUi.resolve(code)!!
            button.text = "${spec.emoji} ${getString(spec.labelRes)}"
            button.setOnClickListener { TriageSaltBottomSheet.confirmAndSend(requireContext(), radar, sessionId, spec) }
        }
        binding.patientSaltBtnCancelDcd.setText(R.string.triage_btn_cancel_deceased)
        // Sending null clears this session's triage code.
        binding.patientSaltBtnCancelDcd.setOnClickListener { radar.sendTriage(sessionId, null) }

        // repeatOnLifecycle cancels the three collectors when the view drops below STARTED and
        // relaunches them on return, so none of them touches the binding while stopped.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    // Re-emits when either flow changes. Once this session leaves the peer list
                    // the peer is null, render is skipped and the last rendered values stay on
                    // screen.
                    radar.peers.combine(radar.triage) { peers, triage ->
                        peers.firstOrNull { it.sessionIdHex == sessionId } to triage[sessionId]
                    }.collect { (peer, code) -> if (peer != null) render(peer, code) }
                }
                // Each collector gets the fragment and calls its internal panel methods; both run
                // alongside the radar collector in the same scope.
                launch { PatientDetailLiveScanCollector(this@PatientDetailFragment).collect() }
                launch { PatientDetailMedScanCollector(this@PatientDetailFragment).collect() }
            }
        }
    }

    /**
     * Suspends because section looks codes up in the knowledge base.
     */
    private suspend fun render(p: PeerInfo, triageCode: String?) {
        // When resolve gives null, the pill falls back to the criticality label and the SALT cell
        // shows a dash.
        val salt = SaltUi.resolve(triageCode)
        binding.patientHeroEmoji.text = RadarFragment.critEmoji(p.criticality)
        binding.patientHeroName.text = p.broadcasterName.ifBlank { getString(R.string.victim_anon) }
        binding.patientHeroPill.text = salt?.let { "${it.emoji} ${getString(it.labelRes)}" } ?: getString(
            when (p.criticality) {
                JemmaSosChunkCodec.CRIT_RED -> R.string.crit_red_short
                JemmaSosChunkCodec.CRIT_YELLOW -> R.string.crit_yellow_short
                JemmaSosChunkCodec.CRIT_GREEN -> R.string.crit_green_short
                else -> R.string.crit_unknown_short
            },
        )
        binding.patientHeroSubline.text = RadarFragment.peerMeta(requireContext(), p)
        // An age of zero or less shows a dash; the sex 'U' does too, while any other character is
        // shown as it is.
        vital(binding.patientVitalAge, if (p.ageExact > 0) "${p.ageExact} ans" else "—")
        vital(binding.patientVitalSex, if (p.sex == 'U') "—" else p.sex.toString())
        vital(binding.patientVitalBlood, p.bloodType.ifBlank { "—" })
        vital(binding.patientVitalTriage, salt?.let { "${it.emoji} ${getString(it.labelRes)}" } ?: "—")
        // The cancel-deceased button is visible only while this session's code is DCD.
        binding.patientSaltBtnCancelDcd.isVisible = salt?.wireCode == "DCD"
        // The four sections are rebuilt only when a code list differs from the last rendered peer.
        // An update that only raises chunksReceived or changes rssi refreshes the header and
        // vitals but skips every KB lookup.
        val previous = shownCodes
        if (previous == null || previous.allergyCodes != p.allergyCodes || previous.medCodes != p.medCodes ||
            previous.conditionCodes != p.conditionCodes || previous.immunCodes != p.immunCodes
        ) {
            section(binding.patientAllergiesList, R.string.patient_section_allergies, p.allergyCodes)
            section(binding.patientMedicationsList, R.string.patient_section_medications, p.medCodes)
            section(binding.patientConditionsList, R.string.patient_section_conditions, p.conditionCodes)
            section(binding.patientImmunizationsList, R.string.patient_section_immunizations, p.immunCodes)
            // Stored only after all four sections finish. If the collector is cancelled part-way,
            // the old value remains and the next render redoes all four.
            shownCodes = p
        }
    }

    private fun vital(cell: ViewVitalCellBinding, value: String) {
        cell.vitalCellValue.text = value
    }

    /** A heading and one line per entry: its name in the KB (else its code or text) and qualifiers. */
    private suspend fun section(list: LinearLayout, titleRes: Int, entries: List<JemmaSosChunkCodec.CodeEntry>) {
        // All lookups run before any view is touched, because they suspend.
        val lines = entries.map { e ->
            val name = if (e.systemName == "TEXT") e.code else {
                // Falls back to the raw code when the KB returns no concept or
                // pickLocalizedDisplay gives null for French.
                kb.resolveByCode(e.code, JemmaSosChunkCodec.systemUri(e.systemName)).concept
                    ?.let { kb.pickLocalizedDisplay(it, "fr") } ?: e.code
            }
            // For example, an entry with severity 'h' comes out as "‼ <name> (<system> <code>)".
            val critical = if (e.severity == 'h') "‼ " else ""
            "$critical$name" + (if (e.systemName != "TEXT") " (${e.systemName} ${e.code})" else "")
        }
        // Checked again after the suspending lookups: if the view was destroyed meanwhile, nothing
        // is drawn.
        val b = _binding ?: return
        list.removeAllViews()
        list.addView(TextView(b.root.context).apply { setText(titleRes); textSize = 16f })
        // An empty list leaves the heading with a single dash under it.
        for (line in lines.ifEmpty { listOf("—") }) list.addView(TextView(b.root.context).apply { text = line })
    }

    /** The panels stack under each other in the scan-result frame. */
    private fun panelsColumn(): LinearLayout {
        val frame = binding.patientScanResultContainer
        // The first child of the frame is reused as the column, so both panels share it. It is
        // created and added on first use.
        return (frame.getChildAt(0) as? LinearLayout) ?: LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            frame.addView(this)
        }
    }

    /** Adds the live-scan panel (view_livescan_pipeline) once; later calls keep the one there. */
    internal fun ensureLiveScanPanelAttached() {
        if (liveScanPanel != null) return
        // Inflated without attaching, so the layout params come from the column; the view is added
        // below with an explicit index.
        val panel = layoutInflater.inflate(R.layout.view_livescan_pipeline, panelsColumn(), false)
        panel.findViewById<View>(R.id.livescan_panel_btn_close).setOnClickListener { detachLiveScanPanel() }
        mapOf(
            R.id.livescan_zone_ocr_header to R.string.livescan_panel_zone_ocr,
            R.id.livescan_zone_kb_header to R.string.livescan_panel_zone_kb,
            R.id.livescan_zone_gemma_header to R.string.livescan_panel_zone_gemma,
            R.id.livescan_zone_xcheck_header to R.string.livescan_panel_zone_xcheck,
            R.id.livescan_zone_stream_header to R.string.livescan_panel_zone_stream,
        ).forEach { (view, text) -> panel.findViewById<TextView>(view).setText(text) }
        // Index 0 puts the live-scan panel above any med-scan panel that is already there.
        panelsColumn().addView(panel, 0)
        liveScanPanel = panel
        Log.d(TAG, "[t=${System.currentTimeMillis()}] ➕ livescan panel attached")
    }

    /** Fills the zone of the stage the live scan is at; earlier zones keep what they showed. */
    internal fun renderLiveScanState(state: LiveScanState) {
        // Does nothing until ensureLiveScanPanelAttached has run, or after a detach.
        val p = liveScanPanel ?: return
        fun set(id: Int, text: CharSequence) { p.findViewById<TextView>(id).text = text }
        set(R.id.livescan_panel_header, "🔎 ${state::class.simpleName}")
        // The Gemma cursor is visible only while identifying.
        p.findViewById<View>(R.id.livescan_zone_gemma_cursor).isVisible = state is LiveScanState.IdentifyingWithGemma
        when (state) {
            LiveScanState.Accumulating -> set(R.id.livescan_panel_banner, getString(R.string.livescan_hint_accumulating))
            is LiveScanState.IdentifyingWithGemma -> {
                set(R.id.livescan_panel_banner, getString(R.string.livescan_panel_phase_identifying))
                set(R.id.livescan_zone_ocr_content, state.ocrText)
                set(R.id.livescan_zone_kb_content, state.candidates.joinToString("\n") { "${it.display} (${it.atc}) ×${it.frequency}" })
                set(R.id.livescan_zone_gemma_content, state.stream)
            }
            is LiveScanState.CrossChecking -> {
                set(R.id.livescan_panel_banner, getString(R.string.livescan_panel_phase_crosschecking, state.display))
                set(R.id.livescan_zone_gemma_content, "${state.display} (${state.atc})")
            }
            is LiveScanState.RenderedWithVerdict -> {
                set(R.id.livescan_panel_banner, getString(
                    if (state.safe) R.string.livescan_verdict_safe else R.string.medscan_verdict_major_title, state.display))
                set(R.id.livescan_zone_xcheck_content, reasons(state.allergyHits, state.interactions))
                set(R.id.livescan_zone_stream_content, state.explanation)
                set(R.id.livescan_panel_safe_alt, state.alternative?.let { getString(R.string.livescan_safe_alt, it.displayName, it.atc) } ?: "")
            }
            is LiveScanState.NoSafeFound -> {
                set(R.id.livescan_panel_banner, getString(R.string.medscan_verdict_major_title, state.display))
                set(R.id.livescan_zone_xcheck_content, reasons(state.allergyHits, state.interactions))
                set(R.id.livescan_panel_safe_alt, getString(R.string.livescan_no_safe_banner))
            }
            is LiveScanState.Error -> set(R.id.livescan_panel_banner, state.reason)
        }
    }

    /**
     * Allergy hits come first, then interactions, one per line. The result is an empty string when
     * both lists are empty.
     */
    private fun reasons(allergies: List<AllergyHit>, interactions: List<DDIResult.Found>): String =
        (allergies.map { "⚠️ ${it.allergyDisplay} — ${it.candidateDisplay}" } +
            interactions.map { "💊 ${it.drugA} × ${it.drugB} (${it.severity})" }).joinToString("\n")

    internal fun detachLiveScanPanel() {
        // Removing the panel and clearing the field lets the next ensure call inflate a fresh
        // panel.
        liveScanPanel?.let { (it.parent as? ViewGroup)?.removeView(it) }
        liveScanPanel = null
    }

    /** Adds the med-scan panel (view_medscan_pipeline) once; must tolerate repeated calls. */
    internal fun ensureMedScanPanelAttached() {
        if (medScanPanel != null) return
        val panel = layoutInflater.inflate(R.layout.view_medscan_pipeline, panelsColumn(), false)
        panel.findViewById<TextView>(R.id.medscan_header_title).setText(R.string.medscan_title)
        panel.findViewById<View>(R.id.medscan_btn_close).setOnClickListener { detachMedScanPanel() }
        // Appended at the end, so it sits below the live-scan panel.
        panelsColumn().addView(panel)
        medScanPanel = panel
        Log.d(TAG, "[t=${System.currentTimeMillis()}] ➕ medscan panel attached")
    }

    /** The med-scan pipeline: one item_medscan_step row per step, the total time and the verdict card. */
    internal fun renderMedScanState(state: MedScanPipelineState) {
        // Does nothing until ensureMedScanPanelAttached has run, or after a detach.
        val p = medScanPanel ?: return
        p.findViewById<TextView>(R.id.medscan_header_total).text = "${state.totalDurationMs} ms"
        val steps = p.findViewById<LinearLayout>(R.id.medscan_steps_container)
        // Rows are rebuilt from scratch for each state, so the number of steps can change from one
        // state to the next.
        steps.removeAllViews()
        for (step in state.steps) {
            val row = ItemMedscanStepBinding.inflate(layoutInflater, steps, true)
            row.medscanStepEmoji.text = step.emoji
            row.medscanStepLabel.text = step.label
            row.medscanStepState.text = step.state.name
            // A duration of zero or less leaves the cell blank.
            row.medscanStepDur.text = if (step.durationMs > 0) "${step.durationMs} ms" else ""
            row.medscanStepDetail.text = step.detail
        }
        // Verdict.None gives three empty strings, and the card is hidden below.
        val (icon, title, body) = when (val v = state.verdict) {
            Verdict.None -> Triple("", "", "")
            is Verdict.Clean -> Triple("✅", getString(R.string.medscan_verdict_clean_title, v.display), v.atc)
            is Verdict.Conflict -> Triple("⛔", getString(R.string.medscan_verdict_major_title, v.display), v.body)
            is Verdict.NotIdentified -> Triple("❔", getString(R.string.medscan_verdict_not_identified_title), v.reason)
            is Verdict.Failed -> Triple("⚠️", getString(R.string.medscan_verdict_failed_title), v.reason)
        }
        p.findViewById<View>(R.id.medscan_verdict_container).isVisible = state.verdict != Verdict.None
        p.findViewById<TextView>(R.id.medscan_verdict_icon).text = icon
        p.findViewById<TextView>(R.id.medscan_verdict_title).text = title
        p.findViewById<TextView>(R.id.medscan_verdict_body).text = body
    }

    internal fun detachMedScanPanel() {
        medScanPanel?.let { (it.parent as? ViewGroup)?.removeView(it) }
        medScanPanel = null
    }

    /**
     * The panel fields belong to the destroyed hierarchy, so they are cleared. A null shownCodes
     * forces the next render to rebuild all four sections.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        liveScanPanel = null
        medScanPanel = null
        shownCodes = null
        _binding = null
    }
}
