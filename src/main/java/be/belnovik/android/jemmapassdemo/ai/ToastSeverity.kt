package be.belnovik.android.jemmapassdemo.ai

/** Severity level of a toast. */
enum class ToastSeverity { INFO, WARNING, CRITICAL }
