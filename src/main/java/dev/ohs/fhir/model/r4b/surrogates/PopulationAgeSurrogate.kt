/*
 * Converts the Population.Age choice to and from a flat serializable form with one nullable field
 * per choice type, so kotlinx serialization can read and write it.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.Population
import dev.ohs.fhir.model.r4b.Range
import dev.ohs.fhir.model.r4b.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4b.serializers.RangeSerializer
import kotlinx.serialization.Serializable

@Serializable
public data class PopulationAgeSurrogate(
  @Serializable(RangeSerializer::class) var ageRange: Range? = null,
  @Serializable(CodeableConceptSerializer::class) var ageCodeableConcept: CodeableConcept? = null,
) {
  /**
   * Throws NullPointerException if Population.Age.from returns null for the two stored fields.
   */
  public fun toModel(): Population.Age = Population.Age.from(ageRange, ageCodeableConcept)!!

  public companion object {
    /**
     * Each field is null when its matching accessor returns null.
     */
    public fun fromModel(model: Population.Age): PopulationAgeSurrogate =
      PopulationAgeSurrogate(
        ageRange = model.asRange()?.value,
        ageCodeableConcept = model.asCodeableConcept()?.value,
      )
  }
}
