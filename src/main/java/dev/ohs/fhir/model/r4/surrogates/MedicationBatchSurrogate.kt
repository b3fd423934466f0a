/*
 * Converts a medication batch between its serialized shape, which keeps each primitive's value and
 * its element metadata in separate nullable fields, and the model type. toModel joins each pair;
 * fromModel splits them apart again.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.DateTime
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.FhirDateTime
import dev.ohs.fhir.model.r4.Medication
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

@Serializable
data class MedicationBatchSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var lotNumber: String? = null,
  var _lotNumber: Element? = null,
  var expirationDate: String? = null,
  var _expirationDate: Element? = null,
) {
  /**
   * Missing extension lists become empty lists, and the expiration string is parsed by
   * FhirDateTime.fromString before it is paired with its element.
   */
  fun toModel() =
    Medication.Batch(
      id,
      extension.orEmpty(),
      modifierExtension.orEmpty(),
      dev.ohs.fhir.model.r4.String.of(lotNumber, _lotNumber),
      DateTime.of(FhirDateTime.fromString(expirationDate), _expirationDate),
    )

  companion object {
    // Empty extension lists are stored as null, and a null lot number or expiration date leaves
    // both its value field and its element field null.
    fun fromModel(model: Medication.Batch) =
      MedicationBatchSurrogate(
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
