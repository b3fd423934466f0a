/*
 * Mirrors an ExplanationOfBenefit care-team entry as a flat serializable shape. Each primitive
 * field is split into a raw value and a sibling underscore-prefixed Element for that value's id
 * and extensions. fromModel flattens the model and turns empty extension lists into null. toModel
 * rebuilds the model, restoring empty lists and recombining each value/Element pair.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.ExplanationOfBenefit
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.PositiveInt
import dev.ohs.fhir.model.r4b.Reference
import dev.ohs.fhir.model.r4b.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4b.serializers.ReferenceSerializer

import kotlinx.serialization.Serializable

@Serializable
public data class ExplanationOfBenefitCareTeamSurrogate(
  public var id: String? = null,
  public var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  public var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  public var sequence: Int? = null,
  public var _sequence: Element? = null,
  @Serializable(with = ReferenceSerializer::class)
  public var provider: Reference,
  public var responsible: Boolean? = null,
  public var _responsible: Element? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  public var role: CodeableConcept? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  public var qualification: CodeableConcept? = null,
) {
  /**
   * The !! makes conversion throw if PositiveInt.of yields null for the sequence pair, because the
   * model's sequence is required. The responsible pair is passed through as possibly null.
   */
  public fun toModel(): ExplanationOfBenefit.CareTeam = ExplanationOfBenefit.CareTeam(
    id = id,
    extension = extension ?: listOf(),
    modifierExtension = modifierExtension ?: listOf(),
    sequence = PositiveInt.of(sequence, _sequence)!!,
    provider = provider,
    responsible = dev.ohs.fhir.model.r4b.Boolean.of(responsible, _responsible),
    role = role,
    qualification = qualification,
  )

  public companion object {
    // The model's sequence is read without null checks, so it always fills both sequence and
    // _sequence. When the model's responsible is null, both responsible and _responsible stay
    // null.
    public fun fromModel(model: ExplanationOfBenefit.CareTeam): ExplanationOfBenefitCareTeamSurrogate =
        ExplanationOfBenefitCareTeamSurrogate(
      id = model.id,
      extension = model.extension.takeIf { list -> list.isNotEmpty() },
      modifierExtension = model.modifierExtension.takeIf { list -> list.isNotEmpty() },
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
