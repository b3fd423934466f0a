/*
 * Converts a Specimen container additive, which holds either a CodeableConcept or a Reference, to
 * and from two nullable fields that kotlinx.serialization encodes with the named serializers;
 * decoding fills the fields, and toModel then builds the model value.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.Reference
import dev.ohs.fhir.model.r4.Specimen
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

@Serializable
data class SpecimenContainerAdditiveSurrogate(
  @Serializable(with = CodeableConceptSerializer::class)
  var additiveCodeableConcept: CodeableConcept? = null,
  @Serializable(with = ReferenceSerializer::class) var additiveReference: Reference? = null,
) {
  /**
   * Hands both fields to from; the !! throws NullPointerException whenever from returns null for
   * the stored pair.
   */
  fun toModel(): Specimen.Container.Additive =
    Specimen.Container.Additive.from(additiveCodeableConcept, additiveReference)!!

  companion object {
    fun fromModel(model: Specimen.Container.Additive): SpecimenContainerAdditiveSurrogate =
      SpecimenContainerAdditiveSurrogate(
        model.asCodeableConcept()?.value,
        model.asReference()?.value,
      )
  }
}
