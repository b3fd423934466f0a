/*
 * Converts a substance specification relationship amount between its model form and a flat
 * serializable form with one nullable property per alternative. toModel rebuilds the model through
 * Amount.from, and fromModel fills the properties from the model's typed accessors. The string
 * alternative is carried as two fields: its plain value and its Element part.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Quantity
import dev.ohs.fhir.model.r4.Range
import dev.ohs.fhir.model.r4.Ratio
import dev.ohs.fhir.model.r4.SubstanceSpecification
import dev.ohs.fhir.model.r4.serializers.QuantitySerializer
import dev.ohs.fhir.model.r4.serializers.RangeSerializer
import dev.ohs.fhir.model.r4.serializers.RatioSerializer
import kotlinx.serialization.Serializable

/**
 * Serialization surrogate for [SubstanceSpecification.Relationship.Amount], flattening the choice
 * type into one nullable property per alternative.
 */
@Serializable
internal data class SubstanceSpecificationRelationshipAmountSurrogate(
  @Serializable(with = QuantitySerializer::class) var amountQuantity: Quantity? = null,
  @Serializable(with = RangeSerializer::class) var amountRange: Range? = null,
  @Serializable(with = RatioSerializer::class) var amountRatio: Ratio? = null,
  var amountString: String? = null,
  var _amountString: Element? = null
) {

  /**
   * String.of merges the plain string and its Element before Amount.from is called; the !! turns a
   * null result from from into a NullPointerException.
   */
  fun toModel(): SubstanceSpecification.Relationship.Amount =
    SubstanceSpecification.Relationship.Amount.from(
      amountQuantity = amountQuantity,
      amountRange = amountRange,
      amountRatio = amountRatio,
      amountString = dev.ohs.fhir.model.r4.String.of(amountString, _amountString)
    )!!

  companion object {
    /**
     * A null accessor result leaves that property null. The string alternative is read twice, once
     * for its value and once for its Element.
     */
    fun fromModel(model: SubstanceSpecification.Relationship.Amount) =
      SubstanceSpecificationRelationshipAmountSurrogate(
        amountQuantity = model.asQuantity()?.value,
        amountRange = model.asRange()?.value,
        amountRatio = model.asRatio()?.value,
        amountString = model.asString()?.value?.value,
        _amountString = model.asString()?.value?.toElement()
      )
  }
}
