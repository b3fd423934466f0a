/*
 * Converts the target amount choice value to and from a flat serializable shape with one nullable
 * field per alternative, where the string alternative is split into a raw value plus a companion
 * Element.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Quantity
import dev.ohs.fhir.model.r4.Range
import dev.ohs.fhir.model.r4.SubstanceReferenceInformation
import dev.ohs.fhir.model.r4.serializers.QuantitySerializer
import dev.ohs.fhir.model.r4.serializers.RangeSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class SubstanceReferenceInformationTargetAmountSurrogate(
  @Serializable(with = QuantitySerializer::class) var amountQuantity: Quantity? = null,
  @Serializable(with = RangeSerializer::class) var amountRange: Range? = null,
  var amountString: String? = null,
  var _amountString: Element? = null,
) {
  /**
   * Hands all three alternatives to Amount.from and asserts the result with !!, so decoding throws
   * a NullPointerException whenever from returns null.
   */
  fun toModel(): SubstanceReferenceInformation.Target.Amount {
    return SubstanceReferenceInformation.Target.Amount.from(
      quantityValue = amountQuantity,
      rangeValue = amountRange,
      stringValue = dev.ohs.fhir.model.r4.String.of(amountString, _amountString),
    )!!
  }

  companion object {
    /**
     * Alternatives the model doesn't hold come back null from their accessors and stay null, while
     * a string alternative fills both amountString and _amountString.
     */
    fun fromModel(model: SubstanceReferenceInformation.Target.Amount) =
      SubstanceReferenceInformationTargetAmountSurrogate(
        amountQuantity = model.asQuantity()?.value,
        amountRange = model.asRange()?.value,
        amountString = model.asString()?.value?.value,
        _amountString = model.asString()?.value?.toElement(),
      )
  }
}
