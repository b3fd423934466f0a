/*
 * Builds one hydrated allergy per entry of profile.al, keeping their order, each hydrated for
 * uiLang.
 */
package be.belnovik.android.jemmapassdemo.kb

import be.belnovik.android.jemmapassdemo.qr.JemmaProfileJ

suspend fun JemmaProfileHydrator.allergiesAsync(
    profile: JemmaProfileJ, uiLang: String,
): List<HydratedAllergy> = profile.al.map { hydrateAllergy(it, uiLang) }
