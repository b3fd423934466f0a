/*
 * Converts a claim supporting-info value, which may be a boolean, string, quantity, attachment or
 * reference, to and from a flat serializable form with one nullable property per variant. Each
 * primitive variant is split into a plain Kotlin value and an underscore-prefixed Element,
 * following the FHIR JSON pattern. toModel rejoins these pairs and passes all five candidates to
 * Value.from, while fromModel does the reverse through the model's as-accessors.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Attachment
import dev.ohs.fhir.model.r4.Boolean
import dev.ohs.fhir.model.r4.Claim
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Quantity
import dev.ohs.fhir.model.r4.Reference
import dev.ohs.fhir.model.r4.String
import dev.ohs.fhir.model.r4.serializers.AttachmentSerializer
import dev.ohs.fhir.model.r4.serializers.QuantitySerializer
import dev.ohs.fhir.model.r4.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

@Serializable
data class ClaimSupportingInfoValueSurrogate(
  var valueBoolean: kotlin.Boolean? = null,
  var _valueBoolean: Element? = null,
  var valueString: kotlin.String? = null,
  var _valueString: Element? = null,
  @Serializable(QuantitySerializer::class) var valueQuantity: Quantity? = null,
  @Serializable(AttachmentSerializer::class) var valueAttachment: Attachment? = null,
  @Serializable(ReferenceSerializer::class) var valueReference: Reference? = null,
) {
  /**
   * Boolean.of and String.of each combine a value with its Element. The !! turns a null result
   * from Value.from into a NullPointerException.
   */
  fun toModel(): Claim.SupportingInfo.Value =
    Claim.SupportingInfo.Value.from(
      Boolean.of(valueBoolean, _valueBoolean),
      String.of(valueString, _valueString),
      valueQuantity,
      valueAttachment,
      valueReference,
    )!!

  companion object {
    fun fromModel(model: Claim.SupportingInfo.Value): ClaimSupportingInfoValueSurrogate {
      // The safe calls leave both halves null when the model is not this variant.
      val valueBoolean = model.asBoolean()?.value?.value
      val _valueBoolean = model.asBoolean()?.value?.toElement()

      val valueString = model.asString()?.value?.value
      val _valueString = model.asString()?.value?.toElement()

      // Complex types pass through whole, with no Element companion.
      val valueQuantity = model.asQuantity()?.value
      val valueAttachment = model.asAttachment()?.value
      val valueReference = model.asReference()?.value

      return ClaimSupportingInfoValueSurrogate(
        valueBoolean = valueBoolean,
        _valueBoolean = _valueBoolean,
        valueString = valueString,
        _valueString = _valueString,
        valueQuantity = valueQuantity,
        valueAttachment = valueAttachment,
        valueReference = valueReference,
      )
    }
  }
}
