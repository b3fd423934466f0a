/*
 * Hydrates a raw profile through the isoCode of the given Lang. Passing the same Lang to
 * buildLocalText keeps the hydrated data and the text in one language.
 */
package be.belnovik.android.jemmapassdemo.qr

import be.belnovik.android.jemmapassdemo.kb.HydratedProfile
import be.belnovik.android.jemmapassdemo.kb.JemmaProfileHydrator

internal suspend fun hydrateLocal(
    hydrator: JemmaProfileHydrator,
    raw: JemmaProfileJ,
    currentLang: JemmaTextPayloadBuilder.Lang
): HydratedProfile {
    return hydrator.hydrate(raw, currentLang.isoCode)
}
