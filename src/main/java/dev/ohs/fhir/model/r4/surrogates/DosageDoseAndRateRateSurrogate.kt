/*
 * Converts a dosage rate choice to and from a serializable form with one nullable field per
 * alternative (ratio, range, quantity), each using its own serializer.
 */
package dev.ohs.fhir.model.r4.surrogates

import kotlinx.serialization.Serializable

@Serializable
public data class DosageDoseAndRateRateSurrogate(
  @Serializable(with = dev.ohs.fhir.model.r4.serializers.RatioSerializer::class)
  public var rateRatio: dev.ohs.fhir.model.r4.Ratio? = null,
  @Serializable(with = dev.ohs.fhir.model.r4.serializers.RangeSerializer::class)
  public var rateRange: dev.ohs.fhir.model.r4.Range? = null,
  @Serializable(with = dev.ohs.fhir.model.r4.serializers.QuantitySerializer::class)
  public var rateQuantity: dev.ohs.fhir.model.r4.Quantity? = null,
) {
  /**
   * Passes all three fields to Rate.from; if that returns null, the !! throws
   * NullPointerException.
   */
  public fun toModel(): dev.ohs.fhir.model.r4.Dosage.DoseAndRate.Rate =
    dev.ohs.fhir.model.r4.Dosage.DoseAndRate.Rate.from(rateRatio, rateRange, rateQuantity)!!

  public companion object {
    /**
     * Each field takes the value from its matching asX() accessor and stays null when that
     * accessor returns null.
     */
    public fun fromModel(model: dev.ohs.fhir.model.r4.Dosage.DoseAndRate.Rate):
      DosageDoseAndRateRateSurrogate = DosageDoseAndRateRateSurrogate(model.asRatio()?.value,
        model.asRange()?.value, model.asQuantity()?.value)
  }
}
