/*
 * Wraps a share intent in a system chooser with a fixed title, then starts the chooser from the
 * given context.
 */
package be.belnovik.android.jemmapassdemo.qr

import android.content.Context
import android.content.Intent

internal suspend fun showShareChooser(context: Context, shareIntent: Intent) {
    val chooser = Intent.createChooser(shareIntent, "Partager le pass PDF / Imprimer")
    context.startActivity(chooser)
}
