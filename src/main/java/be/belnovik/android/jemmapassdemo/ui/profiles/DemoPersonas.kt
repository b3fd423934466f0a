package be.belnovik.android.jemmapassdemo.ui.profiles

import android.content.Context
import be.belnovik.android.jemmapassdemo.qr.JemmaProfileJ
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

/**
 * The demo personas offered by the profiles screen's "personas" choice: fictional people, kept in
 * `assets/demo_personas.json` as a JSON list of profiles in the QR format.
 */
object DemoPersonas {
    private const val ASSET = "demo_personas.json"

    fun load(context: Context): List<JemmaProfileJ> {
        val type = Types.newParameterizedType(List::class.java, JemmaProfileJ::class.java)
        val adapter = Moshi.Builder().add(KotlinJsonAdapterFactory()).build().adapter<List<JemmaProfileJ>>(type)
        return context.assets.open(ASSET).bufferedReader().use { adapter.fromJson(it.readText()) }.orEmpty()
    }
}
