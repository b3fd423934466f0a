/*
 * Converts a SupplyRequest parameter value between its model form and a flat serializable shape,
 * with one nullable field per value type and the boolean split into its raw value and a separate
 * _valueBoolean element.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Quantity
import dev.ohs.fhir.model.r4b.Range
import dev.ohs.fhir.model.r4b.SupplyRequest
import kotlinx.serialization.Serializable

@Serializable
data class SupplyRequestParameterValueSurrogate(
  var valueCodeableConcept: CodeableConcept? = null,
  var valueQuantity: Quantity? = null,
  var valueRange: Range? = null,
  var valueBoolean: Boolean? = null,
  var _valueBoolean: Element? = null
) {


  /**
   * Rebuilds the boolean from its raw value and element, then passes every candidate to
   * Value.from; the !! throws if from returns null.
   */
  fun toModel(): SupplyRequest.Parameter.Value =
    SupplyRequest.Parameter.Value.from(
      valueCodeableConcept,
      valueQuantity,
      valueRange,
      dev.ohs.fhir.model.r4b.Boolean.of(valueBoolean, _valueBoolean)
    )!!
  companion object {

    /**
     * Any field whose as* accessor returns null stays null in the surrogate.
     */
    fun fromModel(model: SupplyRequest.Parameter.Value): SupplyRequestParameterValueSurrogate {
      

      return SupplyRequestParameterValueSurrogate(
        model.asCodeableConcept()?.let { it.value },
        model.asQuantity()?.let { it.value },
        model.asRange()?.let { it.value },
        model.asBoolean()?.let { it.value?.value },
        model.asBoolean()?.let { it.value?.toElement() }
      )
    }
  }
}
