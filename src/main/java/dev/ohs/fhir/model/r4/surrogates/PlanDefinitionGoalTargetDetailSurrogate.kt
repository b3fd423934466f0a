/*
 * Converts a plan definition goal target detail to and from a flat serializable form with one
 * nullable field each for quantity, range and codeable concept; fromModel fills those fields from
 * the model and toModel rebuilds the model from them.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.PlanDefinition
import dev.ohs.fhir.model.r4.Quantity
import dev.ohs.fhir.model.r4.Range
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.QuantitySerializer
import dev.ohs.fhir.model.r4.serializers.RangeSerializer
import kotlinx.serialization.Serializable

/**
 * Each field has its type's own serializer, and each defaults to null, so a key missing from the
 * input decodes as null.
 */
@Serializable
data class PlanDefinitionGoalTargetDetailSurrogate(
  @Serializable(with = QuantitySerializer::class) var detailQuantity: Quantity? = null,
  @Serializable(with = RangeSerializer::class) var detailRange: Range? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  var detailCodeableConcept: CodeableConcept? = null
) {
  fun toModel(): PlanDefinition.Goal.Target.Detail {
    // All three fields go to Detail.from; if it returns null, the !! throws a NullPointerException
    // rather than returning null.
    return PlanDefinition.Goal.Target.Detail.from(detailQuantity, detailRange, detailCodeableConcept)!!
  }

  companion object {
    fun fromModel(model: PlanDefinition.Goal.Target.Detail): PlanDefinitionGoalTargetDetailSurrogate {
      // Each safe call leaves its field null when the matching accessor returns null.
      return PlanDefinitionGoalTargetDetailSurrogate(
        detailQuantity = model.asQuantity()?.value,
        detailRange = model.asRange()?.value,
        detailCodeableConcept = model.asCodeableConcept()?.value
      )
    }
  }
}
