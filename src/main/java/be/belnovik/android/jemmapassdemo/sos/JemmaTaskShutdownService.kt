package be.belnovik.android.jemmapassdemo.sos

/**
 * File-private log tag, so other files can reuse the name "TAG".
 */
private const val TAG = "JEMMA-SHUTDOWN"
