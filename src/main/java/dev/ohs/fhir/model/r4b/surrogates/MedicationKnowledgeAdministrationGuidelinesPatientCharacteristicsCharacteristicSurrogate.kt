/*
 * Holds a patient characteristic as two nullable fields, a coded concept and a quantity, so that
 * it can be serialized, and converts between this flat form and the model's Characteristic.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.MedicationKnowledge
import dev.ohs.fhir.model.r4b.Quantity
import dev.ohs.fhir.model.r4b.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4b.serializers.QuantitySerializer
import kotlinx.serialization.Serializable

/**
 * Each field names its own serializer, so the class's generated serializer uses those for the
 * concept and the quantity.
 */
@Serializable
data class MedicationKnowledgeAdministrationGuidelinesPatientCharacteristicsCharacteristicSurrogate
    (
    @Serializable(with = CodeableConceptSerializer::class)
    var characteristicCodeableConcept: CodeableConcept? = null,
    @Serializable(with = QuantitySerializer::class)
    var characteristicQuantity: Quantity? = null,
    ) {
// Hands both fields to Characteristic.from; if from returns null, the !! throws
// NullPointerException.
fun toModel() = MedicationKnowledge.AdministrationGuidelines.PatientCharacteristics.Characteristic.from(characteristicCodeableConcept, characteristicQuantity)!!

companion object {
    /**
     * Fills a field only when the matching as-call returns non-null, and leaves it null otherwise.
     */
    fun fromModel(model: MedicationKnowledge.AdministrationGuidelines.PatientCharacteristics.Characteristic) = 
            MedicationKnowledgeAdministrationGuidelinesPatientCharacteristicsCharacteristicSurrogate(
            characteristicCodeableConcept = model.asCodeableConcept()?.value,
            characteristicQuantity = model.asQuantity()?.value,
            )
}
}
