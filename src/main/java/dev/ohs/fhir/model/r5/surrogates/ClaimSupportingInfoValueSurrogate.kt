/*
 * Converts a claim supporting-info value, which holds one of several types, to and from a flat
 * form with one nullable field per type, which kotlinx.serialization can encode. Boolean and
 * String values are split into a raw value field and an underscore field holding their Element
 * data. fromModel fills the fields through the value's as-accessors. toModel joins each raw value
 * with its Element and passes every candidate to Value.from.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Attachment
import dev.ohs.fhir.model.r5.Claim
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Identifier
import dev.ohs.fhir.model.r5.Quantity
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.serializers.AttachmentSerializer
import dev.ohs.fhir.model.r5.serializers.IdentifierSerializer
import dev.ohs.fhir.model.r5.serializers.QuantitySerializer
import dev.ohs.fhir.model.r5.serializers.ReferenceSerializer

import kotlinx.serialization.Serializable

@Serializable
internal data class ClaimSupportingInfoValueSurrogate(
  var valueBoolean: Boolean? = null,
  var _valueBoolean: Element? = null,
  var valueString: String? = null,
  var _valueString: Element? = null,
  @Serializable(QuantitySerializer::class) var valueQuantity: Quantity? = null,
  @Serializable(AttachmentSerializer::class) var valueAttachment: Attachment? = null,
  @Serializable(ReferenceSerializer::class) var valueReference: Reference? = null,
  @Serializable(IdentifierSerializer::class) var valueIdentifier: Identifier? = null,
) {
  /**
   * The !! turns a null result from Value.from into a NullPointerException.
   */
  fun toModel(): Claim.SupportingInfo.Value =
    Claim.SupportingInfo.Value.from(
      dev.ohs.fhir.model.r5.Boolean.of(valueBoolean, _valueBoolean),
      dev.ohs.fhir.model.r5.String.of(valueString, _valueString),
      valueQuantity,
      valueAttachment,
      valueReference,
      valueIdentifier,
    )!!

  companion object {
    fun fromModel(model: Claim.SupportingInfo.Value): ClaimSupportingInfoValueSurrogate {
      // Each accessor is null-safe, so fields whose accessor returns null stay null.
      return ClaimSupportingInfoValueSurrogate(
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
