/*
 * Converts the supporting-info value choice type to and from a flat set of nullable fields for
 * serialization. Each primitive option has a value field plus an Element field, and each complex
 * option has one field. fromModel fills only the fields of the model's variant, and toModel
 * rebuilds a variant from whichever fields are set.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Attachment
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.ExplanationOfBenefit
import dev.ohs.fhir.model.r4b.Quantity
import dev.ohs.fhir.model.r4b.Reference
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
   * The !! throws NullPointerException whenever from returns null.
   */
  fun toModel() =
    ExplanationOfBenefit.SupportingInfo.Value.from(
      dev.ohs.fhir.model.r4b.Boolean.of(valueBoolean, _valueBoolean),
      dev.ohs.fhir.model.r4b.String.of(valueString, _valueString),
      valueQuantity,
      valueAttachment,
      valueReference,
    )!!
  companion object {
    /**
     * Each asX() call is null for the other variants, so fields that don't match stay null.
     */
    fun fromModel(model: ExplanationOfBenefit.SupportingInfo.Value) =
      ExplanationOfBenefitSupportingInfoValueSurrogate(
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
