/*
 * Converts ExplanationOfBenefit.SupportingInfo to and from a flat serializable form. fromModel
 * splits sequence into a raw Int plus an Element from sequence.toElement(), and turns empty
 * extension lists into null. toModel reverses this: it defaults absent lists to empty and rebuilds
 * sequence with PositiveInt.of.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.Coding
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.ExplanationOfBenefit
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.PositiveInt
import kotlinx.serialization.Serializable

/**
 * Only category lacks a default, so kotlinx.serialization treats it as required and decoding fails
 * without it. Every other field may be absent and becomes null.
 */
@Serializable
data class ExplanationOfBenefitSupportingInfoSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var sequence: Int? = null,
  var _sequence: Element? = null,
  var category: CodeableConcept,
  var code: CodeableConcept? = null,
  var timing: ExplanationOfBenefit.SupportingInfo.Timing? = null,
  var value: ExplanationOfBenefit.SupportingInfo.Value? = null,
  var reason: Coding? = null,
) {
  fun toModel(): ExplanationOfBenefit.SupportingInfo {
    return ExplanationOfBenefit.SupportingInfo(
      id = id,
      extension = extension ?: emptyList(),
      modifierExtension = modifierExtension ?: emptyList(),
      sequence = PositiveInt.of(sequence, _sequence)!!,
      category = category,
      code = code,
      timing = timing,
      value = value,
      reason = reason,
    )
  }

  companion object {
    fun fromModel(model: ExplanationOfBenefit.SupportingInfo) =
      ExplanationOfBenefitSupportingInfoSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        sequence = model.sequence.value,
        _sequence = model.sequence.toElement(),
        category = model.category,
        code = model.code,
        timing = model.timing,
        value = model.value,
        reason = model.reason,
      )
  }
}
