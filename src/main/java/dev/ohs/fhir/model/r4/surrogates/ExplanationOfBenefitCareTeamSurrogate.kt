/*
 * Converts an ExplanationOfBenefit.CareTeam to and from a flat serializable shape in which the
 * primitive fields sequence and responsible are each split into a raw value plus an
 * underscore-prefixed Element. toModel rebuilds the model from that shape, and the companion's
 * fromModel takes it apart again. Absent extension lists become empty lists on the way in, and
 * empty lists become null on the way out.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Boolean
import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.ExplanationOfBenefit
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.PositiveInt
import dev.ohs.fhir.model.r4.Reference
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/**
 * Serializable surrogate for [ExplanationOfBenefit.CareTeam], splitting primitive values from their elements.
 */
@Serializable
internal data class ExplanationOfBenefitCareTeamSurrogate(
  val id: kotlin.String? = null,
  val extension: List<@Serializable(ExtensionSerializer::class) Extension>? = null,
  val modifierExtension: List<@Serializable(ExtensionSerializer::class) Extension>? = null,
  val sequence: kotlin.Int? = null,
  val _sequence: Element? = null,
  @Serializable(ReferenceSerializer::class)
  val provider: Reference,
  val responsible: kotlin.Boolean? = null,
  val _responsible: Element? = null,
  @Serializable(CodeableConceptSerializer::class)
  val role: CodeableConcept? = null,
  @Serializable(CodeableConceptSerializer::class)
  val qualification: CodeableConcept? = null,
) {
  /**
   * The primitives are rebuilt by pairing each raw value with its Element. If PositiveInt.of
   * yields null, the !! throws NullPointerException, so a surrogate lacking a usable sequence
   * cannot become a model. The responsible field may stay null.
   */
  fun toModel(): ExplanationOfBenefit.CareTeam =
    ExplanationOfBenefit.CareTeam(
      id = id,
      extension = extension ?: emptyList(),
      modifierExtension = modifierExtension ?: emptyList(),
      sequence = PositiveInt.of(sequence, _sequence)!!,
      provider = provider,
      responsible = Boolean.of(responsible, _responsible),
      role = role,
      qualification = qualification,
    )

  /**
   * Holds the model-to-surrogate direction, so callers need no surrogate instance.
   */
  companion object {
    // Empty extension lists map to null, which matches the constructor defaults. For example, an
    // empty extension list becomes null and then turns back into emptyList() in toModel. A null
    // responsible leaves both responsible and _responsible null.
    fun fromModel(model: ExplanationOfBenefit.CareTeam): ExplanationOfBenefitCareTeamSurrogate =
      ExplanationOfBenefitCareTeamSurrogate(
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
