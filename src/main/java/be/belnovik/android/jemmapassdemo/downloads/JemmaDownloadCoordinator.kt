package be.belnovik.android.jemmapassdemo.downloads

import android.util.Log
import com.google.ai.edge.gallery.data.DownloadRepository
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.sync.Mutex
import javax.inject.Inject
import javax.inject.Singleton

private const val TAG = "JEMMA-DOWNLOADS"

/**
 * Downloads the model and the knowledge base into [JemmaDownloadStorage], and deletes them.
 *
 * Each [Target] has a [State] flow that the settings cards show: present or absent, the progress of a
 * running download, or why the last one failed. The caller passes the address that its setting
 * ([JemmaDownloadUrls]) names. One download per target runs at a time.
 */
@Singleton
class JemmaDownloadCoordinator @Inject constructor(
    private val downloadRepository: DownloadRepository,
    private val storage: JemmaDownloadStorage,
) {

    /** What can be downloaded. */
    enum class Target { MODEL, KB }

    /** Where a target stands. */
    sealed class State {
        object Absent : State()
        object Present : State()

        /** [total] is -1 when the server does not give the size. */
        data class Downloading(val received: Long, val total: Long) : State() {
            /** 0‥100, or -1 when the size is unknown. */
            val percent: Int get() = if (total > 0) (received * 100 / total).toInt() else -1
        }

        data class Failed(val reason: String) : State()
    }

    private val states = Target.values().associateWith { MutableStateFlow(storedState(it)) }
    private val running = Target.values().associateWith { Mutex() }

    /** The state of [target]. */
    fun state(target: Target): StateFlow<State> = states.getValue(target).asStateFlow()

    /**
     * Downloads [target] from [url] into storage, replacing the file there. Returns true once the file
     * is in place; false when the address is empty, the transfer fails ([State.Failed] says why) or a
     * download of the same target is already running. Cancelling the caller stops the download.
     */
    suspend fun download(target: Target, url: String): Boolean {
        val state = states.getValue(target)
        if (url.isBlank()) {
            state.value = State.Failed("Adresse de téléchargement non configurée")
            return false
        }
        val lock = running.getValue(target)
        if (!lock.tryLock()) return false
        val t0 = System.currentTimeMillis()
        try {
            state.value = State.Downloading(0, -1)
            Log.i(TAG, "[t=${System.currentTimeMillis()}] ⬇️ $target ← $url")
            val file = downloadRepository.download(url, fileOf(target)) { received, total ->
                state.value = State.Downloading(received, total)
            }
            state.value = State.Present
            Log.i(TAG, "[t=${System.currentTimeMillis()}] ✅ $target ${file.length()} o · ${System.currentTimeMillis() - t0}ms")
            return true
        } catch (e: CancellationException) {
            state.value = storedState(target)
            throw e
        } catch (e: Exception) {
            Log.e(TAG, "[t=${System.currentTimeMillis()}] ❌ $target : ${e.message}")
            state.value = State.Failed(e.message ?: e.javaClass.simpleName)
            return false
        } finally {
            lock.unlock()
        }
    }

    /** Deletes the downloaded [target]; true when it is gone. */
    fun delete(target: Target): Boolean {
        val gone = when (target) {
            Target.MODEL -> storage.deleteModel()
            Target.KB -> storage.deleteKb()
        }
        states.getValue(target).value = storedState(target)
        return gone
    }

    private fun fileOf(target: Target) = when (target) {
        Target.MODEL -> storage.modelFile()
        Target.KB -> storage.kbFile()
    }

    private fun storedState(target: Target): State {
        val present = when (target) {
            Target.MODEL -> storage.hasModel()
            Target.KB -> storage.hasKb()
        }
        return if (present) State.Present else State.Absent
    }
}
