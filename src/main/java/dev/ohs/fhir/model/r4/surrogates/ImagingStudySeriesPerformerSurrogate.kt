/*
 * Converts a series performer of an ImagingStudy between the model and a serializable form,
 * copying function and actor across unchanged. The extension lists are nullable here and non-null
 * in the model: toModel maps null to an empty list, and fromModel maps an empty list back to null.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.ImagingStudy
import dev.ohs.fhir.model.r4.Reference
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/**
 * actor has no default, so input without it fails to decode in kotlinx.serialization instead of
 * producing a performer without an actor.
 */
@Serializable
internal data class ImagingStudySeriesPerformerSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  var function: CodeableConcept? = null,
  @Serializable(with = ReferenceSerializer::class)
  var actor: Reference,
) {
  fun toModel(): ImagingStudy.Series.Performer =
    ImagingStudy.Series.Performer(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      function = function,
      actor = actor,
    )

  companion object {
    fun fromModel(model: ImagingStudy.Series.Performer): ImagingStudySeriesPerformerSurrogate =
      ImagingStudySeriesPerformerSurrogate(
        id = model.id,
        extension = model.extension.takeIf { it.isNotEmpty() },
        modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
        function = model.function,
        actor = model.actor,
      )
  }
}
