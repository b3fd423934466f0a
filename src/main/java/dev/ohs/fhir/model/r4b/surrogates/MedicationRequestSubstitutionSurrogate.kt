/*
 * Converts MedicationRequest.Substitution to and from a serializable form by copying each field
 * across: toModel turns absent extension lists into empty ones, and fromModel turns empty lists
 * back into null.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.MedicationRequest
import kotlinx.serialization.Serializable

/**
 * Only allowed has no default, so decoding input that lacks it throws instead of filling in a
 * value.
 */
@Serializable
data class MedicationRequestSubstitutionSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var allowed: MedicationRequest.Substitution.Allowed,
  var reason: CodeableConcept? = null
) {
  /**
   * Absent lists become empty ones, so an empty list survives a round trip through fromModel and
   * back.
   */
  fun toModel() = MedicationRequest.Substitution(
    id = id,
    extension = extension ?: emptyList(),
    modifierExtension = modifierExtension ?: emptyList(),
    allowed = allowed,
    reason = reason
  )

  companion object {
    // Empty lists are stored as null so they are left out when encoding.
    fun fromModel(model: MedicationRequest.Substitution) = MedicationRequestSubstitutionSurrogate(
      id = model.id,
      extension = model.extension.ifEmpty { null },
      modifierExtension = model.modifierExtension.ifEmpty { null },
      allowed = model.allowed,
      reason = model.reason
    )
  }
}
