/*
 * Converts a substance relationship amount, which holds a quantity, ratio or string, to and from
 * flat nullable fields for serialization. A string's value and its element data are kept in two
 * separate fields.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Quantity
import dev.ohs.fhir.model.r4b.Ratio
import dev.ohs.fhir.model.r4b.SubstanceDefinition
import dev.ohs.fhir.model.r4b.serializers.QuantitySerializer
import dev.ohs.fhir.model.r4b.serializers.RatioSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class SubstanceDefinitionRelationshipAmountSurrogate(
  @Serializable(with = QuantitySerializer::class) var amountQuantity: Quantity? = null,
  @Serializable(with = RatioSerializer::class) var amountRatio: Ratio? = null,
  var amountString: String? = null,
  var _amountString: Element? = null,
) {
  /**
   * The string's value and element are joined into one string before the choice is rebuilt with
   * from. If from returns null, the !! throws a NullPointerException.
   */
  fun toModel(): SubstanceDefinition.Relationship.Amount {
    return SubstanceDefinition.Relationship.Amount.from(
      amountQuantity = amountQuantity,
      amountRatio = amountRatio,
      amountString = dev.ohs.fhir.model.r4b.String.of(amountString, _amountString),
    )!!
  }

  companion object {
    /**
     * Each as* accessor returns null unless the model holds that variant, so only the matching
     * fields are set. A string fills both amountString and _amountString.
     */
    fun fromModel(model: SubstanceDefinition.Relationship.Amount): SubstanceDefinitionRelationshipAmountSurrogate {
      return SubstanceDefinitionRelationshipAmountSurrogate(
        amountQuantity = model.asQuantity()?.value,
        amountRatio = model.asRatio()?.value,
        amountString = model.asString()?.value?.value,
        _amountString = model.asString()?.value?.toElement(),
      )
    }
  }
}
