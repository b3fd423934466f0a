/*
 * Converts a MedicationAdministration.Performer to and from its serializable surrogate, passing
 * function and actor through as model objects.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.MedicationAdministration
import dev.ohs.fhir.model.r4b.Reference
import kotlinx.serialization.Serializable

@Serializable
data class MedicationAdministrationPerformerSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var function: CodeableConcept? = null,
  var actor: Reference? = null,
) {
  /**
   * actor is required: the !! throws a NullPointerException when the input had none. function may
   * stay null, and null extension lists become empty.
   */
  fun toModel(): MedicationAdministration.Performer = MedicationAdministration.Performer(
    id = this@MedicationAdministrationPerformerSurrogate.id,
    extension = extension.orEmpty(),
    modifierExtension = modifierExtension.orEmpty(),
    function = function,
    actor = actor!!,
  )

  companion object {
    // Empty extension lists are written as null, the reverse of orEmpty in toModel.
    fun fromModel(model: MedicationAdministration.Performer): MedicationAdministrationPerformerSurrogate = MedicationAdministrationPerformerSurrogate(
      id = model.id,
      extension = model.extension.ifEmpty { null },
      modifierExtension = model.modifierExtension.ifEmpty { null },
      function = model.function,
      actor = model.actor,
    )
  }
}
