/*
 * Builds one hydrated medication per entry of profile.md, in the same order; the drug cross-checks
 * take this list as input.
 */
package be.belnovik.android.jemmapassdemo.kb

import be.belnovik.android.jemmapassdemo.qr.JemmaProfileJ

suspend fun JemmaProfileHydrator.medicationsAsync(
    profile: JemmaProfileJ, uiLang: String,
): List<HydratedMedication> = profile.md.map { hydrateMedication(it, uiLang) }
