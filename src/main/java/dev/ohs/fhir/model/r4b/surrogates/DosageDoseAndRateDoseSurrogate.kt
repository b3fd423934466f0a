/*
 * Mirrors a doseAndRate entry's dose choice as a serializable form holding a nullable Range and a
 * nullable Quantity, converted to the model by toModel and back by fromModel.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Dosage
import dev.ohs.fhir.model.r4b.Quantity
import dev.ohs.fhir.model.r4b.Range
import dev.ohs.fhir.model.r4b.serializers.QuantitySerializer
import dev.ohs.fhir.model.r4b.serializers.RangeSerializer

import kotlinx.serialization.Serializable

@Serializable
internal data class DosageDoseAndRateDoseSurrogate(
  @Serializable(with = RangeSerializer::class) var doseRange: Range? = null,
  @Serializable(with = QuantitySerializer::class) var doseQuantity: Quantity? = null,
) {

  fun toModel(): Dosage.DoseAndRate.Dose {
    return Dosage.DoseAndRate.Dose.from(
      doseRange = doseRange,
      doseQuantity = doseQuantity,
    )!!
  }

  companion object {
    fun fromModel(model: Dosage.DoseAndRate.Dose): DosageDoseAndRateDoseSurrogate {
      return DosageDoseAndRateDoseSurrogate(
        doseRange = model.asRange()?.value,
        doseQuantity = model.asQuantity()?.value,
      )
    }
  }
}
