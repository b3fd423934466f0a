/*
 * Holds a Population.Age choice as separate range and concept properties for serialization;
 * fromModel fills them from the model's accessors, and toModel passes both back to Age.from.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.Population
import dev.ohs.fhir.model.r4.Range
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.RangeSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class PopulationAgeSurrogate(

    @Serializable(RangeSerializer::class)
    var ageRange: Range? = null,

    @Serializable(CodeableConceptSerializer::class)
    var ageCodeableConcept: CodeableConcept? = null
) {
    fun toModel(): Population.Age {
        // Arguments go in the order Age.from takes, range before concept, which is the reverse of
        // the subject surrogate; !! throws if it returns null.
        return Population.Age.from(ageRange, ageCodeableConcept)!!
    }

    companion object {
        fun fromModel(model: Population.Age): PopulationAgeSurrogate {
            return PopulationAgeSurrogate(model.asRange()?.value, model.asCodeableConcept()?.value)
        }
    }
}
