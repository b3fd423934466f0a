/*
 * Mirrors the flat serialized form of a moiety amount, which holds either a quantity or a string
 * whose value and extension element are stored as separate fields, and converts it to and from the
 * model type.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Quantity
import dev.ohs.fhir.model.r4b.SubstanceDefinition
import dev.ohs.fhir.model.r4b.serializers.QuantitySerializer
import kotlinx.serialization.Serializable

@Serializable
public data class SubstanceDefinitionMoietyAmountSurrogate(
  var amountQuantity: @Serializable(with = QuantitySerializer::class) Quantity? = null,
  var amountString: String? = null,
  var _amountString: Element? = null,
) {
  /**
   * String.of merges amountString and _amountString into one value; the !! throws if from returns
   * null.
   */
  public fun toModel(): SubstanceDefinition.Moiety.Amount = SubstanceDefinition.Moiety.Amount.from(
      amountQuantity = amountQuantity,
      amountString =
          dev.ohs.fhir.model.r4b.String.of(
              value = amountString, element = _amountString,
          ),
  )!!

  public companion object {
    /**
     * Each field stays null unless the matching accessor returns a value.
     */
    public fun fromModel(model: SubstanceDefinition.Moiety.Amount): SubstanceDefinitionMoietyAmountSurrogate = SubstanceDefinitionMoietyAmountSurrogate(
        amountQuantity = model.asQuantity()?.value,
        amountString = model.asString()?.value?.value,
        _amountString = model.asString()?.value?.toElement(),
    )
  }
}
