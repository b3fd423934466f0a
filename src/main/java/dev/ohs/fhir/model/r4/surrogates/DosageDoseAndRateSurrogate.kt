/*
 * Mirrors Dosage.DoseAndRate as a serializable class and converts between the two: fromModel
 * copies a model into the surrogate and toModel builds the model back. Only the extension list
 * changes form: empty in the model becomes null here, and null here becomes empty again; the other
 * fields are copied as they are.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.Dosage
import dev.ohs.fhir.model.r4.Dosage.DoseAndRate
import dev.ohs.fhir.model.r4.Extension
import kotlinx.serialization.Serializable

@Serializable
internal data class DosageDoseAndRateSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var type: CodeableConcept? = null,
  var dose: Dosage.DoseAndRate.Dose? = null,
  var rate: Dosage.DoseAndRate.Rate? = null,
) {
  /**
   * Since fromModel stores an empty list as null, this step maps null back to an empty list, so an
   * empty extension list comes back unchanged after a round trip.
   */
  fun toModel(): DoseAndRate {
    return DoseAndRate(
      id = id,
      extension = extension ?: listOf<Extension>(),
      type = type,
      dose = dose,
      rate = rate,
    )
  }

  companion object {
    fun fromModel(model: DoseAndRate): DosageDoseAndRateSurrogate {
      return DosageDoseAndRateSurrogate(
        id = model.id,
        // An empty extension list is stored as null so it is left out when encoding
        extension = model.extension.takeIf { it.isNotEmpty() },
        type = model.type,
        dose = model.dose,
        rate = model.rate,
      )
    }
  }
}
