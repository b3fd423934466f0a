/*
 * Converts a Claim supporting-info value, which holds one of several types, to and from a flat
 * serializable form with one field per type. Boolean and string values keep their raw value beside
 * an underscore-prefixed Element field, while quantity, attachment and reference use their own
 * serializers.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Attachment
import dev.ohs.fhir.model.r4b.Claim
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Quantity
import dev.ohs.fhir.model.r4b.Reference
import dev.ohs.fhir.model.r4b.serializers.AttachmentSerializer
import dev.ohs.fhir.model.r4b.serializers.QuantitySerializer
import dev.ohs.fhir.model.r4b.serializers.ReferenceSerializer

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so the JSON may leave out any of them.
 */
@Serializable
data class ClaimSupportingInfoValueSurrogate(
  @SerialName("valueBoolean")
  var valueBoolean: Boolean? = null,
  @SerialName("_valueBoolean")
  var _valueBoolean: Element? = null,
  @SerialName("valueString")
  var valueString: String? = null,
  @SerialName("_valueString")
  var _valueString: Element? = null,
  @Serializable(with = QuantitySerializer::class)
  @SerialName("valueQuantity")
  var valueQuantity: Quantity? = null,
  @Serializable(with = AttachmentSerializer::class)
  @SerialName("valueAttachment")
  var valueAttachment: Attachment? = null,
  @Serializable(with = ReferenceSerializer::class)
  @SerialName("valueReference")
  var valueReference: Reference? = null,
) {

  /**
   * Booleans and strings are rebuilt by pairing each raw value with its underscore Element. The !!
   * throws a NullPointerException if from returns null.
   */
  fun toModel(): Claim.SupportingInfo.Value =
    Claim.SupportingInfo.Value
      .from(
        dev.ohs.fhir.model.r4b.Boolean.of(valueBoolean, _valueBoolean),
        dev.ohs.fhir.model.r4b.String.of(valueString, _valueString),
        valueQuantity,
        valueAttachment,
        valueReference,
      )!!

  companion object {
    fun fromModel(model: Claim.SupportingInfo.Value): ClaimSupportingInfoValueSurrogate {
      // Each asX() result is null-checked, so any field whose accessor yields null stays null.
      return ClaimSupportingInfoValueSurrogate(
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
