/*
 * Converts a goal target's detail between the model and a serializable form with one property per
 * choice. The choice is a Quantity, Range or CodeableConcept. None of these is primitive, so there
 * are no underscore Elements.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.PlanDefinition
import dev.ohs.fhir.model.r4b.Quantity
import dev.ohs.fhir.model.r4b.Range
import kotlinx.serialization.Serializable

@Serializable
data class PlanDefinitionGoalTargetDetailSurrogate(
  var detailQuantity: Quantity? = null,
  var detailRange: Range? = null,
  var detailCodeableConcept: CodeableConcept? = null,
) {
  /**
   * Detail.from receives all three candidates. A null result throws NullPointerException through
   * !!.
   */
  fun toModel(): PlanDefinition.Goal.Target.Detail = PlanDefinition.Goal.Target.Detail.from(
    detailQuantity,
    detailRange,
    detailCodeableConcept,
  )!!

  companion object {
    fun fromModel(model: PlanDefinition.Goal.Target.Detail): PlanDefinitionGoalTargetDetailSurrogate = PlanDefinitionGoalTargetDetailSurrogate(
      detailQuantity = model.asQuantity()?.value,
      detailRange = model.asRange()?.value,
      detailCodeableConcept = model.asCodeableConcept()?.value,
    )
  }
}
