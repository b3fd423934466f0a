package be.belnovik.android.jemmapassdemo.ai.assistant

import android.content.Context
import android.util.Log
import dagger.hilt.android.qualifiers.ApplicationContext
import java.security.MessageDigest
import javax.inject.Inject
import javax.inject.Singleton

private const val TAG = "JEMMA-VULGARISE"
private const val PREFS = "jemma_vulgarise"

/**
 * Keeps the plain-words explanations the model has written, on the device, keyed by the prompt
 * they answer ([AlertVulgariseContext.toUserPrompt], [MedicationVulgariseContext.toUserPrompt]): the
 * same alert or medication explained again is read back at once instead of running the model again.
 * A changed alert (other severity, other text) has another prompt, so it is explained afresh.
 */
@Singleton
class VulgariseRepository @Inject constructor(
    @ApplicationContext private val context: Context,
) {
    private val prefs get() = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    /** The explanation already written for [userPrompt], or null. */
    fun cached(userPrompt: String): String? = prefs.getString(key(userPrompt), null)

    /** Keeps [text] as the explanation of [userPrompt]; a blank text is not kept. */
    fun save(userPrompt: String, text: String) {
        if (text.isBlank()) return
        prefs.edit().putString(key(userPrompt), text).apply()
        Log.d(TAG, "[t=${System.currentTimeMillis()}] 💾 explication gardée (${text.length} car.)")
    }

    /** SHA-256 of the prompt: a short key that two different prompts do not share. */
    private fun key(userPrompt: String) = MessageDigest.getInstance("SHA-256")
        .digest(userPrompt.toByteArray()).joinToString("") { "%02x".format(it) }
}
