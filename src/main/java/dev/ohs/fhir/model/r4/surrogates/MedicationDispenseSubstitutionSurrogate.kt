/*
 * Converts a MedicationDispense.Substitution model to and from a flat serializable form for
 * kotlinx.serialization. fromModel splits wasSubstituted into a raw value and an Element and turns
 * empty lists into null. toModel reverses both steps.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.MedicationDispense
import dev.ohs.fhir.model.r4.Reference
import kotlinx.serialization.Serializable

/**
 * The wasSubstituted value and its Element data live in separate fields, with the Element data in
 * the underscore-prefixed one.
 */
@Serializable
data class MedicationDispenseSubstitutionSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var wasSubstituted: Boolean? = null,
  var _wasSubstituted: Element? = null,
  var type: CodeableConcept? = null,
  var reason: List<CodeableConcept>? = null,
  var responsibleParty: List<Reference>? = null,
) {
  fun toModel(): MedicationDispense.Substitution {
    return MedicationDispense.Substitution(
      id = id,
      extension = extension ?: emptyList(),
      modifierExtension = modifierExtension ?: emptyList(),
      wasSubstituted = dev.ohs.fhir.model.r4.Boolean.of(wasSubstituted, _wasSubstituted)!!,
      type = type,
      reason = reason ?: emptyList(),
      responsibleParty = responsibleParty ?: emptyList()
    )
  }

  companion object {
    fun fromModel(model: MedicationDispense.Substitution): MedicationDispenseSubstitutionSurrogate {
      return MedicationDispenseSubstitutionSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        wasSubstituted = model.wasSubstituted.value,
        _wasSubstituted = model.wasSubstituted.toElement(),
        type = model.type,
        reason = model.reason.ifEmpty { null },
        responsibleParty = model.responsibleParty.ifEmpty { null }
      )
    }
  }
}
