package be.belnovik.android.jemmapassdemo.pillars

import android.content.Context
import android.util.Log
import dagger.hilt.android.qualifiers.ApplicationContext
import org.json.JSONObject
import javax.inject.Inject
import javax.inject.Singleton

private const val TAG = "JEMMA-IPS-I18N"

/**
 * Translations of the IPS codes the profile uses (FHIR allergy type, category, criticality and
 * clinical status codes, and common SNOMED CT codes the KB may lack) into en / fr / ja, read once
 * from [ASSET] (`{ "code": { "en": …, "fr": …, "ja": … } }`).
 */
@Singleton
class IpsTranslationsRepository @Inject constructor(
    @ApplicationContext private val context: Context,
) {
    private val table: Map<String, Map<String, String>> by lazy { load() }

    /** The text of [code] in [lang] (ISO code; "jp" reads as "ja"), else in English; null when unknown. */
    fun translate(code: String?, lang: String): String? {
        val entry = code?.trim()?.let { table[it] } ?: return null
        val l = lang.lowercase().take(2).let { if (it == "jp") "ja" else it }
        return entry[l] ?: entry["en"]
    }

    private fun load(): Map<String, Map<String, String>> = try {
        val root = JSONObject(context.assets.open(ASSET).bufferedReader().use { it.readText() })
        root.keys().asSequence().associateWith { code ->
            val o = root.getJSONObject(code)
            o.keys().asSequence().associateWith { o.getString(it) }
        }
    } catch (e: Exception) {
        Log.w(TAG, "[t=${System.currentTimeMillis()}] ⚠️ IPS translations unavailable : ${e.message}")
        emptyMap()
    }

    companion object {
        const val ASSET = "ips/translations.json"
    }
}
