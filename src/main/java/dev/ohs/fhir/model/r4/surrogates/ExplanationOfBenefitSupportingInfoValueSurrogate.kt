/*
 * Converts the choice-typed value of an ExplanationOfBenefit supporting info to and from flat
 * nullable fields for kotlinx serialization. Primitive values keep their element data in the
 * matching underscore field.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Attachment
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.ExplanationOfBenefit
import dev.ohs.fhir.model.r4.Quantity
import dev.ohs.fhir.model.r4.Reference
import kotlinx.serialization.Serializable

@Serializable
internal data class ExplanationOfBenefitSupportingInfoValueSurrogate(
  var valueBoolean: Boolean? = null,
  var _valueBoolean: Element? = null,
  var valueString: String? = null,
  var _valueString: Element? = null,
  var valueQuantity: Quantity? = null,
  var valueAttachment: Attachment? = null,
  var valueReference: Reference? = null,
) {
  /**
   * Each primitive is rebuilt from its value and its underscore element together; the !! throws a
   * NullPointerException if from returns null.
   */
  fun toModel(): ExplanationOfBenefit.SupportingInfo.Value {
    return ExplanationOfBenefit.SupportingInfo.Value.from(
      dev.ohs.fhir.model.r4.Boolean.of(valueBoolean, _valueBoolean),
      dev.ohs.fhir.model.r4.String.of(valueString, _valueString),
      valueQuantity,
      valueAttachment,
      valueReference,
    )!!
  }

  companion object {
    fun fromModel(
      model: ExplanationOfBenefit.SupportingInfo.Value
    ): ExplanationOfBenefitSupportingInfoValueSurrogate {
      // Each asX() call yields null unless the model holds that type, so fields for the other
      // types stay null.
      return ExplanationOfBenefitSupportingInfoValueSurrogate(
        valueBoolean = model.asBoolean()?.value?.value,
        _valueBoolean = model.asBoolean()?.value?.toElement(),
        valueString = model.asString()?.value?.value,
        _valueString = model.asString()?.value?.toElement(),
        valueQuantity = model.asQuantity()?.value,
        valueAttachment = model.asAttachment()?.value,
        valueReference = model.asReference()?.value,
      )
    }
  }
}
