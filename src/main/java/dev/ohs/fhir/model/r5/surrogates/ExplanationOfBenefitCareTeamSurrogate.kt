/*
 * Maps an ExplanationOfBenefit care team entry to and from a flat serializable form that holds
 * each primitive's value and its Element metadata (sequence/_sequence, responsible/_responsible)
 * as separate fields; fromModel splits them and toModel merges them back.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.ExplanationOfBenefit
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.PositiveInt
import dev.ohs.fhir.model.r5.Reference
import kotlinx.serialization.Serializable

@Serializable
internal data class ExplanationOfBenefitCareTeamSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var sequence: Int? = null,
  var _sequence: Element? = null,
  var provider: Reference,
  var responsible: Boolean? = null,
  var _responsible: Element? = null,
  var role: CodeableConcept? = null,
  var specialty: CodeableConcept? = null
) {
  companion object {
    /**
     * Empty extension lists become null here, and toModel turns null back into empty lists, so a
     * round trip keeps them empty.
     */
    fun fromModel(model: ExplanationOfBenefit.CareTeam) =
      ExplanationOfBenefitCareTeamSurrogate(
        model.id,
        model.extension.ifEmpty { null },
        model.modifierExtension.ifEmpty { null },
        model.sequence.value,
        model.sequence.toElement(),
        model.provider,
        model.responsible?.value,
        model.responsible?.toElement(),
        model.role,
        model.specialty
      )
  }

  /**
   * The !! throws if PositiveInt.of yields null, since the model's sequence is non-nullable, while
   * responsible may stay null.
   */
  fun toModel() =
    ExplanationOfBenefit.CareTeam(
      id,
      extension ?: emptyList(),
      modifierExtension ?: emptyList(),
      PositiveInt.of(sequence, _sequence)!!,
      provider,
      dev.ohs.fhir.model.r5.Boolean.of(responsible, _responsible),
      role,
      specialty
    )
}
