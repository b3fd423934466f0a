/*
 * Converts the MedicationAdministration.Dosage.Rate choice, either a Ratio or a Quantity, to and
 * from a surrogate that holds one nullable field per choice.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.MedicationAdministration
import dev.ohs.fhir.model.r4b.Quantity
import dev.ohs.fhir.model.r4b.Ratio
import kotlinx.serialization.Serializable

@Serializable
data class MedicationAdministrationDosageRateSurrogate(
  var rateRatio: Ratio? = null,
  var rateQuantity: Quantity? = null,
) {
  fun toModel(): MedicationAdministration.Dosage.Rate = MedicationAdministration.Dosage.Rate.from(
    rateRatio,
    rateQuantity,
  )!!

  companion object {
    /**
     * Each field is read through the matching as-accessor, so only the variant the model holds is
     * filled.
     */
    fun fromModel(model: MedicationAdministration.Dosage.Rate): MedicationAdministrationDosageRateSurrogate = MedicationAdministrationDosageRateSurrogate(
      rateRatio = model.asRatio()?.value,
      rateQuantity = model.asQuantity()?.value,
    )
  }
}
