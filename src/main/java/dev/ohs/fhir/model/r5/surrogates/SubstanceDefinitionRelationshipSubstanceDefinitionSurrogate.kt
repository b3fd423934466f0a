/*
 * Converts between the choice-typed substanceDefinition of a SubstanceDefinition relationship and
 * a serializable form that holds one nullable field per alternative. toModel rebuilds the choice
 * from the two fields, and fromModel fills them from the model's accessors.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.SubstanceDefinition
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.ReferenceSerializer

@kotlinx.serialization.Serializable
data class SubstanceDefinitionRelationshipSubstanceDefinitionSurrogate(
  @kotlinx.serialization.Serializable(ReferenceSerializer::class) var substanceDefinitionReference:
    Reference? =
    null,
  @kotlinx.serialization.Serializable(CodeableConceptSerializer::class)
  var substanceDefinitionCodeableConcept: CodeableConcept? = null
) {
  /**
   * If from returns null for these field values, the !! throws a NullPointerException instead of
   * returning.
   */
  fun toModel(): SubstanceDefinition.Relationship.SubstanceDefinition_2 =
    SubstanceDefinition.Relationship.SubstanceDefinition_2
      .from(substanceDefinitionReference, substanceDefinitionCodeableConcept)!!

  companion object {
    /**
     * Safe calls pass null for any alternative whose accessor returns null.
     */
    fun fromModel(
      model: SubstanceDefinition.Relationship.SubstanceDefinition_2
    ): SubstanceDefinitionRelationshipSubstanceDefinitionSurrogate =
      SubstanceDefinitionRelationshipSubstanceDefinitionSurrogate(
        model.asReference()?.value,
        model.asCodeableConcept()?.value
      )
  }
}
