package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Quantity
import dev.ohs.fhir.model.r5.SubstanceDefinition
import dev.ohs.fhir.model.r5.serializers.QuantitySerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Flat serializable shape for a moiety amount, keeping the quantity and string alternatives as
 * separate nullable fields, with the string's element data under "_amountString".
 */
@Serializable
public data class SubstanceDefinitionMoietyAmountSurrogate(
  @Serializable(with = QuantitySerializer::class) public var amountQuantity: Quantity? = null,
  public var amountString: String? = null,
  @SerialName("_amountString") public var _amountString: Element? = null,
) {
  /**
   * Rebuilds the choice value from whichever field is set; the !! throws a NullPointerException
   * whenever from returns null.
   */
  public fun toModel(): SubstanceDefinition.Moiety.Amount  =
      SubstanceDefinition.Moiety.Amount.from(amountQuantity,
      dev.ohs.fhir.model.r5.String.of(amountString, _amountString))!!

  public companion object {
    public fun fromModel(model: SubstanceDefinition.Moiety.Amount):
        SubstanceDefinitionMoietyAmountSurrogate  {
      // Only the alternative the model holds gets filled; a string's value and its element data go
      // into separate fields.
      return SubstanceDefinitionMoietyAmountSurrogate(
        amountQuantity = model.asQuantity()?.value,
        amountString = model.asString()?.value?.value,
        _amountString = model.asString()?.value?.toElement(),
      )
    }
  }
}
