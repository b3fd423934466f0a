/*
 * Maps a practitioner's qualification between the model and a serializable form. Lists are
 * nullable here and non-null in the model.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.Identifier
import dev.ohs.fhir.model.r4b.Period
import dev.ohs.fhir.model.r4b.Practitioner
import dev.ohs.fhir.model.r4b.Reference
import kotlinx.serialization.Serializable

@Serializable
data class PractitionerQualificationSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var identifier: List<Identifier>? = null,
  var code: CodeableConcept? = null,
  var period: Period? = null,
  var issuer: Reference? = null,
) {
  /**
   * code is required and forced with !!, so a qualification without it throws
   * NullPointerException. The identifier and extension lists default to empty lists. period and
   * issuer may stay null.
   */
  fun toModel(): Practitioner.Qualification = Practitioner.Qualification(
    id = this@PractitionerQualificationSurrogate.id,
    extension = extension.orEmpty(),
    modifierExtension = modifierExtension.orEmpty(),
    identifier = identifier.orEmpty(),
    code = code!!,
    period = period,
    issuer = issuer,
  )

  companion object {
    // Empty lists become null, and toModel turns them back into empty lists. code, period and
    // issuer are passed through.
    fun fromModel(model: Practitioner.Qualification): PractitionerQualificationSurrogate = PractitionerQualificationSurrogate(
      id = model.id,
      extension = model.extension.ifEmpty { null },
      modifierExtension = model.modifierExtension.ifEmpty { null },
      identifier = model.identifier.ifEmpty { null },
      code = model.code,
      period = model.period,
      issuer = model.issuer,
    )
  }
}
