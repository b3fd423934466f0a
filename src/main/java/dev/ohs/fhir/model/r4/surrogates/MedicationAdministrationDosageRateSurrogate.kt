/*
 * Converts the Rate choice of a MedicationAdministration dosage to and from a flat serializable
 * shape holding a ratio or a quantity, each written through its own serializer.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.MedicationAdministration
import dev.ohs.fhir.model.r4.Quantity
import dev.ohs.fhir.model.r4.Ratio
import dev.ohs.fhir.model.r4.serializers.QuantitySerializer
import dev.ohs.fhir.model.r4.serializers.RatioSerializer
import kotlinx.serialization.Serializable

@Serializable
public data class MedicationAdministrationDosageRateSurrogate(
  @Serializable(with = RatioSerializer::class) public var rateRatio: Ratio? = null,
  @Serializable(with = QuantitySerializer::class) public var rateQuantity: Quantity? = null,
) {
  /**
   * Both fields go to Rate.from as given; !! throws NullPointerException if from returns null.
   */
  public fun toModel(): MedicationAdministration.Dosage.Rate =
    MedicationAdministration.Dosage.Rate.from(
      rateRatio,
      rateQuantity,
    )!!

  public companion object {
    public fun fromModel(model: MedicationAdministration.Dosage.Rate):
        MedicationAdministrationDosageRateSurrogate = MedicationAdministrationDosageRateSurrogate(
      model.asRatio()?.value,
      model.asQuantity()?.value,
    )
  }
}
