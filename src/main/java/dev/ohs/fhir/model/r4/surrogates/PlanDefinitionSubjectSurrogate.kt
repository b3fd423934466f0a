/*
 * Flattens a PlanDefinition.Subject choice into two nullable properties that kotlinx.serialization
 * writes through their own serializers; fromModel unpacks the model via its as-accessors, and
 * toModel rebuilds it with Subject.from.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.PlanDefinition
import dev.ohs.fhir.model.r4.Reference
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class PlanDefinitionSubjectSurrogate(

    @Serializable(CodeableConceptSerializer::class)
    var subjectCodeableConcept: CodeableConcept? = null,

    @Serializable(ReferenceSerializer::class)
    var subjectReference: Reference? = null
) {
    fun toModel(): PlanDefinition.Subject {
        // The !! turns a null result from Subject.from into a NullPointerException rather than
        // handing back a null subject.
        return PlanDefinition.Subject.from(subjectCodeableConcept, subjectReference)!!
    }

    companion object {
        fun fromModel(model: PlanDefinition.Subject): PlanDefinitionSubjectSurrogate {
            // The safe calls leave a field null whenever the model's matching accessor returns
            // null.
            return PlanDefinitionSubjectSurrogate(model.asCodeableConcept()?.value, model.asReference()?.value)
        }
    }
}
