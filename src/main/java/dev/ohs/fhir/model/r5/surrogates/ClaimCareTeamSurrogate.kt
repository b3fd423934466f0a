/*
 * Converts a FHIR R5 Claim care-team entry to and from a flat, serializable form. Each primitive
 * field is split into a raw value plus an underscore-prefixed Element carrying its metadata,
 * following the FHIR JSON convention. toModel and fromModel are inverses.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Claim
import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.PositiveInt
import dev.ohs.fhir.model.r5.Reference
import kotlinx.serialization.Serializable

/**
 * provider is the only field without a default, so a surrogate cannot be built without it.
 */
@Serializable
data class ClaimCareTeamSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var sequence: Int? = null,
  var _sequence: Element? = null,
  var provider: Reference,
  var responsible: Boolean? = null,
  var _responsible: Element? = null,
  var role: CodeableConcept? = null,
  var specialty: CodeableConcept? = null,
) {
  /**
   * Null extension lists become empty lists. The !! makes this throw when PositiveInt.of yields
   * null for the required sequence.
   */
  fun toModel(): Claim.CareTeam =
    Claim.CareTeam(
      id = this.id,
      extension = this.extension ?: emptyList(),
      modifierExtension = this.modifierExtension ?: emptyList(),
      sequence = PositiveInt.of(this.sequence, this._sequence)!!,
      provider = this.provider,
      responsible = dev.ohs.fhir.model.r5.Boolean.of(this.responsible, this._responsible),
      role = this.role,
      specialty = this.specialty,
    )

  companion object {
    // Empty extension lists become null, so toModel turns them back into empty lists.
    fun fromModel(model: Claim.CareTeam): ClaimCareTeamSurrogate =
      ClaimCareTeamSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        sequence = model.sequence.value,
        _sequence = model.sequence.toElement(),
        provider = model.provider,
        responsible = model.responsible?.value,
        _responsible = model.responsible?.toElement(),
        role = model.role,
        specialty = model.specialty,
      )
  }
}
