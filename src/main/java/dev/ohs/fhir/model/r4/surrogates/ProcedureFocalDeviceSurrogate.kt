/*
 * Converts a procedure focal-device model to and from a serializable mirror, with empty extension
 * lists stored as null and turned back into empty lists.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.Procedure
import dev.ohs.fhir.model.r4.Reference
import kotlinx.serialization.Serializable

/**
 * Since manipulated has no default, kotlinx.serialization treats it as required and decoding fails
 * when it is missing.
 */
@Serializable
data class ProcedureFocalDeviceSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var action: CodeableConcept? = null,
  var manipulated: Reference,
) {
  fun toModel(): Procedure.FocalDevice =
    Procedure.FocalDevice(
      id = id,
      extension = extension ?: listOf(),
      modifierExtension = modifierExtension ?: listOf(),
      action = action,
      manipulated = manipulated,
    )

  companion object {
    // An empty modifierExtension list becomes null here, and toModel restores it as an empty list.
    fun fromModel(model: Procedure.FocalDevice): ProcedureFocalDeviceSurrogate =
      ProcedureFocalDeviceSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        action = model.action,
        manipulated = model.manipulated,
      )
  }
}
