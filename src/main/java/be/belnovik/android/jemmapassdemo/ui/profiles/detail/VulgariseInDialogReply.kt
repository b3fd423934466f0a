package be.belnovik.android.jemmapassdemo.ui.profiles.detail

import be.belnovik.android.jemmapassdemo.ai.assistant.AlertVulgariseContext
import be.belnovik.android.jemmapassdemo.ai.assistant.ThrottledTextAppender
import be.belnovik.android.jemmapassdemo.ai.assistant.buildVulgariseSystemPrompt

/**
 * Run the vulgarise call on the detail screen's engine (streams into [appender]).
 */
internal suspend fun ProfileDetailFragment.vulgariseInDialogReply(
    ctx: AlertVulgariseContext,
    appender: ThrottledTextAppender,
): String = gemma.ask(
    userPrompt = ctx.toUserPrompt(),
    systemPrompt = buildVulgariseSystemPrompt(),
    onPartial = appender::append,
)
