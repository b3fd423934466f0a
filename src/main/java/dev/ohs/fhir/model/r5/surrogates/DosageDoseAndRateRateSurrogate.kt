/*
 * Converts a dosage rate between its model form, which holds a ratio, a range or a quantity, and a
 * serializable form with one nullable field for each kind. Each field uses its own type's
 * serializer. fromModel fills the fields from the model, and toModel passes all three fields to
 * Rate.from.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Dosage
import dev.ohs.fhir.model.r5.Quantity
import dev.ohs.fhir.model.r5.Range
import dev.ohs.fhir.model.r5.Ratio
import dev.ohs.fhir.model.r5.serializers.QuantitySerializer
import dev.ohs.fhir.model.r5.serializers.RangeSerializer
import dev.ohs.fhir.model.r5.serializers.RatioSerializer
import kotlinx.serialization.Serializable

@Serializable
public data class DosageDoseAndRateRateSurrogate(
  @Serializable(with = RatioSerializer::class) public var rateRatio: Ratio? = null,
  @Serializable(with = RangeSerializer::class) public var rateRange: Range? = null,
  @Serializable(with = QuantitySerializer::class) public var rateQuantity: Quantity? = null,
) {
  /**
   * The arguments go to Rate.from in field order: ratio, range, quantity. The !! throws a
   * NullPointerException if it returns null.
   */
  public fun toModel(): Dosage.DoseAndRate.Rate = Dosage.DoseAndRate.Rate.from(rateRatio, rateRange, rateQuantity)!!

  public companion object {
    /**
     * A rate kind the model does not hold leaves its field null.
     */
    public fun fromModel(model: Dosage.DoseAndRate.Rate): DosageDoseAndRateRateSurrogate = DosageDoseAndRateRateSurrogate(
      rateRatio = model.asRatio()?.value,
      rateRange = model.asRange()?.value,
      rateQuantity = model.asQuantity()?.value,
    )
  }
}
