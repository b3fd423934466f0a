/*
 * Converts a SubstanceSpecification property amount, held as a Quantity or a String, to and from a
 * flat serializable form that toModel and fromModel translate between.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Quantity
import dev.ohs.fhir.model.r4.SubstanceSpecification
import dev.ohs.fhir.model.r4.serializers.QuantitySerializer
import kotlinx.serialization.Serializable

/**
 * The String alternative is split into its raw value in amountString and its element part in
 * _amountString, the underscore pairing FHIR JSON uses for primitives.
 */
@Serializable
internal data class SubstanceSpecificationPropertyAmountSurrogate(
  @Serializable(QuantitySerializer::class) var amountQuantity: Quantity? = null,
  var amountString: String? = null,
  var _amountString: Element? = null
) {

  fun toModel(): SubstanceSpecification.Property.Amount {
    // The !! turns a null result from Amount.from into a NullPointerException rather than a
    // nullable model.
    return SubstanceSpecification.Property.Amount.from(
      amountQuantity = amountQuantity,
      amountString = dev.ohs.fhir.model.r4.String.of(amountString, _amountString)
    )!!
  }

  companion object {

    fun fromModel(
      model: SubstanceSpecification.Property.Amount
    ): SubstanceSpecificationPropertyAmountSurrogate {
      // Arguments are positional, so they must follow the constructor order: quantity, string
      // value, string element.
      return SubstanceSpecificationPropertyAmountSurrogate(
        model.asQuantity()?.value,
        model.asString()?.value?.value,
        model.asString()?.value?.toElement()
      )
    }
  }
}
