/*
 * Converts an explanation-of-benefit supporting-info choice value between its model form and a
 * flat serializable shape with one nullable field per variant. The boolean and string primitives
 * are each split into a raw value and an underscore-prefixed Element field. toModel rebuilds the
 * model value from these fields, and the companion's fromModel fills them from the model.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Attachment
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.ExplanationOfBenefit
import dev.ohs.fhir.model.r5.Identifier
import dev.ohs.fhir.model.r5.Quantity
import dev.ohs.fhir.model.r5.Reference
import kotlinx.serialization.Serializable

@Serializable
data class ExplanationOfBenefitSupportingInfoValueSurrogate(
  var valueBoolean: Boolean? = null,
  var _valueBoolean: Element? = null,
  var valueString: String? = null,
  var _valueString: Element? = null,
  var valueQuantity: Quantity? = null,
  var valueAttachment: Attachment? = null,
  var valueReference: Reference? = null,
  var valueIdentifier: Identifier? = null,
) {
  /**
   * The boolean and string pairs are each rejoined through of before from chooses the variant; the
   * !! throws if from returns null.
   */
  fun toModel(): ExplanationOfBenefit.SupportingInfo.Value {
    return ExplanationOfBenefit.SupportingInfo.Value.from(
      dev.ohs.fhir.model.r5.Boolean.of(valueBoolean, _valueBoolean),
      dev.ohs.fhir.model.r5.String.of(valueString, _valueString),
      valueQuantity,
      valueAttachment,
      valueReference,
      valueIdentifier,
    )!!
  }

  companion object {
    fun fromModel(
      model: ExplanationOfBenefit.SupportingInfo.Value,
    ): ExplanationOfBenefitSupportingInfoValueSurrogate {
      // Fields stay null for each variant whose as call returns null.
      return ExplanationOfBenefitSupportingInfoValueSurrogate(
        valueBoolean = model.asBoolean()?.value?.value,
        _valueBoolean = model.asBoolean()?.value?.toElement(),
        valueString = model.asString()?.value?.value,
        _valueString = model.asString()?.value?.toElement(),
        valueQuantity = model.asQuantity()?.value,
        valueAttachment = model.asAttachment()?.value,
        valueReference = model.asReference()?.value,
        valueIdentifier = model.asIdentifier()?.value,
      )
    }
  }
}
