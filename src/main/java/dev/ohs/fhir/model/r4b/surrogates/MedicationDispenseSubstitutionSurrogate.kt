/*
 * Converts a medication dispense substitution between its domain model and a flat serializable
 * form. The wasSubstituted primitive is split into a raw Boolean and an underscore-prefixed
 * Element. toModel recombines these two parts, and fromModel splits them again. Lists map empty to
 * null outward and null to empty inward.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.MedicationDispense
import dev.ohs.fhir.model.r4b.Reference
import kotlinx.serialization.Serializable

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
  /**
   * Boolean.of merges the raw value with its Element. If it returns null, the !! throws a
   * NullPointerException, so wasSubstituted and _wasSubstituted cannot both be missing.
   */
  fun toModel(): MedicationDispense.Substitution =
    MedicationDispense.Substitution(
      id = id,
      extension = extension ?: emptyList(),
      modifierExtension = modifierExtension ?: emptyList(),
      wasSubstituted =
        dev.ohs.fhir.model.r4b.Boolean.of(
          value = wasSubstituted,
          element = _wasSubstituted,
        )!!,
      type = type,
      reason = reason ?: emptyList(),
      responsibleParty = responsibleParty ?: emptyList(),
    )

  companion object {
    // Each empty list becomes null here, and toModel turns null back into an empty list.
    fun fromModel(model: MedicationDispense.Substitution) = MedicationDispenseSubstitutionSurrogate(
      id = model.id,
      extension = model.extension.ifEmpty { null },
      modifierExtension = model.modifierExtension.ifEmpty { null },
      wasSubstituted = model.wasSubstituted.value,
      _wasSubstituted = model.wasSubstituted.toElement(),
      type = model.type,
      reason = model.reason.ifEmpty { null },
      responsibleParty = model.responsibleParty.ifEmpty { null },
    )
  }
}
