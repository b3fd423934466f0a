package be.belnovik.android.jemmapassdemo.ui.profiles.detail

import be.belnovik.android.jemmapassdemo.ai.assistant.MedicationVulgariseContext
import be.belnovik.android.jemmapassdemo.ai.assistant.ThrottledTextAppender
import be.belnovik.android.jemmapassdemo.ai.assistant.buildMedicationSystemPrompt

/**
 * Run the vulgarise call on the detail screen's engine (streams into [appender]),
 * with the medication system prompt.
 */
internal suspend fun ProfileDetailFragment.medicationReply(
    vCtx: MedicationVulgariseContext,
    appender: ThrottledTextAppender,
): String = gemma.ask(
    userPrompt = vCtx.toUserPrompt(),
    systemPrompt = buildMedicationSystemPrompt(),
    onPartial = appender::append,
)
