/*
 * Converts between the Classification model and a flat form that kotlinx serialization can encode
 * and decode. fromModel builds this surrogate before encoding, and toModel rebuilds a
 * Classification after decoding. Each nested type uses the serializer named on its field.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Citation.CitedArtifact.Classification
import dev.ohs.fhir.model.r4b.Citation.CitedArtifact.Classification.WhoClassified
import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.serializers.CitationCitedArtifactClassificationWhoClassifiedSerializer
import dev.ohs.fhir.model.r4b.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so decoding accepts input that lacks any of them.
 */
@Serializable
internal data class CitationCitedArtifactClassificationSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @Serializable(with = CodeableConceptSerializer::class) var type: CodeableConcept? = null,
  var classifier: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  @Serializable(with = CitationCitedArtifactClassificationWhoClassifiedSerializer::class)
  var whoClassified: WhoClassified? = null,
) {
  /**
   * Null lists become empty lists, while id, type and whoClassified pass through unchanged and may
   * be null.
   */
  fun toModel() =
    Classification(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      type = type,
      classifier = classifier.orEmpty(),
      whoClassified = whoClassified,
    )

  companion object {
    // Empty lists become null, so an empty list and a missing list both come back as empty after
    // fromModel and then toModel.
    fun fromModel(model: Classification) =
      CitationCitedArtifactClassificationSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        type = model.type,
        classifier = model.classifier.ifEmpty { null },
        whoClassified = model.whoClassified,
      )
  }
}
