/*
 * Converts a dosage rate choice between its model form and a flat serializable shape with one
 * nullable field per alternative (ratio, range, quantity), each encoded by its own serializer;
 * fromModel fills the fields and toModel rebuilds the choice from them.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Dosage
import dev.ohs.fhir.model.r4b.Quantity
import dev.ohs.fhir.model.r4b.Range
import dev.ohs.fhir.model.r4b.Ratio
import dev.ohs.fhir.model.r4b.serializers.QuantitySerializer
import dev.ohs.fhir.model.r4b.serializers.RangeSerializer
import dev.ohs.fhir.model.r4b.serializers.RatioSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class DosageDoseAndRateRateSurrogate(
    @Serializable(with = RatioSerializer::class) var rateRatio: Ratio? = null,
    @Serializable(with = RangeSerializer::class) var rateRange: Range? = null,
    @Serializable(with = QuantitySerializer::class) var rateQuantity: Quantity? = null,
) {
  /**
   * The !! throws a NullPointerException whenever from returns null, so decoding fails instead of
   * yielding a missing rate.
   */
  fun toModel(): Dosage.DoseAndRate.Rate = Dosage.DoseAndRate.Rate.from(rateRatio, rateRange, rateQuantity)!!

  companion object {
    /**
     * A field stays null when its matching as call returns null.
     */
    fun fromModel(model: Dosage.DoseAndRate.Rate) =
        DosageDoseAndRateRateSurrogate(
            model.asRatio()?.value,
            model.asRange()?.value,
            model.asQuantity()?.value
        )
  }
}
