/*
 * Converts a claim care-team entry between the model type Claim.CareTeam and a flat serializable
 * shape. In that shape each primitive field is split into a raw value and an underscore-prefixed
 * Element. toModel rebuilds the model from the surrogate, and fromModel flattens a model into one.
 * Extension lists are stored as null when empty and come back as empty lists.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Claim
import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.PositiveInt
import dev.ohs.fhir.model.r4.Reference
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class ClaimCareTeamSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(ExtensionSerializer::class) Extension>? = null,
  var sequence: Int? = null,
  var _sequence: Element? = null,
  @Serializable(ReferenceSerializer::class)
  var provider: Reference,
  var responsible: Boolean? = null,
  var _responsible: Element? = null,
  @Serializable(CodeableConceptSerializer::class)
  var role: CodeableConcept? = null,
  @Serializable(CodeableConceptSerializer::class)
  var qualification: CodeableConcept? = null,
) {
  /**
   * The value and its Element are combined again for each primitive. The !! makes sequence
   * mandatory: if PositiveInt.of returns null, a NullPointerException is thrown.
   */
  fun toModel(): Claim.CareTeam =
    Claim.CareTeam(
      id,
      extension.orEmpty(),
      modifierExtension.orEmpty(),
      PositiveInt.of(sequence, _sequence)!!,
      provider,
      dev.ohs.fhir.model.r4.Boolean.of(responsible, _responsible),
      role,
      qualification,
    )

  companion object {
    // Sequence is read unconditionally, but responsible is optional. When responsible is absent,
    // both of its surrogate fields stay null.
    fun fromModel(model: Claim.CareTeam): ClaimCareTeamSurrogate =
      ClaimCareTeamSurrogate(
        model.id,
        model.extension.ifEmpty { null },
        model.modifierExtension.ifEmpty { null },
        model.sequence.value,
        model.sequence.toElement(),
        model.provider,
        model.responsible?.value,
        model.responsible?.toElement(),
        model.role,
        model.qualification,
      )
  }
}
