/*
 * Holds an administration-guideline indication as two nullable, separately serialized fields, one
 * per allowed type, and converts between this flat form and the model's Indication.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.MedicationKnowledge
import dev.ohs.fhir.model.r4b.Reference
import dev.ohs.fhir.model.r4b.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4b.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

@Serializable
data class MedicationKnowledgeAdministrationGuidelinesIndicationSurrogate
    (
    @Serializable(with = CodeableConceptSerializer::class)
    var indicationCodeableConcept: CodeableConcept? = null,
    @Serializable(with = ReferenceSerializer::class)
    var indicationReference: Reference? = null,
    ) {
// Passes both fields to Indication.from; if from returns null, the !! throws NullPointerException
// rather than returning a null model.
fun toModel() = MedicationKnowledge.AdministrationGuidelines.Indication.from(indicationCodeableConcept, indicationReference)!!

companion object {
    /**
     * Each field takes the value from its matching as-call and stays null when that call returns
     * null.
     */
    fun fromModel(model: MedicationKnowledge.AdministrationGuidelines.Indication) = 
            MedicationKnowledgeAdministrationGuidelinesIndicationSurrogate(
            indicationCodeableConcept = model.asCodeableConcept()?.value,
            indicationReference = model.asReference()?.value,
            )
}
}
