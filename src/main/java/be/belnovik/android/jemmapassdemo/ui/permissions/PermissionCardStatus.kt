package be.belnovik.android.jemmapassdemo.ui.permissions

/**
 * Two denied states keep a one-time refusal apart from a permanent one.
 */
enum class PermissionCardStatus {
    PENDING,          // pas encore demandé
    GRANTED,          // accordé
    DENIED,           // refusé
    DENIED_PERMANENT, // refusé "ne plus demander"
}
