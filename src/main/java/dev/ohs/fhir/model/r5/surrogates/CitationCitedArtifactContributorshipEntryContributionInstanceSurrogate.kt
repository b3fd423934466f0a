/*
 * Converts a Citation contribution instance between its model class and this serializable flat
 * form. toModel turns absent extension lists into empty lists and joins the time text with its
 * _time element into one DateTime. fromModel undoes this: it turns empty lists into null and
 * splits the DateTime back into its value string and element.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Citation
import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.DateTime
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.FhirDateTime
import kotlinx.serialization.Serializable

/**
 * Type has no default, so kotlinx.serialization rejects input that lacks it. Time carries the
 * date-time value as text, while _time carries that primitive's own id and extensions.
 */
@Serializable
data class CitationCitedArtifactContributorshipEntryContributionInstanceSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var type: CodeableConcept,
  var time: String? = null,
  var _time: Element? = null,
) {
  // Returns a new Citation.CitedArtifact.Contributorship.Entry.ContributionInstance instance based
  // on this surrogate instance.
  fun toModel(): Citation.CitedArtifact.Contributorship.Entry.ContributionInstance =
    Citation.CitedArtifact.Contributorship.Entry.ContributionInstance(
      id = id,
      extension = extension ?: listOf(),
      modifierExtension = modifierExtension ?: listOf(),
      type = type,
      time =
        DateTime.of(
          FhirDateTime.fromString(
            time,
          ),
          _time,
        ),
    )

  /**
   * Empty model lists are stored as null rather than empty arrays. When the model's time is null,
   * time and _time both stay null.
   */
  companion object {
    // Returns a new CitationCitedArtifactContributorshipEntryContributionInstanceSurrogate instance based on the given model.
    fun fromModel(
      model: Citation.CitedArtifact.Contributorship.Entry.ContributionInstance,
    ): CitationCitedArtifactContributorshipEntryContributionInstanceSurrogate =
      CitationCitedArtifactContributorshipEntryContributionInstanceSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        type = model.type,
        time = model.time?.value?.toString(),
        _time = model.time?.toElement(),
      )
  }
}
