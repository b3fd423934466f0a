/*
 * Flattens a goal target detail into one nullable field per variant for serialization. The detail
 * is a choice of Quantity, Range, CodeableConcept, string, boolean, integer or Ratio. Each of the
 * three primitive variants carries a value field and an underscore Element field, and the complex
 * variants use their named serializers. toModel wraps the primitives and hands all seven
 * candidates to Detail.from, and fromModel does the reverse through the asX accessors.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Integer
import dev.ohs.fhir.model.r5.PlanDefinition
import dev.ohs.fhir.model.r5.Quantity
import dev.ohs.fhir.model.r5.Range
import dev.ohs.fhir.model.r5.Ratio
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.QuantitySerializer
import dev.ohs.fhir.model.r5.serializers.RangeSerializer
import dev.ohs.fhir.model.r5.serializers.RatioSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class PlanDefinitionGoalTargetDetailSurrogate(
  @Serializable(with = QuantitySerializer::class) var detailQuantity: Quantity? = null,
  @Serializable(with = RangeSerializer::class) var detailRange: Range? = null,
  @Serializable(with = CodeableConceptSerializer::class) var detailCodeableConcept: CodeableConcept? = null,
  var detailString: String? = null,
  var _detailString: Element? = null,
  var detailBoolean: Boolean? = null,
  var _detailBoolean: Element? = null,
  var detailInteger: Int? = null,
  var _detailInteger: Element? = null,
  @Serializable(with = RatioSerializer::class) var detailRatio: Ratio? = null,
) {
  /**
   * The arguments go in the same order as the surrogate's fields, and each primitive wrapper is
   * built from its value and Element pair. For example, detailInteger 5 with a null _detailInteger
   * goes through Integer.of(5, null). A null result from `from` throws through `!!`.
   */
  fun toModel(): PlanDefinition.Goal.Target.Detail =
    PlanDefinition.Goal.Target.Detail.from(
      detailQuantity,
      detailRange,
      detailCodeableConcept,
      dev.ohs.fhir.model.r5.String.of(detailString, _detailString),
      dev.ohs.fhir.model.r5.Boolean.of(detailBoolean, _detailBoolean),
      Integer.of(detailInteger, _detailInteger),
      detailRatio,
    )!!

  companion object {
    /**
     * Only the field matching the variant the model holds gets a value, and the fields for every
     * other variant stay null.
     */
    fun fromModel(model: PlanDefinition.Goal.Target.Detail): PlanDefinitionGoalTargetDetailSurrogate =
      PlanDefinitionGoalTargetDetailSurrogate(
        detailQuantity = model.asQuantity()?.value,
        detailRange = model.asRange()?.value,
        detailCodeableConcept = model.asCodeableConcept()?.value,
        detailString = model.asString()?.value?.value,
        _detailString = model.asString()?.value?.toElement(),
        detailBoolean = model.asBoolean()?.value?.value,
        _detailBoolean = model.asBoolean()?.value?.toElement(),
        detailInteger = model.asInteger()?.value?.value,
        _detailInteger = model.asInteger()?.value?.toElement(),
        detailRatio = model.asRatio()?.value,
      )
  }
}
