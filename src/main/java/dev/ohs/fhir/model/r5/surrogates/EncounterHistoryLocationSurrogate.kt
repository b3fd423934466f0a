/*
 * Converts EncounterHistory.Location to and from a kotlinx-serializable form, with field
 * serializers attached to the nested FHIR types. The two forms differ only in the extension lists:
 * the model always holds a list, while this class holds null for an empty one.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.EncounterHistory
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class EncounterHistoryLocationSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(ExtensionSerializer::class) Extension>? = null,
  @Serializable(ReferenceSerializer::class) var location: Reference,
  @Serializable(CodeableConceptSerializer::class) var form: CodeableConcept? = null
) {
  /**
   * Null extension lists become empty lists through orEmpty, so a null here and an empty list both
   * produce the same model.
   */
  fun toModel() =
    EncounterHistory.Location(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      location = location,
      form = form,
    )

  companion object {
    // Empty extension lists become null, while a list with at least one item is kept as is.
    // Converting back with toModel then restores an equal model.
    fun fromModel(model: EncounterHistory.Location) =
      EncounterHistoryLocationSurrogate(
        id = model.id,
        extension = model.extension.takeIf { it.isNotEmpty() },
        modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
        location = model.location,
        form = model.form,
      )
  }
}
