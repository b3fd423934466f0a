/*
 * Converts one AuditEvent.Outcome between its model form and a serializable surrogate, pairing
 * toModel with fromModel so that list fields are null on the surrogate side whenever they are
 * empty on the model side.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.AuditEvent
import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Coding
import dev.ohs.fhir.model.r5.Extension
import kotlinx.serialization.Serializable

@Serializable
internal data class AuditEventOutcomeSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var code: Coding,
  var detail: List<CodeableConcept>? = null
) {
  /**
   * orEmpty turns absent lists into empty lists, so the model never receives null lists.
   */
  fun toModel(): AuditEvent.Outcome {
    return AuditEvent.Outcome(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      code = code,
      detail = detail.orEmpty()
    )
  }

  companion object {
    /**
     * ifEmpty maps each empty list to null, which undoes toModel's orEmpty.
     */
    fun fromModel(model: AuditEvent.Outcome): AuditEventOutcomeSurrogate {
      return AuditEventOutcomeSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        code = model.code,
        detail = model.detail.ifEmpty { null }
      )
    }
  }
}
