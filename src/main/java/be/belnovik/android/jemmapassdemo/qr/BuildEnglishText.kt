/*
 * Builds the English text payload for a hydrated profile by handing it to JemmaTextPayloadBuilder
 * with Lang.EN.
 */
package be.belnovik.android.jemmapassdemo.qr

import be.belnovik.android.jemmapassdemo.kb.HydratedProfile

internal suspend fun buildEnglishText(hydratedEn: HydratedProfile): String {
    return JemmaTextPayloadBuilder.build(hydratedEn, JemmaTextPayloadBuilder.Lang.EN)
}
