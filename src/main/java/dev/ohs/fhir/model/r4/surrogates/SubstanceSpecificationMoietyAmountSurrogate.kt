/*
 * Converts the moiety amount choice between its model form and a flat serializable form, in which
 * the quantity and string alternatives sit in separate nullable fields. The string's element data
 * is kept in its own field.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Quantity
import dev.ohs.fhir.model.r4.SubstanceSpecification
import dev.ohs.fhir.model.r4.serializers.QuantitySerializer
import kotlinx.serialization.Serializable

/**
 * Serializable surrogate for [SubstanceSpecification.Moiety.Amount], holding either a quantity or a
 * string value together with the string's element data.
 */
@Serializable
public data class SubstanceSpecificationMoietyAmountSurrogate(
        @Serializable(QuantitySerializer::class)
        var amountQuantity: Quantity? = null,
        var amountString: String? = null,
        var _amountString: Element? = null
) {
    /**
     * Both alternatives go to Amount.from, with the string field and its element data first joined
     * into one String value; the !! throws if from returns null.
     */
    fun toModel(): SubstanceSpecification.Moiety.Amount =
            SubstanceSpecification.Moiety.Amount.from(
                    amountQuantity,
                    dev.ohs.fhir.model.r4.String.of(amountString, _amountString)
            )!!

    companion object {
        /**
         * The string alternative is split in two: its raw value goes to amountString and its
         * element data, via toElement, to _amountString.
         */
        fun fromModel(model: SubstanceSpecification.Moiety.Amount) =
                SubstanceSpecificationMoietyAmountSurrogate(
                        model.asQuantity()?.value,
                        model.asString()?.value?.value,
                        model.asString()?.value?.toElement()
                )
    }
}
