/*
 * Maps each profile.cn entry, in order, to a generic entry looked up from its c, d and
 * displayLabel fields for uiLang.
 */
package be.belnovik.android.jemmapassdemo.kb

import be.belnovik.android.jemmapassdemo.qr.JemmaProfileJ

suspend fun JemmaProfileHydrator.conditionsAsync(
    profile: JemmaProfileJ, uiLang: String,
): List<HydratedGenericEntry> = profile.cn.map { c ->
    hydrateGenericByCode(c.c, c.d, c.displayLabel, uiLang)
}
