/*
 * Converts a substance choice between its serialized form, two nullable fields holding either a
 * Reference or a CodeableConcept, and the SubstanceSpecification.Relationship.Substance model,
 * each field using its own serializer.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.Reference
import dev.ohs.fhir.model.r4.SubstanceSpecification
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class SubstanceSpecificationRelationshipSubstanceSurrogate(
  @Serializable(with = ReferenceSerializer::class) var substanceReference: Reference? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  var substanceCodeableConcept: CodeableConcept? = null,
) {
  /**
   * Both fields go to from unchanged; the !! throws a NullPointerException whenever from returns
   * null for that pair.
   */
  fun toModel(): SubstanceSpecification.Relationship.Substance {
    return SubstanceSpecification.Relationship.Substance.from(
      substanceReference,
      substanceCodeableConcept,
    )!!
  }

  companion object {
    fun fromModel(
      model: SubstanceSpecification.Relationship.Substance
    ): SubstanceSpecificationRelationshipSubstanceSurrogate {
      return SubstanceSpecificationRelationshipSubstanceSurrogate(
        substanceReference = model.asReference()?.value,
        substanceCodeableConcept = model.asCodeableConcept()?.value,
      )
    }
  }
}
