/*
 * Maps the additive choice nested under a specimen definition's tested container, a
 * CodeableConcept or a Reference, to and from a surrogate with one property for each form.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.Reference
import dev.ohs.fhir.model.r4b.SpecimenDefinition
import kotlinx.serialization.Serializable

@Serializable
data class SpecimenDefinitionTypeTestedContainerAdditiveAdditiveSurrogate(
  var additiveCodeableConcept: CodeableConcept? = null,
  var additiveReference: Reference? = null,
) {
  /**
   * The model class is Additive_2 inside Additive, while the surrogate's name has no such suffix.
   * Both forms are passed to from by position, and the !! throws NullPointerException when it
   * returns null.
   */
  fun toModel(): SpecimenDefinition.TypeTested.Container.Additive.Additive_2 = SpecimenDefinition.TypeTested.Container.Additive.Additive_2.from(
    additiveCodeableConcept,
    additiveReference,
  )!!

  companion object {
    fun fromModel(model: SpecimenDefinition.TypeTested.Container.Additive.Additive_2): SpecimenDefinitionTypeTestedContainerAdditiveAdditiveSurrogate = SpecimenDefinitionTypeTestedContainerAdditiveAdditiveSurrogate(
      additiveCodeableConcept = model.asCodeableConcept()?.value,
      additiveReference = model.asReference()?.value,
    )
  }
}
