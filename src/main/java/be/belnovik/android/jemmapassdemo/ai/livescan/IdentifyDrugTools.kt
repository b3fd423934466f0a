package be.belnovik.android.jemmapassdemo.ai.livescan

import be.belnovik.android.jemmapassdemo.kb.KnowledgeBaseService

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Holds the locked ATC and its reason for a scan session and builds the
 * [IdentifyDrugToolSet] bound to this instance.
 *
 * Lifecycle:
 *   1. Owner calls `buildToolSet()` to obtain a [IdentifyDrugToolSet].
 *   2. Owner reads [lockedAtc] / [lockedReason].
 *   3. `resetSession()` between scans.
 */
@Singleton
class IdentifyDrugTools @Inject constructor(
    private val kb: KnowledgeBaseService,
) {

    /** Per-session state — owner resets via [resetSession]. */
    @Volatile var lockedAtc: String? = null
        /**
         * Setter is private; apart from resetSession, only IdentifyDrugToolsInternal writes this,
         * by reflection on the field name.
         */
        private set
    @Volatile var lockedReason: String? = null
        private set

    /** Reset state at the start of a fresh scan session. */
    fun resetSession() {
        // The instance is a singleton, so without this a previous scan's lock would carry into the
        // next session.
        lockedAtc = null
        lockedReason = null
    }

    /**
     * Build the tool set for this session. The returned instance holds a
     * reference to the parent IdentifyDrugTools.
     */
    fun buildToolSet(): IdentifyDrugToolSet = IdentifyDrugToolSet(this, kb)
}
