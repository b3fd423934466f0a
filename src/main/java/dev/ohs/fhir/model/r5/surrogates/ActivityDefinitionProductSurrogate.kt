/*
 * Holds ActivityDefinition.Product as a serializable pair of nullable fields, one per alternative.
 * fromModel splits a model into this pair, and toModel rebuilds the model from it.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.ActivityDefinition
import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

@Serializable
data class ActivityDefinitionProductSurrogate(
  @Serializable(with = ReferenceSerializer::class)
  var productReference: Reference? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  var productCodeableConcept: CodeableConcept? = null,
) {
  fun toModel(): ActivityDefinition.Product {
    // The non-null assertion makes a null result from from throw NullPointerException.
    return ActivityDefinition.Product.from(productReference, productCodeableConcept)!!
  }

  companion object {
    fun fromModel(model: ActivityDefinition.Product): ActivityDefinitionProductSurrogate {
      // Each field stays null when its accessor returns null.
      return ActivityDefinitionProductSurrogate(
        model.asReference()?.value,
        model.asCodeableConcept()?.value,
      )
    }
  }
}
