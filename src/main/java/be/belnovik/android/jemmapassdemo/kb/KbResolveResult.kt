package be.belnovik.android.jemmapassdemo.kb

/**
 * Outcome of [KnowledgeBaseService.resolveByCode] and [KnowledgeBaseService.resolveDrug]:
 * the concept found (null when none), how it was found ("code", "name", "prefix"; null when
 * nothing matched) and how long the lookup took.
 */
data class KbResolveResult(
    val concept: KbConcept?,
    val matchedVia: String?,
    val latencyMs: Long,
)
