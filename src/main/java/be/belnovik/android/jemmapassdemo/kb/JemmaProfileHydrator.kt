package be.belnovik.android.jemmapassdemo.kb

import android.database.Cursor

/**
 * A missing column (index -1) or SQL NULL gives null rather than an exception.
 */
private fun Cursor.getStringOrNull(idx: Int): String? =
    if (idx >= 0 && !isNull(idx)) getString(idx) else null
