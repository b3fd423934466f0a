package be.belnovik.android.jemmapassdemo.ui.profile.allergies.chat

import android.content.Context
import android.util.Log
import be.belnovik.android.jemmapassdemo.R
import be.belnovik.android.jemmapassdemo.kb.AllergyCategoryFhir
import be.belnovik.android.jemmapassdemo.kb.AllergyReactionItem
import be.belnovik.android.jemmapassdemo.kb.KbSearchResult
import be.belnovik.android.jemmapassdemo.kb.KnowledgeBaseManager
import be.belnovik.android.jemmapassdemo.kb.KnowledgeBaseService
import be.belnovik.android.jemmapassdemo.pillars.IpsTranslationsRepository
import be.belnovik.android.jemmapassdemo.profiles.ProfilesRepository
import be.belnovik.android.jemmapassdemo.qr.JAllergy
import be.belnovik.android.jemmapassdemo.qr.JReaction
import com.google.ai.edge.litertlm.Tool
import com.google.ai.edge.litertlm.ToolParam
import com.google.ai.edge.litertlm.ToolSet
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.runBlocking
import java.text.Normalizer
import javax.inject.Inject
import javax.inject.Singleton

private const val TAG = "JEMMA-ALLERGY-AGENT"

/**
 * The IPS allergy card that the allergies chat fills (FHIR AllergyIntolerance codes): the substance
 * as resolved in the knowledge base (code null when it was not found), category, criticality,
 * clinical status, the reaction's manifestation (SNOMED CT) and its severity.
 */
data class AllergyCardDraft(
    val substanceCode: String? = null,
    val substanceDisplay: String? = null,
    val substanceSystem: String? = null,
    val category: String? = null,
    val criticality: String? = null,
    val status: String? = null,
    val manifestationCode: String? = null,
    val manifestationDisplay: String? = null,
    val severity: String? = null,
) {
    /** How many of the card's six fields are filled. */
    val filled: Int
        get() = listOf(substanceDisplay, category, criticality, status, manifestationDisplay, severity).count { it != null }
}

/** One tool step shown in the chat: what was done, what came out, how long it took. */
data class AgentAction(val emoji: String, val label: String, val value: String, val latencyMs: Long)

/**
 * The tools that Gemma calls in the allergies chat (a LiteRT-LM [ToolSet]). From what the patient
 * says, [recordAllergy] resolves the substance in the knowledge base and fills the IPS card
 * ([card]); each step goes to [actions] for the chat's tool rows. [save] adds the card to the
 * profile. LiteRT-LM calls the tools by reflection from its own thread, so they are not suspend.
 */
