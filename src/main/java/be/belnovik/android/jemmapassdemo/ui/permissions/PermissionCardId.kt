/*
 * Identifies each permission card: five constants, one per device permission kind.
 */
package be.belnovik.android.jemmapassdemo.ui.permissions

enum class PermissionCardId {
    CAMERA,
    MICROPHONE,
    BLUETOOTH,
    LOCATION,
    NOTIFICATIONS,
}
