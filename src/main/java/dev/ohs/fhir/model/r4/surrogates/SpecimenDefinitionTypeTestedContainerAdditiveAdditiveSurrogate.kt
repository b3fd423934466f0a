/*
 * Does the same two-way mapping for the additive of a tested container in SpecimenDefinition:
 * serialization reads and writes the two nullable fields, toModel turns them into the choice
 * value, and fromModel splits a model value back into fields.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.Reference
import dev.ohs.fhir.model.r4.SpecimenDefinition
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

@Serializable
data class SpecimenDefinitionTypeTestedContainerAdditiveAdditiveSurrogate(
  @Serializable(with = CodeableConceptSerializer::class)
  var additiveCodeableConcept: CodeableConcept? = null,
  @Serializable(with = ReferenceSerializer::class) var additiveReference: Reference? = null,
) {
  fun toModel(): SpecimenDefinition.TypeTested.Container.Additive.Additive_2 =
    SpecimenDefinition.TypeTested.Container.Additive.Additive_2.from(
      additiveCodeableConcept,
      additiveReference,
    )!!

  companion object {
    /**
     * Copies each accessor's wrapped value; when an accessor returns null, that field stays null,
     * which is also its default, so only the fields the model yields are filled.
     */
    fun fromModel(
      model: SpecimenDefinition.TypeTested.Container.Additive.Additive_2,
    ): SpecimenDefinitionTypeTestedContainerAdditiveAdditiveSurrogate =
      SpecimenDefinitionTypeTestedContainerAdditiveAdditiveSurrogate(
        model.asCodeableConcept()?.value,
        model.asReference()?.value,
      )
  }
}
