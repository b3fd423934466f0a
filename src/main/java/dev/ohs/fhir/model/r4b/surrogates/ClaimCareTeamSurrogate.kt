/*
 * Converts Claim.CareTeam to and from a serializable record, splitting sequence and responsible
 * into value and Element fields and storing empty extension lists as null. toModel rebuilds the
 * typed primitives and checks the required members.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Claim
import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.PositiveInt
import dev.ohs.fhir.model.r4b.Reference
import kotlinx.serialization.Serializable

@Serializable
data class ClaimCareTeamSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var sequence: Int? = null,
  var _sequence: Element? = null,
  var provider: Reference? = null,
  var responsible: Boolean? = null,
  var _responsible: Element? = null,
  var role: CodeableConcept? = null,
  var qualification: CodeableConcept? = null,
) {
  /**
   * sequence and provider are required: !! throws NullPointerException when PositiveInt.of yields
   * null for the sequence pair or when provider is missing. responsible, role and qualification
   * stay optional.
   */
  fun toModel(): Claim.CareTeam = Claim.CareTeam(
    id = this@ClaimCareTeamSurrogate.id,
    extension = extension.orEmpty(),
    modifierExtension = modifierExtension.orEmpty(),
    sequence = PositiveInt.of(sequence, _sequence)!!,
    provider = provider!!,
    responsible = dev.ohs.fhir.model.r4b.Boolean.of(responsible, _responsible),
    role = role,
    qualification = qualification,
  )

  companion object {
    // sequence is copied without ?. because the model field is non-null. responsible uses ?. and
    // leaves both of its fields null when absent.
    fun fromModel(model: Claim.CareTeam): ClaimCareTeamSurrogate = ClaimCareTeamSurrogate(
      id = model.id,
      extension = model.extension.ifEmpty { null },
      modifierExtension = model.modifierExtension.ifEmpty { null },
      sequence = model.sequence.value,
      _sequence = model.sequence.toElement(),
      provider = model.provider,
      responsible = model.responsible?.value,
      _responsible = model.responsible?.toElement(),
      role = model.role,
      qualification = model.qualification,
    )
  }
}
