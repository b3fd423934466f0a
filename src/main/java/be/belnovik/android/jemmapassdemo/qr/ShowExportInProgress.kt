/*
 * Shows a short toast saying that PDF export is in progress. Like showExportFailed, it must run on
 * a Looper thread.
 */
package be.belnovik.android.jemmapassdemo.qr

import android.content.Context
import android.widget.Toast
import be.belnovik.android.jemmapassdemo.R

internal suspend fun showExportInProgress(context: Context) {
    Toast.makeText(context, R.string.pdf_export_in_progress, Toast.LENGTH_SHORT).show()
}
