package be.belnovik.android.jemmapassdemo.kb

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.util.Log
import be.belnovik.android.jemmapassdemo.downloads.JemmaDownloadStorage
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

private const val TAG = "JEMMA-KB"

/**
 * Opens the knowledge base and keeps it open. The downloaded KB file
 * ([JemmaDownloadStorage.kbFile]) is opened read-only when present; otherwise the sample KB that
 * ships with the app is built in memory from the SQL script in assets ([SAMPLE_SCRIPT]).
 *
 * Opening can take a moment: the splash screen does it first, off the main thread.
 */
@Singleton
class KnowledgeBaseManager @Inject constructor(
    @ApplicationContext private val context: Context,
    private val storage: JemmaDownloadStorage,
) {
    private var db: SQLiteDatabase? = null

    /** The open database, opened on first call; null when it cannot be opened (logged). */
    @Synchronized
    fun database(): SQLiteDatabase? {
        db?.let { if (it.isOpen) return it }
        val t0 = System.currentTimeMillis()
        db = try {
            if (storage.hasKb()) {
                SQLiteDatabase.openDatabase(storage.kbFile().path, null, SQLiteDatabase.OPEN_READONLY)
            } else {
                buildSample()
            }
        } catch (e: Exception) {
            Log.e(TAG, "[t=${System.currentTimeMillis()}] ❌ KB open failed : ${e.message}")
            null
        }
        Log.i(TAG, "[t=${System.currentTimeMillis()}] 📚 KB open (${if (storage.hasKb()) "downloaded" else "sample"}) " +
            "→ ${db != null} · ${System.currentTimeMillis() - t0}ms")
        return db
    }

    /** Closes the database (once the KB file is replaced, or before it is deleted); the next [database] reopens. */
    @Synchronized
    fun close() {
        db?.close()
        db = null
    }

    /** Runs the sample script into an in-memory database, one statement per `;` at a line end. */
    private fun buildSample(): SQLiteDatabase {
        val script = context.assets.open(SAMPLE_SCRIPT).bufferedReader().use { it.readText() }
        val statements = script.lines()
            .filterNot { it.trimStart().startsWith("--") }
            .joinToString("\n")
            .split(Regex(";\\s*\\n"))
            .map { it.trim().removeSuffix(";") }
            .filter { it.isNotEmpty() }
        val mem = SQLiteDatabase.create(null)
        mem.beginTransaction()
        try {
            statements.forEach { mem.execSQL(it) }
            mem.setTransactionSuccessful()
        } finally {
            mem.endTransaction()
        }
        return mem
    }

    companion object {
        const val SAMPLE_SCRIPT = "kb/jemma_kb_sample.sql"
    }
}
