/*
 * Converts a Medication.Batch to and from its serializable surrogate. lotNumber is split into a
 * string and an Element, and expirationDate into a date-time string and an Element.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.DateTime
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.FhirDateTime
import dev.ohs.fhir.model.r4b.Medication
import kotlinx.serialization.Serializable

@Serializable
data class MedicationBatchSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var lotNumber: String? = null,
  var _lotNumber: Element? = null,
  var expirationDate: String? = null,
  var _expirationDate: Element? = null,
) {
  /**
   * No field is required here. lotNumber is rebuilt with String.of. expirationDate is parsed by
   * FhirDateTime.fromString, and DateTime.of then joins it with its Element.
   */
  fun toModel(): Medication.Batch = Medication.Batch(
    id = this@MedicationBatchSurrogate.id,
    extension = extension.orEmpty(),
    modifierExtension = modifierExtension.orEmpty(),
    lotNumber = dev.ohs.fhir.model.r4b.String.of(lotNumber, _lotNumber),
    expirationDate = DateTime.of(FhirDateTime.fromString(expirationDate), _expirationDate),
  )

  companion object {
    // expirationDate is written from the toString of its value, which toModel parses again. Empty
    // extension lists are stored as null.
    fun fromModel(model: Medication.Batch): MedicationBatchSurrogate = MedicationBatchSurrogate(
      id = model.id,
      extension = model.extension.ifEmpty { null },
      modifierExtension = model.modifierExtension.ifEmpty { null },
      lotNumber = model.lotNumber?.value,
      _lotNumber = model.lotNumber?.toElement(),
      expirationDate = model.expirationDate?.value?.toString(),
      _expirationDate = model.expirationDate?.toElement(),
    )
  }
}
