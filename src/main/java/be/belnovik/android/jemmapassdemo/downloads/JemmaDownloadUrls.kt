package be.belnovik.android.jemmapassdemo.downloads

import android.content.Context
import be.belnovik.android.jemmapassdemo.downloads.JemmaDownloadCoordinator.Target

/**
 * The addresses the model and the knowledge base are downloaded from: a setting that the settings
 * screen changes. The app names no address of its own, so each is empty until it is set (in runs and
 * tests, to a server on this machine).
 */
class JemmaDownloadUrls(context: Context) {

    private val prefs = context.getSharedPreferences("jemma_downloads", Context.MODE_PRIVATE)

    /** The address of [target], or "" when none is set. */
    fun get(target: Target): String = prefs.getString(key(target), "").orEmpty()

    fun set(target: Target, url: String) {
        prefs.edit().putString(key(target), url.trim()).apply()
    }

    private fun key(target: Target) = "url_" + target.name.lowercase()
}
