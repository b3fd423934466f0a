/*
 * Converts between the Evidence.CiteAs choice and a flat serializable form: fromModel splits it
 * into reference, markdown text and markdown element fields, and toModel rebuilds the choice from
 * them.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Evidence
import dev.ohs.fhir.model.r5.Markdown
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/**
 * Serialization surrogate for [Evidence.CiteAs], holding the choice as either a reference or a markdown value
 * together with its primitive element extension.
 */
@Serializable data class EvidenceCiteAsSurrogate(@Serializable(with = ReferenceSerializer::class) var citeAsReference: Reference? = null,
                                                 var citeAsMarkdown: String? = null,
                                                 var _citeAsMarkdown: Element? = null) {
    /**
     * Passes both candidates to CiteAs.from, wrapping the text and its element into one Markdown;
     * the non-null assertion throws if from returns null.
     */
    fun toModel(): Evidence.CiteAs {
        return Evidence.CiteAs.from(citeAsReference, Markdown.of(citeAsMarkdown, _citeAsMarkdown))!!
    }

    companion object {
        /**
         * Fields for a branch whose as-accessor returns null stay null through the safe calls.
         */
        fun fromModel(model: Evidence.CiteAs): EvidenceCiteAsSurrogate {
            return EvidenceCiteAsSurrogate(
                citeAsReference = model.asReference()?.value,
                citeAsMarkdown = model.asMarkdown()?.value?.value,
                _citeAsMarkdown = model.asMarkdown()?.value?.toElement()
            )
        }
    }
}
