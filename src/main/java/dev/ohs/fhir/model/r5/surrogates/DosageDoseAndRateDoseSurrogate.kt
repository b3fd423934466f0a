/*
 * Converts a dosage dose between its model form, which holds either a range or a quantity, and a
 * serializable form with one nullable field for each. fromModel splits the dose into the two
 * fields, and toModel rebuilds the dose from them.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Dosage
import dev.ohs.fhir.model.r5.Quantity
import dev.ohs.fhir.model.r5.Range
import dev.ohs.fhir.model.r5.serializers.QuantitySerializer
import dev.ohs.fhir.model.r5.serializers.RangeSerializer
import kotlinx.serialization.Serializable

@Serializable
public data class DosageDoseAndRateDoseSurrogate(
  @Serializable(with = RangeSerializer::class) public var doseRange: Range? = null,
  @Serializable(with = QuantitySerializer::class) public var doseQuantity: Quantity? = null,
) {
  /**
   * Dose.from works out the dose from the two fields, and the !! throws a NullPointerException if
   * it returns null.
   */
  public fun toModel(): Dosage.DoseAndRate.Dose = Dosage.DoseAndRate.Dose.from(doseRange, doseQuantity)!!

  public companion object {
    /**
     * Any dose kind the model does not hold has a null accessor, so its field stays null.
     */
    public fun fromModel(model: Dosage.DoseAndRate.Dose): DosageDoseAndRateDoseSurrogate = DosageDoseAndRateDoseSurrogate(
      doseRange = model.asRange()?.value,
      doseQuantity = model.asQuantity()?.value,
    )
  }
}
