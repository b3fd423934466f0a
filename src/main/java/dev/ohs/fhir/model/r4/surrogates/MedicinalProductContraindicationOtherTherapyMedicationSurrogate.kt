/*
 * Converts a medication choice between a serializable form with one nullable field per variant
 * (CodeableConcept or Reference) and the model's choice type. toModel rebuilds the choice from
 * whichever fields are set; fromModel splits it back into fields.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.MedicinalProductContraindication
import dev.ohs.fhir.model.r4.Reference
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class MedicinalProductContraindicationOtherTherapyMedicationSurrogate(
    @Serializable(CodeableConceptSerializer::class) var medicationCodeableConcept: CodeableConcept? = null,
    @Serializable(ReferenceSerializer::class) var medicationReference: Reference? = null,
) {
    /**
     * If from returns null, the !! throws a NullPointerException instead of returning null.
     */
    fun toModel(): MedicinalProductContraindication.OtherTherapy.Medication =
        MedicinalProductContraindication.OtherTherapy.Medication.from(
            codeableConceptValue = medicationCodeableConcept,
            referenceValue = medicationReference,
        )!!

    companion object {
        /**
         * Each field copies the value behind its matching accessor; a null accessor result leaves
         * that field null.
         */
        fun fromModel(model: MedicinalProductContraindication.OtherTherapy.Medication): MedicinalProductContraindicationOtherTherapyMedicationSurrogate =
            MedicinalProductContraindicationOtherTherapyMedicationSurrogate(
                medicationCodeableConcept = model.asCodeableConcept()?.value,
                medicationReference = model.asReference()?.value,
            )
    }
}
