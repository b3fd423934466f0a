package be.belnovik.android.jemmapassdemo.ui.settings

import android.content.Context
import android.content.pm.PackageManager
import android.text.format.Formatter
import android.util.Log
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import be.belnovik.android.jemmapassdemo.R
import be.belnovik.android.jemmapassdemo.downloads.JemmaDownloadCoordinator
import be.belnovik.android.jemmapassdemo.downloads.JemmaDownloadCoordinator.State
import be.belnovik.android.jemmapassdemo.downloads.JemmaDownloadCoordinator.Target
import be.belnovik.android.jemmapassdemo.downloads.JemmaDownloadStorage
import be.belnovik.android.jemmapassdemo.downloads.JemmaDownloadUrls
import be.belnovik.android.jemmapassdemo.kb.KnowledgeBaseManager
import be.belnovik.android.jemmapassdemo.ui.permissions.PermissionCardId
import be.belnovik.android.jemmapassdemo.ui.permissions.permissionsOf
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

private const val TAG = "JEMMA-SETTINGS"

/**
 * Settings state holder: the app's choices (language, accelerator), the downloads of the knowledge
 * base and of the model through [JemmaDownloadCoordinator], the KB's figures and the preflight checks
 * that need no screen-side service.
 *
 * Storage holds one model file: the three model cards share it. The card of the [ModelVariant] last
 * downloaded shows the coordinator's model state; a download of another variant replaces the file.
 * Download addresses are the [JemmaDownloadUrls] setting: the model's address names the recommended
 * model's file, and the other variants are their own file names next to it.
 */
