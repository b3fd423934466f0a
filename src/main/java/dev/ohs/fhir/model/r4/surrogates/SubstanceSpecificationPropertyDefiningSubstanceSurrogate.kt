/*
 * Converts a SubstanceSpecification property's defining substance, held as a Reference or a
 * CodeableConcept, to and from a serializable form with one nullable field per alternative, each
 * encoded by its own serializer.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.Reference
import dev.ohs.fhir.model.r4.SubstanceSpecification
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/**
 * Both fields default to null, so input carrying neither alternative still decodes, and toModel
 * then passes two nulls to DefiningSubstance.from.
 */
@Serializable
internal data class SubstanceSpecificationPropertyDefiningSubstanceSurrogate(
  @Serializable(ReferenceSerializer::class) var definingSubstanceReference: Reference? = null,
  @Serializable(CodeableConceptSerializer::class)
  var definingSubstanceCodeableConcept: CodeableConcept? = null
) {

  fun toModel(): SubstanceSpecification.Property.DefiningSubstance {
    // The !! throws NullPointerException when from returns null, so a failed rebuild surfaces
    // here.
    return SubstanceSpecification.Property.DefiningSubstance.from(
      definingSubstanceReference = definingSubstanceReference,
      definingSubstanceCodeableConcept = definingSubstanceCodeableConcept
    )!!
  }

  companion object {

    fun fromModel(
      model: SubstanceSpecification.Property.DefiningSubstance
    ): SubstanceSpecificationPropertyDefiningSubstanceSurrogate {
      // Positional arguments put the reference first and the codeable concept second; a null
      // accessor result leaves that field null.
      return SubstanceSpecificationPropertyDefiningSubstanceSurrogate(
        model.asReference()?.value,
        model.asCodeableConcept()?.value
      )
    }
  }
}
