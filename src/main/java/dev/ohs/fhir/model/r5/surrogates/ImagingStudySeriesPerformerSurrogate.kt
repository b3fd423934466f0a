/*
 * Serializable mirror of an imaging study series performer that converts to and from the model,
 * holding extension lists as null when empty so an absent list and an empty list look the same.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.ImagingStudy
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/**
 * actor has no default value, so kotlinx.serialization treats it as a required field and decoding
 * fails when it is missing.
 */
@Serializable
internal data class ImagingStudySeriesPerformerSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @Serializable(with = CodeableConceptSerializer::class) var function: CodeableConcept? = null,
  @Serializable(with = ReferenceSerializer::class) var actor: Reference,
) {
  /**
   * Null extension lists become empty lists; all other fields pass through unchanged.
   */
  fun toModel(): ImagingStudy.Series.Performer =
    ImagingStudy.Series.Performer(
      id = id,
      extension = extension ?: emptyList(),
      modifierExtension = modifierExtension ?: emptyList(),
      function = function,
      actor = actor,
    )

  companion object {
    // ifEmpty turns an empty list into null, so a round trip gives empty, then null, then empty
    // again.
    fun fromModel(model: ImagingStudy.Series.Performer): ImagingStudySeriesPerformerSurrogate =
      ImagingStudySeriesPerformerSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        function = model.function,
        actor = model.actor,
      )
  }
}
