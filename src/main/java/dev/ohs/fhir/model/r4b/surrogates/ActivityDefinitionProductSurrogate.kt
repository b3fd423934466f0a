/*
 * Converts an ActivityDefinition.Product to and from a two-field form that kotlinx.serialization
 * can encode. fromModel splits the product into its reference and concept parts. toModel hands
 * both parts back to Product.from.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.ActivityDefinition
import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.Reference
import dev.ohs.fhir.model.r4b.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4b.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class ActivityDefinitionProductSurrogate(
  @Serializable(with = ReferenceSerializer::class) var productReference: Reference? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  var productCodeableConcept: CodeableConcept? = null,
) {
  fun toModel(): ActivityDefinition.Product {
    // The !! throws a NullPointerException whenever Product.from returns null for this pair of
    // fields.
    return ActivityDefinition.Product.from(
      productReference = productReference,
      productCodeableConcept = productCodeableConcept,
    )!!
  }
  companion object {
    /**
     * The safe calls leave a field null when the matching accessor returns null.
     */
    fun fromModel(model: ActivityDefinition.Product): ActivityDefinitionProductSurrogate {
      return ActivityDefinitionProductSurrogate(
        model.asReference()?.value,
        model.asCodeableConcept()?.value
      )
    }
  }
}
