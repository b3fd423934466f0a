/*
 * Converts a citation contributorship between its model object and a flat serializable shape. In
 * that shape, the complete flag is split into a primitive value and a sibling Element, and lists
 * are nullable. toModel rebuilds the model and fromModel flattens it back.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Citation
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.serializers.CitationCitedArtifactContributorshipEntrySerializer
import dev.ohs.fhir.model.r4b.serializers.CitationCitedArtifactContributorshipSummarySerializer
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

@Serializable
public data class CitationCitedArtifactContributorshipSurrogate(
  public var id: String? = null,
  public var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  public var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  public var complete: Boolean? = null,
  public var _complete: Element? = null,
  public var entry:
    List<
      @Serializable(with = CitationCitedArtifactContributorshipEntrySerializer::class)
      Citation.CitedArtifact.Contributorship.Entry
    >? =
    null,
  public var summary:
    List<
      @Serializable(with = CitationCitedArtifactContributorshipSummarySerializer::class)
      Citation.CitedArtifact.Contributorship.Summary
    >? =
    null,
) {
  /**
   * Null lists become empty lists, and complete and _complete are merged through Boolean.of, so
   * input that lacks these keys still yields a model.
   */
  public fun toModel(): Citation.CitedArtifact.Contributorship =
    Citation.CitedArtifact.Contributorship(
      id,
      extension ?: emptyList(),
      modifierExtension ?: emptyList(),
      dev.ohs.fhir.model.r4b.Boolean.of(complete, _complete),
      entry ?: emptyList(),
      summary ?: emptyList(),
    )

  public companion object {
    // takeIf turns empty lists into null, mirroring toModel; a null complete leaves both complete
    // and _complete null.
    public fun fromModel(
      model: Citation.CitedArtifact.Contributorship,
    ): CitationCitedArtifactContributorshipSurrogate =
      CitationCitedArtifactContributorshipSurrogate(
        id = model.id,
        extension = model.extension.takeIf { it.isNotEmpty() },
        modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
        complete = model.complete?.value,
        _complete = model.complete?.toElement(),
        entry = model.entry.takeIf { it.isNotEmpty() },
        summary = model.summary.takeIf { it.isNotEmpty() },
      )
  }
}
