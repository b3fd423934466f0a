/*
 * Maps the SubstanceDefinition relationship amount choice to and from a flat serializable form
 * with one nullable field per alternative. The string alternative is split into its raw value and
 * a separate Element field.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Quantity
import dev.ohs.fhir.model.r5.Ratio
import dev.ohs.fhir.model.r5.SubstanceDefinition
import dev.ohs.fhir.model.r5.serializers.QuantitySerializer
import dev.ohs.fhir.model.r5.serializers.RatioSerializer
import kotlinx.serialization.Serializable

@Serializable
public data class SubstanceDefinitionRelationshipAmountSurrogate(
  @Serializable(with = QuantitySerializer::class)
  public var amountQuantity: Quantity? = null,
  @Serializable(with = RatioSerializer::class)
  public var amountRatio: Ratio? = null,
  public var amountString: String? = null,
  public var _amountString: Element? = null,
) {
  public fun toModel(): SubstanceDefinition.Relationship.Amount {
    // If from returns null, the non-null assertion throws a NullPointerException, so toModel never
    // returns null.
    return SubstanceDefinition.Relationship.Amount.from(amountQuantity = amountQuantity, amountRatio
        = amountRatio, amountString = dev.ohs.fhir.model.r5.String.of(amountString, _amountString))!!
  }

  public companion object {
    /**
     * Each field is read through its own as-accessor, so it stays null when that accessor yields
     * null. Both string fields come from the same asString result.
     */
    public fun fromModel(model: SubstanceDefinition.Relationship.Amount):
        SubstanceDefinitionRelationshipAmountSurrogate =
        SubstanceDefinitionRelationshipAmountSurrogate(amountQuantity =
        model.asQuantity()?.value, amountRatio = model.asRatio()?.value,
        amountString = model.asString()?.value?.value, _amountString =
        model.asString()?.value?.toElement())
  }
}
