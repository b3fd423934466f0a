/*
 * Converts the choice-typed SubstanceAmount.Amount to and from a flat serializable form, with one
 * nullable field per choice plus an Element sibling for the string.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Quantity
import dev.ohs.fhir.model.r4.Range
import dev.ohs.fhir.model.r4.SubstanceAmount
import dev.ohs.fhir.model.r4.serializers.QuantitySerializer
import dev.ohs.fhir.model.r4.serializers.RangeSerializer
import kotlinx.serialization.Serializable

@Serializable
data class SubstanceAmountAmountSurrogate(
  @Serializable(with = QuantitySerializer::class)
  var amountQuantity: Quantity? = null,
  @Serializable(with = RangeSerializer::class)
  var amountRange: Range? = null,
  var amountString: String? = null,
  var _amountString: Element? = null
) {

  /**
   * Merges amountString with its Element via String.of and lets Amount.from pick the choice; the
   * !! throws if from returns null.
   */
  fun toModel(): SubstanceAmount.Amount =
      SubstanceAmount.Amount.from(
          amountQuantity = amountQuantity,
          amountRange = amountRange,
          amountString = (dev.ohs.fhir.model.r4.`String`.of(amountString, _amountString))
      )!!

  companion object {
    /**
     * Only the model's active choice yields non-null fields; the string splits into its raw value
     * and its Element.
     */
    fun fromModel(model: SubstanceAmount.Amount): SubstanceAmountAmountSurrogate =
    SubstanceAmountAmountSurrogate(
  amountQuantity = model.asQuantity()?.value,
  amountRange = model.asRange()?.value,
  amountString = model.asString()?.value?.value,
  _amountString = model.asString()?.value?.toElement())

  }
}
