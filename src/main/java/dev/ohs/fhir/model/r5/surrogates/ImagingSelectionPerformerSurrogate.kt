/*
 * Converts an ImagingSelection.Performer to and from a flat @Serializable form that
 * kotlinx.serialization can encode. Conversion goes through fromModel out of the model and toModel
 * back into it. The nested extension, concept and reference values use the custom serializers
 * named on each field.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.ImagingSelection
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class ImagingSelectionPerformerSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @Serializable(with = CodeableConceptSerializer::class) var function: CodeableConcept? = null,
  @Serializable(with = ReferenceSerializer::class) var actor: Reference? = null

) {

  companion object {
    /**
     * Empty extension lists are stored as null, so a Performer with no extensions gives extension
     * = null rather than an empty list.
     */
    fun fromModel(model: ImagingSelection.Performer) =
    ImagingSelectionPerformerSurrogate(
      id = model.id,
      extension = model.extension.ifEmpty { null },
      modifierExtension = model.modifierExtension.ifEmpty { null },
      function = model.function,
      actor = model.actor,
    )
  }

  /**
   * Null lists become emptyList(), so a round trip through fromModel and toModel hands the model
   * empty lists, never null.
   */
  fun toModel(): ImagingSelection.Performer =
    ImagingSelection.Performer(
      id = id,
      extension = extension?: emptyList(),
      modifierExtension = modifierExtension?: emptyList(),
      function = function,
      actor = actor,
    )
}
