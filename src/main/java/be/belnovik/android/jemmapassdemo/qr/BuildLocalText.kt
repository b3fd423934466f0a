/*
 * Builds the text payload in whichever Lang the caller passes, as the counterpart of
 * buildEnglishText for the current language.
 */
package be.belnovik.android.jemmapassdemo.qr

import be.belnovik.android.jemmapassdemo.kb.HydratedProfile

internal suspend fun buildLocalText(
    hydratedLocal: HydratedProfile,
    currentLang: JemmaTextPayloadBuilder.Lang
): String {
    return JemmaTextPayloadBuilder.build(hydratedLocal, currentLang)
}
