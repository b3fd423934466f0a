/*
 * Converts a precondition value choice to and from a serializable form that holds each alternative
 * in its own nullable field, so kotlinx.serialization can handle it.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.ConditionDefinition
import dev.ohs.fhir.model.r5.Quantity
import kotlinx.serialization.Serializable

@Serializable
internal data class ConditionDefinitionPreconditionValueSurrogate(
  var valueCodeableConcept: CodeableConcept? = null,
  var valueQuantity: Quantity? = null,
) {
  /**
   * The !! throws a NullPointerException whenever from returns null for this pair of fields.
   */
  fun toModel() =
    ConditionDefinition.Precondition.Value.from(
      this.valueCodeableConcept,
      this.valueQuantity,
    )!!

  companion object {
    /**
     * Any accessor that returns null leaves its field null.
     */
    fun fromModel(model: ConditionDefinition.Precondition.Value): ConditionDefinitionPreconditionValueSurrogate {
      return ConditionDefinitionPreconditionValueSurrogate(
        model.asCodeableConcept()?.value,
        model.asQuantity()?.value,
      )
    }
  }
}
