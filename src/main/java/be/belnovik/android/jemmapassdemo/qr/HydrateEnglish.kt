/*
 * Hydrates a raw profile for English by giving the hydrator the isoCode of Lang.EN, which produces
 * the input that buildEnglishText expects.
 */
package be.belnovik.android.jemmapassdemo.qr

import be.belnovik.android.jemmapassdemo.kb.HydratedProfile
import be.belnovik.android.jemmapassdemo.kb.JemmaProfileHydrator

internal suspend fun hydrateEnglish(
    hydrator: JemmaProfileHydrator,
    raw: JemmaProfileJ
): HydratedProfile {
    return hydrator.hydrate(raw, JemmaTextPayloadBuilder.Lang.EN.isoCode)
}
