package be.belnovik.android.jemmapassdemo.ai.livescan

import java.lang.reflect.Field

/**
 * Writes the lock state of an [IdentifyDrugTools] through reflection, since its
 * setters are private.
 */
object IdentifyDrugToolsInternal {
    @Throws(IllegalAccessException::class, NoSuchFieldException::class)
    fun captureLock(parent: IdentifyDrugTools, atc: String, reason: String) {
        // Field names must match the IdentifyDrugTools properties; a rename throws
        // NoSuchFieldException at runtime.
        val atcField: Field = IdentifyDrugTools::class.java.getDeclaredField("lockedAtc")
        atcField.isAccessible = true
        val reasonField: Field = IdentifyDrugTools::class.java.getDeclaredField("lockedReason")
        reasonField.isAccessible = true
        // Both lookups come before any write, so a failed lookup changes nothing.
        atcField.set(parent, atc)
        reasonField.set(parent, reason)
    }
}
