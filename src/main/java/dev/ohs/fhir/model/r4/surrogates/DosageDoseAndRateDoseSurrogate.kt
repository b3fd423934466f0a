/*
 * Maps the Dosage.DoseAndRate.Dose choice to a flat serializable form with one nullable field per
 * variant, range or quantity, and back. fromModel reads each variant from the model; toModel hands
 * both fields to Dose.from.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Dosage
import dev.ohs.fhir.model.r4.Quantity
import dev.ohs.fhir.model.r4.Range
import dev.ohs.fhir.model.r4.serializers.QuantitySerializer
import dev.ohs.fhir.model.r4.serializers.RangeSerializer
import kotlinx.serialization.Serializable

/** The amount of medication administered. */
@Serializable
internal data class DosageDoseAndRateDoseSurrogate(
  /** Amount of medication per dose. */
  @Serializable(RangeSerializer::class) var doseRange: Range? = null,
  /** Amount of medication per dose. */
  @Serializable(QuantitySerializer::class) var doseQuantity: Quantity? = null
) {
  companion object {
    /**
     * Each field is filled from its as-accessor, and ?. leaves it null when that accessor returns
     * null.
     */
    fun fromModel(model: Dosage.DoseAndRate.Dose): DosageDoseAndRateDoseSurrogate {
      return DosageDoseAndRateDoseSurrogate(
        doseRange = model.asRange()?.value,
        doseQuantity = model.asQuantity()?.value,
      )
    }
  }

  fun toModel(): Dosage.DoseAndRate.Dose {
    // If Dose.from yields null, the !! throws NullPointerException.
    return Dosage.DoseAndRate.Dose.from(
      range = doseRange,
      quantity = doseQuantity,
    )!!
  }
}
