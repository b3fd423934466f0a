/*
 * Converts the Additive choice value nested in SpecimenDefinition.TypeTested.Container.Additive to
 * and from a serializable form with one nullable field per alternative, each written by its own
 * serializer. fromModel splits the choice into the fields and toModel joins them back.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.SpecimenDefinition
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.ReferenceSerializer

import kotlinx.serialization.Serializable

@Serializable
data class SpecimenDefinitionTypeTestedContainerAdditiveAdditiveSurrogate(
  @Serializable(with = CodeableConceptSerializer::class) var additiveCodeableConcept : CodeableConcept? = null,
  @Serializable(with = ReferenceSerializer::class) var additiveReference : Reference? = null
  ) {

  fun toModel() : SpecimenDefinition.TypeTested.Container.Additive.Additive {
    return SpecimenDefinition.TypeTested.Container.Additive.Additive.from(additiveCodeableConcept, additiveReference)!!
  }

  companion object {
    /**
     * Each accessor's ?.value gives null when that accessor returns null, which leaves the
     * matching field null.
     */
    fun fromModel(model : SpecimenDefinition.TypeTested.Container.Additive.Additive) : SpecimenDefinitionTypeTestedContainerAdditiveAdditiveSurrogate {
      return SpecimenDefinitionTypeTestedContainerAdditiveAdditiveSurrogate(model.asCodeableConcept()?.value, model.asReference()?.value)
    }
  }
}
