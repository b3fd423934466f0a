/*
 * Converts the MedicationAdministration dosage rate choice to and from a serializable form that
 * keeps the Ratio and Quantity alternatives in separate nullable fields.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.MedicationAdministration
import dev.ohs.fhir.model.r5.Quantity
import dev.ohs.fhir.model.r5.Ratio
import kotlinx.serialization.Serializable

@Serializable
public data class MedicationAdministrationDosageRateSurrogate(
  public var rateRatio: Ratio? = null,
  public var rateQuantity: Quantity? = null
) {
  /**
   * The !! throws NullPointerException whenever from returns null for the given pair of fields.
   */
  public fun toModel(): MedicationAdministration.Dosage.Rate =
    MedicationAdministration.Dosage.Rate.from(rateRatio, rateQuantity)!!

  public companion object {
    public fun fromModel(
      model: MedicationAdministration.Dosage.Rate
    ): MedicationAdministrationDosageRateSurrogate =
      MedicationAdministrationDosageRateSurrogate(
        model.asRatio()?.value,
        model.asQuantity()?.value
      )
  }
}
