/*
 * Maps the additive choice of a specimen container, a CodeableConcept or a Reference, to and from
 * a surrogate that holds one nullable property for each form.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.Reference
import dev.ohs.fhir.model.r4b.Specimen
import kotlinx.serialization.Serializable

@Serializable
data class SpecimenContainerAdditiveSurrogate(
  var additiveCodeableConcept: CodeableConcept? = null,
  var additiveReference: Reference? = null,
) {
  /**
   * Both candidates go to Additive.from in this order by position, and the !! throws
   * NullPointerException when it returns null.
   */
  fun toModel(): Specimen.Container.Additive = Specimen.Container.Additive.from(
    additiveCodeableConcept,
    additiveReference,
  )!!

  companion object {
    fun fromModel(model: Specimen.Container.Additive): SpecimenContainerAdditiveSurrogate = SpecimenContainerAdditiveSurrogate(
      additiveCodeableConcept = model.asCodeableConcept()?.value,
      additiveReference = model.asReference()?.value,
    )
  }
}
