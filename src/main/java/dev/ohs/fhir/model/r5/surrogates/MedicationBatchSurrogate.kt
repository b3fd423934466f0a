/*
 * Converts a FHIR medication batch between its model form and a flat serializable shape in which
 * each primitive is split into a plain value and an underscore-prefixed Element field. toModel
 * pairs each value with its Element again, and fromModel splits them apart.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.DateTime
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.FhirDateTime
import dev.ohs.fhir.model.r5.Medication
import dev.ohs.fhir.model.r5.String as FhirString
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

@Serializable
data class MedicationBatchSurrogate(
    var id: kotlin.String? = null,
    var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
    var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
    var lotNumber: kotlin.String? = null,
    var _lotNumber: Element? = null,
    var expirationDate: kotlin.String? = null,
    var _expirationDate: Element? = null,
) {
    /**
     * Null extension lists become empty lists. The expiration text is parsed by
     * FhirDateTime.fromString before it is paired with its Element.
     */
    fun toModel(): Medication.Batch =
        Medication.Batch(
            id,
            this.extension ?: emptyList(),
            this.modifierExtension ?: emptyList(),
            FhirString.of(this.lotNumber, this._lotNumber),
            DateTime.of(
                FhirDateTime.fromString(this.expirationDate),
                this._expirationDate,
            ),
        )

    companion object {
        // Empty extension lists become null, the reverse of toModel. The expiration date is
        // written back as the string form of its value.
        fun fromModel(model: Medication.Batch): MedicationBatchSurrogate =
            MedicationBatchSurrogate(
                model.id,
                model.extension.ifEmpty { null },
                model.modifierExtension.ifEmpty { null },
                model.lotNumber?.value,
                model.lotNumber?.toElement(),
                model.expirationDate?.value?.toString(),
                model.expirationDate?.toElement(),
            )
    }
}
