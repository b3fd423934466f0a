/*
 * Converts a FHIR R5 Citation cited-artifact contributorship between its model class and a flat
 * serializable form. fromModel turns empty lists into null and splits the complete primitive into
 * its raw value and a separate Element, as FHIR JSON does with underscore-prefixed siblings.
 * toModel reverses both steps.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Citation
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.serializers.CitationCitedArtifactContributorshipEntrySerializer
import dev.ohs.fhir.model.r5.serializers.CitationCitedArtifactContributorshipSummarySerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

/**
 * Every field is nullable and defaults to null, so a decoded object may lack any of them.
 */
@Serializable
internal data class CitationCitedArtifactContributorshipSurrogate(
    var id: String? = null,
    var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
    var modifierExtension: List<@Serializable(with = ExtensionSerializer::class)
    Extension>? = null,
    var complete: Boolean? = null,
    var _complete: Element? = null,
    var entry: List<@Serializable(with = CitationCitedArtifactContributorshipEntrySerializer::class)
    Citation.CitedArtifact.Contributorship.Entry>? = null,
    var summary: List<@Serializable(
        with = CitationCitedArtifactContributorshipSummarySerializer::class)
    Citation.CitedArtifact.Contributorship.Summary>? = null
) {
    /**
     * Null lists become empty lists, so a model with empty lists round-trips to equal list
     * contents. complete is rebuilt from both its value and its _complete element.
     */
    fun toModel(): Citation.CitedArtifact.Contributorship {
        return Citation.CitedArtifact.Contributorship(
            id = id,
            extension = extension ?: emptyList(),
            modifierExtension = modifierExtension ?: emptyList(),
            complete = dev.ohs.fhir.model.r5.Boolean.of(complete, _complete),
            entry = entry ?: emptyList(),
            summary = summary ?: emptyList()
        )
    }

    companion object {
        fun fromModel(model: Citation.CitedArtifact.Contributorship):
                CitationCitedArtifactContributorshipSurrogate {
            return CitationCitedArtifactContributorshipSurrogate(
                id = model.id,
                extension = model.extension.ifEmpty {
                    // Empty lists map to null, so null is the only form of "no items" in the
                    // surrogate.
                    null
                },
                modifierExtension = model.modifierExtension.ifEmpty {
                    null
                },
                complete = model.complete?.value,
                _complete = model.complete?.toElement(),
                entry = model.entry.ifEmpty {
                    null
                },
                summary = model.summary.ifEmpty {
                    null
                }
            )
        }
    }
}
