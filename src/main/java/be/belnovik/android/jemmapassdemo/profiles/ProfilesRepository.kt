package be.belnovik.android.jemmapassdemo.profiles

import android.content.Context
import android.util.Log
import be.belnovik.android.jemmapassdemo.kb.HydratedProfile
import be.belnovik.android.jemmapassdemo.kb.JemmaProfileHydrator
import be.belnovik.android.jemmapassdemo.qr.JemmaProfileJ
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import java.util.UUID
import javax.inject.Inject
import javax.inject.Singleton

private const val TAG = "JEMMA-PROFILES"
private const val PREFS = "jemma_profiles"
private const val KEY_ACTIVE = "active_profile_id"

/** One stored profile: its id (the file name) and when it was last written. */
data class StoredProfile(
    val id: String,
    val profile: JemmaProfileJ,
    val updatedAt: Long,
)

/**
 * Keeps the person's profiles on the device, in their plainest form: one [JemmaProfileJ] per JSON
 * file (the same short-key JSON the QR codes carry) under `files/profiles/`, and the active
 * profile's id in SharedPreferences. Nothing leaves the device.
 *
 * The active profile is the one the SOS broadcast, the widget and the export act on. The first
 * profile created becomes active; deleting the active profile hands the role to the most recent
 * remaining one.
 */
@Singleton
class ProfilesRepository @Inject constructor(
    @ApplicationContext private val context: Context,
    private val hydrator: JemmaProfileHydrator,
) {
    private val adapter = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
        .adapter(JemmaProfileJ::class.java)

    private val dir: File get() = File(context.filesDir, "profiles").apply { mkdirs() }
    private val prefs get() = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    private fun file(id: String) = File(dir, "$id.json")

    /** Every stored profile, most recently written first. A file that no longer parses is skipped. */
    @Synchronized
    fun list(): List<StoredProfile> =
        dir.listFiles { f -> f.name.endsWith(".json") }.orEmpty()
            .mapNotNull { f -> read(f.name.removeSuffix(".json")) }
            .sortedByDescending { it.updatedAt }

    /** The profile stored under [id], or null. */
    @Synchronized
    fun get(id: String): StoredProfile? = read(id)

    private fun read(id: String): StoredProfile? {
        val f = file(id)
        if (!f.exists()) return null
        return try {
            adapter.fromJson(f.readText())?.let { StoredProfile(id, it, f.lastModified()) }
        } catch (e: Exception) {
            Log.w(TAG, "[t=${System.currentTimeMillis()}] ⚠️ unreadable profile $id: ${e.message}")
            null
        }
    }

    /** Stores a new profile and returns its id. The first profile becomes the active one. */
    @Synchronized
    fun create(profile: JemmaProfileJ): String {
        val id = UUID.randomUUID().toString()
        save(id, profile)
        if (activeId() == null) setActive(id)
        Log.i(TAG, "[t=${System.currentTimeMillis()}] ➕ profile created $id")
        return id
    }

    /** Writes [profile] under [id] (replacing what was there). */
    @Synchronized
    fun save(id: String, profile: JemmaProfileJ) {
        file(id).writeText(adapter.toJson(profile))
        Log.d(TAG, "[t=${System.currentTimeMillis()}] 💾 profile saved $id")
    }

    /** Reads the profile under [id], applies [change] and stores the result. Returns it, or null. */
    @Synchronized
    fun update(id: String, change: (JemmaProfileJ) -> JemmaProfileJ): JemmaProfileJ? {
        val current = read(id) ?: return null
        return change(current.profile).also { save(id, it) }
    }

    /** Removes a profile. When it was the active one, the most recent remaining profile takes over. */
    @Synchronized
    fun delete(id: String) {
        // Read the raw preference: activeId() already hides an id whose file is gone.
        val wasActive = prefs.getString(KEY_ACTIVE, null) == id
        file(id).delete()
        if (wasActive) {
            prefs.edit().remove(KEY_ACTIVE).apply()
            list().firstOrNull()?.let { setActive(it.id) }
        }
        Log.i(TAG, "[t=${System.currentTimeMillis()}] 🗑️ profile deleted $id")
    }

    /** Id of the active profile; null when there is none (or its file is gone). */
    fun activeId(): String? = prefs.getString(KEY_ACTIVE, null)?.takeIf { file(it).exists() }

    /** Makes [id] the active profile. */
    fun setActive(id: String) {
        prefs.edit().putString(KEY_ACTIVE, id).apply()
        Log.i(TAG, "[t=${System.currentTimeMillis()}] ⭐ active profile $id")
    }

    /** The active profile, or null. */
    fun active(): StoredProfile? = activeId()?.let { get(it) }

    /** The stored profile [id] with its knowledge-base facts and alerts, in [lang]; null if absent. */
    suspend fun hydrate(id: String, lang: String): HydratedProfile? =
        get(id)?.let { hydrator.hydrate(it.profile, lang) }
}
