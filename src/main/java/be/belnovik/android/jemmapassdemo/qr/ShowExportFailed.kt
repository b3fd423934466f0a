/*
 * Shows a long toast with the PDF export failure message. Toast.show needs a Looper thread, which
 * is normally the main thread.
 */
package be.belnovik.android.jemmapassdemo.qr

import android.content.Context
import android.widget.Toast
import be.belnovik.android.jemmapassdemo.R

internal suspend fun showExportFailed(context: Context) {
    Toast.makeText(context, R.string.pdf_export_failed, Toast.LENGTH_LONG).show()
}
