/*
 * Holds the product choice as two nullable fields that kotlinx.serialization encodes with the
 * named serializers, converting to and from ActivityDefinition.Product: fromModel fills the fields
 * and toModel rebuilds the choice from them.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.ActivityDefinition
import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.Reference
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

@Serializable
data class ActivityDefinitionProductSurrogate(
  @Serializable(with = ReferenceSerializer::class) var productReference: Reference? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  var productCodeableConcept: CodeableConcept? = null
) {
  /**
   * The !! throws a NullPointerException whenever Product.from returns null, so a null result
   * fails here instead of reaching callers.
   */
  fun toModel(): ActivityDefinition.Product =
    ActivityDefinition.Product.from(
      productReference = productReference,
      productCodeableConcept = productCodeableConcept
    )!!

  companion object {
    /**
     * Through the safe calls, either field stays null whenever its accessor returns null.
     */
    fun fromModel(model: ActivityDefinition.Product) =
      ActivityDefinitionProductSurrogate(
        productReference = model.asReference()?.value,
        productCodeableConcept = model.asCodeableConcept()?.value
      )
  }
}
