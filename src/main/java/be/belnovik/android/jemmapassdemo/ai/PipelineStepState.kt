package be.belnovik.android.jemmapassdemo.ai

/** Status of a single step in the pipeline indicator. */
enum class PipelineStepState { PENDING, RUNNING, OK, WARN, FAIL }
