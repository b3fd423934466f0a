/*
 * Maps the substance-definition choice of a SubstanceDefinition relationship, either a Reference
 * or a CodeableConcept, to and from two nullable fields, one for each kind.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.Reference
import dev.ohs.fhir.model.r4b.SubstanceDefinition
import kotlinx.serialization.Serializable

@Serializable
data class SubstanceDefinitionRelationshipSubstanceDefinitionSurrogate(
  var substanceDefinitionReference: Reference? = null,
  var substanceDefinitionCodeableConcept: CodeableConcept? = null,
) {
  /**
   * Hands both fields to from by position, the Reference first. If from returns null, the !!
   * throws NullPointerException.
   */
  fun toModel(): SubstanceDefinition.Relationship.SubstanceDefinition = SubstanceDefinition.Relationship.SubstanceDefinition.from(
    substanceDefinitionReference,
    substanceDefinitionCodeableConcept,
  )!!

  companion object {
    fun fromModel(model: SubstanceDefinition.Relationship.SubstanceDefinition): SubstanceDefinitionRelationshipSubstanceDefinitionSurrogate = SubstanceDefinitionRelationshipSubstanceDefinitionSurrogate(
      substanceDefinitionReference = model.asReference()?.value,
      substanceDefinitionCodeableConcept = model.asCodeableConcept()?.value,
    )
  }
}