@HiltViewModel
class SettingsViewModel @Inject constructor(
    @ApplicationContext private val appContext: Context,
    private val coordinator: JemmaDownloadCoordinator,
    private val storage: JemmaDownloadStorage,
    private val kbManager: KnowledgeBaseManager,
) : ViewModel() {

    /** The models offered; [fileName] is the file under the download address. */
    enum class ModelVariant(
        val emoji: String,
        val displayName: String,
        val fileName: String,
        val sizeLabel: String,
        val description: String,
        val capabilities: String,
    ) {
        GEMMA_270M("🐣", "Gemma 3 270M", "gemma3-270m-it.litertlm", "≈ 300 Mo",
            "Minuscule et rapide, pour les appareils modestes.", "Texte"),
        E2B("🦊", "Gemma 3n E2B", "gemma-3n-E2B-it.litertlm", "≈ 3,1 Go",
            "Recommandé : bon équilibre entre vitesse et qualité.", "Texte · outils · image · audio"),
        E4B("🦉", "Gemma 3n E4B", "gemma-3n-E4B-it.litertlm", "≈ 4,4 Go",
            "Le plus précis, pour les appareils puissants.", "Texte · outils · image · audio"),
    }

    enum class Accelerator { CPU, GPU }

    /** One preflight row: passed or not, and what was found. */
    data class Check(val ok: Boolean, val detail: String)

    /** The knowledge base's figures for its card. */
    data class KbStats(val codes: Int, val ddi: Int, val fts: Boolean, val langs: String, val sizeBytes: Long)

    private val prefs = appContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
    private val urls = JemmaDownloadUrls(appContext)

    val kbState: StateFlow<State> = coordinator.state(Target.KB)

    /** The model file's download, whichever variant it is for. */
    val modelDownload: StateFlow<State> = coordinator.state(Target.MODEL)

    /** The variant whose file is in storage (null when none is). */
    private val installed = MutableStateFlow(installedFromStorage())

    /** The variant of the model download running or last failed. */
    private val attempted = MutableStateFlow<ModelVariant?>(null)

    private val _kbStats = MutableStateFlow<KbStats?>(null)
    val kbStats: StateFlow<KbStats?> = _kbStats.asStateFlow()

    private val _accelerator = MutableStateFlow(
        runCatching { Accelerator.valueOf(prefs.getString(KEY_ACCELERATOR, null)!!) }.getOrDefault(Accelerator.CPU),
    )
    val accelerator: StateFlow<Accelerator> = _accelerator.asStateFlow()

    /** The "prepare everything" run (KB then the recommended model), null when idle. */
    private var prepareJob: Job? = null
    private val _preparing = MutableStateFlow(false)
    val preparing: StateFlow<Boolean> = _preparing.asStateFlow()

    private val downloads = mutableMapOf<Any, Job>()

    init {
        refreshKbStats()
    }

    /** The state a model card shows. */
    fun modelState(variant: ModelVariant): Flow<State> =
        combine(modelDownload, installed, attempted) { state, inst, tried ->
            when {
                tried == variant -> state
                inst == variant -> State.Present
                else -> State.Absent
            }
        }

    fun installedModel(): ModelVariant? = installed.value

    fun downloadKb() {
        start(Target.KB) {
            if (downloadKbFile()) refreshKbStats()
        }
    }

    /** Downloads the KB; once the new file is in place, the open database lets go of the old one. */
    private suspend fun downloadKbFile(): Boolean =
        coordinator.download(Target.KB, urls.get(Target.KB)).also { if (it) kbManager.close() }

    fun downloadModel(variant: ModelVariant) {
        start(variant) {
            attempted.value = variant
            if (coordinator.download(Target.MODEL, urlOf(variant))) {
                prefs.edit().putString(KEY_MODEL, variant.name).apply()
                installed.value = variant
                attempted.value = null
            }
        }
    }

    /** Stops a running download; its partial file is dropped. */
    fun cancel(key: Any) {
        downloads.remove(key)?.cancel()
    }

    fun isRunning(key: Any): Boolean = downloads[key]?.isActive == true

    fun deleteKb() {
        kbManager.close()
        coordinator.delete(Target.KB)
        _kbStats.value = null
    }

    fun deleteModel() {
        coordinator.delete(Target.MODEL)
        prefs.edit().remove(KEY_MODEL).apply()
        installed.value = null
        attempted.value = null
    }

    /** Downloads the KB (if missing) then the recommended model (if none); [pausePrepare] stops it. */
    fun prepare() {
        if (prepareJob?.isActive == true) return
        _preparing.value = true
        prepareJob = viewModelScope.launch {
            try {
                if (!storage.hasKb()) {
                    if (!downloadKbFile()) return@launch
                    refreshKbStats()
                }
                if (!storage.hasModel()) {
                    attempted.value = ModelVariant.E2B
                    if (!coordinator.download(Target.MODEL, urlOf(ModelVariant.E2B))) return@launch
                    prefs.edit().putString(KEY_MODEL, ModelVariant.E2B.name).apply()
                    installed.value = ModelVariant.E2B
                    attempted.value = null
                }
            } finally {
                _preparing.value = false
            }
        }
    }

    fun pausePrepare() {
        prepareJob?.cancel()
    }

    fun isPrepared(): Boolean = storage.hasKb() && storage.hasModel()

    fun setAccelerator(value: Accelerator) {
        if (value == _accelerator.value) return
        prefs.edit().putString(KEY_ACCELERATOR, value.name).apply()
        _accelerator.value = value
        Log.i(TAG, "[t=${System.currentTimeMillis()}] ⚙️ accelerator → $value")
    }

    /** Preflight: every runtime permission of the onboarding is granted. */
    fun checkPermissions(): Check {
        val all = PermissionCardId.entries.map { id ->
            permissionsOf(id).all {
                ContextCompat.checkSelfPermission(appContext, it) == PackageManager.PERMISSION_GRANTED
            }
        }
        val granted = all.count { it }
        return Check(granted == all.size, appContext.getString(R.string.preflight_perms_detail_template, granted, all.size))
    }

    /** Preflight: enough free space for the models and the KB. */
    fun checkStorage(): Check {
        val free = appContext.filesDir.usableSpace
        return Check(free >= MIN_FREE_BYTES, appContext.getString(R.string.preflight_storage_detail_template, Formatter.formatShortFileSize(appContext, free)))
    }

    /** Preflight: the downloaded KB opens and holds codes. */
    fun checkKb(): Check {
        val stats = _kbStats.value
        return if (storage.hasKb() && stats != null && stats.codes > 0) {
            Check(true, appContext.getString(R.string.preflight_kb_detail_template, stats.codes, stats.ddi))
        } else {
            Check(false, appContext.getString(R.string.preflight_kb_detail_none))
        }
    }

    private fun start(key: Any, block: suspend () -> Unit) {
        if (isRunning(key)) return
        downloads[key] = viewModelScope.launch { block() }
    }

    /** Reads the KB's figures once it is downloaded: the given tables, and whether FTS is there. */
    private fun refreshKbStats() {
        viewModelScope.launch {
            _kbStats.value = withContext(Dispatchers.IO) {
                if (!storage.hasKb()) return@withContext null
                val db = kbManager.database() ?: return@withContext null
                runCatching {
                    fun count(sql: String) = db.rawQuery(sql, null).use { c -> if (c.moveToFirst()) c.getInt(0) else 0 }
                    val langs = db.rawQuery("SELECT * FROM atc_hierarchy LIMIT 0", null).use { c ->
                        c.columnNames.filter { it.startsWith("name_") }.joinToString(", ") { it.removePrefix("name_").uppercase() }
                    }
                    KbStats(
                        codes = count("SELECT COUNT(*) FROM atc_hierarchy"),
                        // The view lists each pair both ways: count it once.
                        ddi = count("SELECT COUNT(*) FROM v_ddi_emergency WHERE drug_a_atc < drug_b_atc"),
                        fts = count("SELECT COUNT(*) FROM sqlite_master WHERE sql LIKE '%USING fts%'") > 0,
                        langs = langs,
                        sizeBytes = storage.kbFile().length(),
                    )
                }.onFailure {
                    Log.e(TAG, "[t=${System.currentTimeMillis()}] ❌ KB stats: ${it.message}")
                }.getOrNull()
            }
        }
    }

    private fun installedFromStorage(): ModelVariant? = installedVariant(appContext, storage)

    /** The KB's download address, "" when not set. */
    fun kbUrl(): String = urls.get(Target.KB)

    /** The download address of [variant]: its file next to the model address's; "" when not set. */
    fun urlOf(variant: ModelVariant): String {
        val model = urls.get(Target.MODEL)
        return if (model.isEmpty()) "" else model.substringBeforeLast('/') + "/" + variant.fileName
    }

    /** Changes the download address of the KB, or of the models (given as one model file's address). */
    fun setUrl(target: Target, url: String) {
        urls.set(target, url)
        Log.i(TAG, "[t=${System.currentTimeMillis()}] 🔗 $target ← $url")
    }

    companion object {
        /** The app's settings file: GemmaSession reads [KEY_ACCELERATOR] from it. */
        const val PREFS = "jemma_settings"
        const val KEY_ACCELERATOR = "accelerator"
        const val KEY_MODEL = "installed_model"

        /** The least the smallest model and the KB need. */
        const val MIN_FREE_BYTES = 512L * 1024 * 1024

        /**
         * The variant of the model file in storage, as recorded when it was downloaded (the
         * recommended one when nothing was recorded); null when there is no model.
         */
        fun installedVariant(context: Context, storage: JemmaDownloadStorage): ModelVariant? {
            if (!storage.hasModel()) return null
            val name = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY_MODEL, null)
            return ModelVariant.entries.firstOrNull { it.name == name } ?: ModelVariant.E2B
        }
    }
}
