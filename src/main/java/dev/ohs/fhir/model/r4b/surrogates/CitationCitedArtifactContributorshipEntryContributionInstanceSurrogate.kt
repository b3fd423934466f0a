/*
 * Converts a Citation contribution instance between its model class and a flat serializable form,
 * where the time is split into a string value and a separate Element. toModel rebuilds the model
 * from these fields, and fromModel flattens a model back into them.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Citation
import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.DateTime
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.FhirDateTime
import dev.ohs.fhir.model.r4b.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

/**
 * The type field has no default, so decoding input that lacks it fails.
 */
@Serializable
public data class CitationCitedArtifactContributorshipEntryContributionInstanceSurrogate(
  public var id: String? = null,
  public var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  public var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  public var type: CodeableConcept,
  public var time: String? = null,
  public var _time: Element? = null,
) {
  /**
   * Null extension lists come back as empty lists, which fromModel turns into null again.
   */
  public fun toModel(): Citation.CitedArtifact.Contributorship.Entry.ContributionInstance =
      Citation.CitedArtifact.Contributorship.Entry.ContributionInstance(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      type = type,
      time = DateTime.of(FhirDateTime.fromString(time),
              _time)
  )

  public companion object {
    // A null model time leaves both time and _time null. Otherwise the value is stored as its
    // string and the rest as an Element.
    public fun fromModel(model: Citation.CitedArtifact.Contributorship.Entry.ContributionInstance):
        CitationCitedArtifactContributorshipEntryContributionInstanceSurrogate =
        CitationCitedArtifactContributorshipEntryContributionInstanceSurrogate(
      id = model.id,
      extension = model.extension.takeIf { it.isNotEmpty() },
      modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
      type = model.type,
      time = model.time?.value?.toString(),
      _time = model.time?.toElement(),
    )
  }
}