@Singleton
class AllergiesAgentTools @Inject constructor(
    private val kbService: KnowledgeBaseService,
    private val kbManager: KnowledgeBaseManager,
    private val profilesRepo: ProfilesRepository,
    private val translationsRepo: IpsTranslationsRepository,
    @ApplicationContext private val context: Context,
) : ToolSet {

    private val _card = MutableStateFlow(AllergyCardDraft())

    /** The card as filled so far. */
    val card: StateFlow<AllergyCardDraft> = _card.asStateFlow()

    private val _actions = MutableSharedFlow<AgentAction>(extraBufferCapacity = 32)

    /** The tool steps, as they happen. */
    val actions: SharedFlow<AgentAction> = _actions.asSharedFlow()

    /** Starts a new, empty card (a chat opens). */
    fun reset() {
        _card.value = AllergyCardDraft()
    }

    @Tool(description = "Record the allergy the patient describes: resolve the substance in the knowledge base and fill the IPS allergy card.")
    fun recordAllergy(
        @ToolParam(description = "The substance, as the patient says it, e.g. penicillin") substance: String,
        @ToolParam(description = "The reaction, e.g. hives, anaphylaxis, rash") manifestation: String = "",
        @ToolParam(description = "Severity of the reaction: mild, moderate or severe") severity: String = "",
        @ToolParam(description = "Clinical status: active, inactive or resolved") status: String = "",
        @ToolParam(description = "food, medication, environment or biologic; empty to take the knowledge base's") category: String = "",
    ): Map<String, Any?> {
        Log.d(TAG, "[t=${System.currentTimeMillis()}] 🛠️ recordAllergy($substance, $manifestation, $severity, $status, $category)")
        val t0 = System.currentTimeMillis()
        val hit = runBlocking {
            kbManager.database()
            listOf("allergy", "medication").firstNotNullOfOrNull { hint ->
                (kbService.search(substance, "fr", limit = 1, pillarHint = hint) as? KbSearchResult.Success)?.hits?.firstOrNull()
            }
        }
        val concept = hit?.concept
        act("🔎", R.string.allergies_chat_bg_substance, hit?.let { "${it.display} · ${it.concept.code}" }
            ?: context.getString(R.string.allergies_chat_ips_substance_unresolved, substance), t0)

        val cat = category.lowercase().takeIf { it in CATEGORIES }
            ?: AllergyCategoryFhir.MEDICATION.takeIf { concept != null && (concept.pillarHint == "medication" || concept.allAtcCodes.isNotEmpty()) }
        val reaction = manifestationOf(manifestation)
        val sev = severity.lowercase().takeIf { it in SEVERITIES }
            ?: "severe".takeIf { reaction?.code in SEVERE_REACTIONS }
        val crit = when {
            sev == "severe" || reaction?.code in SEVERE_REACTIONS -> "high"
            sev != null -> "low"
            else -> "unable-to-assess"
        }
        val st = status.lowercase().takeIf { it in STATUSES } ?: "active"
        val draft = AllergyCardDraft(
            substanceCode = concept?.code, substanceDisplay = hit?.display ?: substance.trim(), substanceSystem = concept?.system,
            category = cat, criticality = crit, status = st,
            manifestationCode = reaction?.code, manifestationDisplay = reaction?.display ?: manifestation.trim().ifEmpty { null },
            severity = sev,
        )
        _card.value = draft
        cat?.let { act("🏷️", R.string.allergies_chat_bg_category, fr(it), t0) }
        draft.manifestationDisplay?.let { act("🩹", R.string.allergies_chat_bg_manifestation, it, t0) }
        sev?.let { act("📈", R.string.allergies_chat_bg_severity, severityFr(it), t0) }
        act("📋", R.string.allergies_chat_bg_status, "${fr(st)} · ${fr(crit)}", t0)
        return mapOf(
            "found" to (concept != null),
            "substance" to draft.substanceDisplay,
            "code" to concept?.code,
            "category" to cat?.let { fr(it) },
            "criticality" to fr(crit),
            "status" to fr(st),
            "manifestation" to draft.manifestationDisplay,
            "severity" to sev?.let { severityFr(it) },
        )
    }

    /**
     * Adds the card to profile [profileId]'s allergies and starts a new card. Returns the allergy
     * saved, or null when the card has no substance yet.
     */
    fun save(profileId: String): JAllergy? {
        val c = _card.value
        val substance = c.substanceDisplay ?: return null
        val allergy = JAllergy(
            c = c.substanceCode, d = substance, displayLabel = substance, codeSystem = c.substanceSystem,
            type = "allergy", category = c.category, criticality = c.criticality, clinicalStatus = c.status,
            reactions = if (c.manifestationDisplay == null) emptyList()
            else listOf(JReaction(c.manifestationCode, c.manifestationDisplay, "http://snomed.info/sct".takeIf { c.manifestationCode != null }, c.severity)),
        )
        profilesRepo.update(profileId) { p -> p.copy(al = p.al + allergy) } ?: return null
        Log.i(TAG, "[t=${System.currentTimeMillis()}] 💾 allergie ${allergy.c} enregistrée dans $profileId")
        reset()
        return allergy
    }

    private fun fr(code: String) = translationsRepo.translate(code, "fr") ?: code

    private fun severityFr(code: String) = context.getString(
        when (code) { "mild" -> R.string.allergy_form_reaction_sev_mild; "moderate" -> R.string.allergy_form_reaction_sev_moderate
            else -> R.string.allergy_form_reaction_sev_severe },
    )

    private fun act(emoji: String, label: Int, value: String, t0: Long) {
        _actions.tryEmit(AgentAction(emoji, context.getString(label), value, System.currentTimeMillis() - t0))
    }

    /** The SNOMED CT manifestation whose French or English words occur in [said], if any. */
    private fun manifestationOf(said: String): AllergyReactionItem? {
        val s = plain(said)
        if (s.isBlank()) return null
        return MANIFESTATIONS.firstOrNull { (_, words) -> words.any { s.contains(it) } }?.first
    }

    private fun plain(s: String) =
        Normalizer.normalize(s.lowercase(), Normalizer.Form.NFD).replace(Regex("\\p{M}+"), "").replace("œ", "oe")

    companion object {
        private val CATEGORIES = setOf(AllergyCategoryFhir.FOOD, AllergyCategoryFhir.MEDICATION, AllergyCategoryFhir.ENVIRONMENT, AllergyCategoryFhir.BIOLOGIC)
        private val SEVERITIES = setOf("mild", "moderate", "severe")
        private val STATUSES = setOf("active", "inactive", "resolved")

        /** Anaphylaxis, angio-oedema, bronchospasm: a high criticality whatever the severity said. */
        private val SEVERE_REACTIONS = setOf("39579001", "41291007", "4386001")

        /** Manifestations (SNOMED CT, French display) and the words (accents removed) that name them. */
        internal val MANIFESTATIONS = listOf(
            AllergyReactionItem("39579001", "Anaphylaxie") to listOf("anaphyla"),
            AllergyReactionItem("247472004", "Urticaire") to listOf("urticaire", "urticaria", "hives"),
            AllergyReactionItem("41291007", "Angio-œdème") to listOf("angio", "oedeme", "edema", "swelling", "gonfle"),
            AllergyReactionItem("271807003", "Éruption cutanée") to listOf("eruption", "rash", "boutons"),
            AllergyReactionItem("4386001", "Bronchospasme") to listOf("bronchospasm", "wheez", "sifflement"),
            AllergyReactionItem("422587007", "Nausées") to listOf("nausee", "nausea", "vomi"),
            AllergyReactionItem("418290006", "Démangeaisons") to listOf("demangeaison", "itch", "prurit"),
        )
    }
}
