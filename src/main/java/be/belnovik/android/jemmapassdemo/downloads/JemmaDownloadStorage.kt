package be.belnovik.android.jemmapassdemo.downloads

import android.content.Context
import android.util.Log
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import javax.inject.Inject
import javax.inject.Singleton

private const val TAG = "JEMMA-STORAGE"

/**
 * Where the downloaded files live: the knowledge base (an SQLite file) and the on-device model,
 * both in one folder under the app's private files dir. Only paths, presence checks and deletion;
 * the downloads themselves are written by whoever fetches them.
 */
@Singleton
class JemmaDownloadStorage @Inject constructor(
    @ApplicationContext private val context: Context,
) {
    /** The folder of both downloads, made on first use. */
    val dir: File
        get() = File(context.filesDir, DIR_NAME).apply { mkdirs() }

    /** The downloaded knowledge base; absent until a download completes. */
    fun kbFile(): File = File(dir, KB_FILE_NAME)

    /** The downloaded model; absent until a download completes. */
    fun modelFile(): File = File(dir, MODEL_FILE_NAME)

    /** An empty file counts as absent (an interrupted download). */
    fun hasKb(): Boolean = kbFile().let { it.isFile && it.length() > 0 }

    fun hasModel(): Boolean = modelFile().let { it.isFile && it.length() > 0 }

    /** True when the file is gone afterwards (also when there was none). */
    fun deleteKb(): Boolean = delete(kbFile())

    fun deleteModel(): Boolean = delete(modelFile())

    private fun delete(f: File): Boolean {
        val gone = !f.exists() || f.delete()
        Log.i(TAG, "[t=${System.currentTimeMillis()}] 🗑️ delete ${f.name} → $gone")
        return gone
    }

    companion object {
        const val DIR_NAME = "downloads"
        const val KB_FILE_NAME = "jemma_kb.db"
        const val MODEL_FILE_NAME = "jemma_model.litertlm"
    }
}
