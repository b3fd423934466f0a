/*
 * Maps Practitioner.Qualification to and from a serializable surrogate whose list fields are
 * nullable, turning null lists into empty ones on the way in and empty lists into null on the way
 * out; every other field is passed through unchanged.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.Identifier
import dev.ohs.fhir.model.r4.Period
import dev.ohs.fhir.model.r4.Practitioner
import dev.ohs.fhir.model.r4.Reference
import kotlinx.serialization.Serializable

/**
 * Only code has no default, so decoding fails when it is missing.
 */
@Serializable
internal data class PractitionerQualificationSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var identifier: List<Identifier>? = null,
  var code: CodeableConcept,
  var period: Period? = null,
  var issuer: Reference? = null,
) {
  /**
   * Each null list becomes an empty list, so the model never holds null lists.
   */
  fun toModel(): Practitioner.Qualification {
    return Practitioner.Qualification(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      identifier = identifier.orEmpty(),
      code = code,
      period = period,
      issuer = issuer,
    )
  }

  companion object {
    /**
     * Empty lists become null, so an empty list and a missing list produce the same surrogate.
     */
    fun fromModel(model: Practitioner.Qualification): PractitionerQualificationSurrogate {
      return model.run {
        PractitionerQualificationSurrogate(
          id = id,
          extension = extension.ifEmpty { null },
          modifierExtension = modifierExtension.ifEmpty { null },
          identifier = identifier.ifEmpty { null },
          code = code,
          period = period,
          issuer = issuer,
        )
      }
    }
  }
}
