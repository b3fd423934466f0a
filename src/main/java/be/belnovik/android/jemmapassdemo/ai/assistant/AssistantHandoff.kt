package be.belnovik.android.jemmapassdemo.ai.assistant

/**
 * Process-wide handoff buffer for medications extracted by the assistant.
 *
 *  - [set] : stores the extracted medications.
 *  - [consume] : returns the list and clears the slot.
 *  - [peek] : non-destructive read.
 *  - [targetProfile] : optional target profile.
 */
object AssistantHandoff {

    @Volatile
    private var pending: List<ExtractedMedication>? = null

    @Volatile
    private var targetProfileId: String? = null

    /** Stores [items] in the slot. Overwrites any previous pending payload. */
    fun set(items: List<ExtractedMedication>) {
        pending = items
    }

    /** Returns and clears the pending medications, or an empty list. */
    fun consume(): List<ExtractedMedication> {
        // orEmpty means callers never get null here. peek keeps null so "never set" and "consumed"
        // stay distinct from an empty list.
        val r = pending.orEmpty()
        // Clearing makes a second consume return an empty list.
        pending = null
        return r
    }

    /** Non-destructive read of the pending medications. */
    fun peek(): List<ExtractedMedication>? = pending

    /** Optional target profile. */
    var targetProfile: String?
        get() = targetProfileId
        set(value) { targetProfileId = value }

    /** Resets all state. */
    fun clearAll() {
        // Clears both the pending list and the target profile.
        pending = null
        targetProfileId = null
    }
}
