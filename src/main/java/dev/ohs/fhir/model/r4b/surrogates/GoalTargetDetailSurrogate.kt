/*
 * Converts a Goal target's detail choice between its model form and a flat serializable shape in
 * which each possible choice type has its own nullable property. The string, boolean and integer
 * choices are split into a raw value plus an underscore-prefixed Element, and the of factories
 * rejoin the two. toModel hands every field to Detail.from, while fromModel fills fields from the
 * model's type accessors.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Goal
import dev.ohs.fhir.model.r4b.Quantity
import dev.ohs.fhir.model.r4b.Range
import dev.ohs.fhir.model.r4b.Ratio
import dev.ohs.fhir.model.r4b.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4b.serializers.QuantitySerializer
import dev.ohs.fhir.model.r4b.serializers.RangeSerializer
import dev.ohs.fhir.model.r4b.serializers.RatioSerializer
import kotlinx.serialization.Serializable

/**
 * Properties left null drop out as absent choices, and only Quantity, Range, CodeableConcept and
 * Ratio use custom serializers.
 */
@Serializable
data class GoalTargetDetailSurrogate(
  @Serializable(with = QuantitySerializer::class)
  var detailQuantity: Quantity? = null,
  @Serializable(with = RangeSerializer::class) 
  var detailRange: Range? = null,
  @Serializable(with = CodeableConceptSerializer::class) 
  var detailCodeableConcept: CodeableConcept? = null,
  var detailString: String? = null,
  var _detailString: Element? = null,
  var detailBoolean: Boolean? = null,
  var _detailBoolean: Element? = null,
  var detailInteger: Int? = null,
  var _detailInteger: Element? = null,
  @Serializable(with = RatioSerializer::class) 
  var detailRatio: Ratio? = null
) {
  /**
   * The non-null assertion throws a NullPointerException whenever Detail.from returns null for the
   * given combination of fields.
   */
  fun toModel(): Goal.Target.Detail =
    Goal.Target.Detail.from(
      detailQuantity = detailQuantity,
      detailRange = detailRange,
      detailCodeableConcept = detailCodeableConcept,
      detailString = dev.ohs.fhir.model.r4b.String.of(detailString, _detailString),
      detailBoolean = dev.ohs.fhir.model.r4b.Boolean.of(detailBoolean, _detailBoolean),
      detailInteger = dev.ohs.fhir.model.r4b.Integer.of(detailInteger, _detailInteger),
      detailRatio = detailRatio
    )!!

  companion object {
    /**
     * Each asX() call yields null when the model does not hold that type, which leaves the
     * matching value and Element fields null.
     */
    fun fromModel(model: Goal.Target.Detail): GoalTargetDetailSurrogate =
      GoalTargetDetailSurrogate(
        detailQuantity= model.asQuantity()?.value,
        detailRange= model.asRange()?.value,
        detailCodeableConcept= model.asCodeableConcept()?.value,
        detailString= model.asString()?.value?.value,
        _detailString= model.asString()?.value?.toElement(),
        detailBoolean= model.asBoolean()?.value?.value,
        _detailBoolean= model.asBoolean()?.value?.toElement(),
        detailInteger= model.asInteger()?.value?.value,
        _detailInteger= model.asInteger()?.value?.toElement(),
        detailRatio= model.asRatio()?.value
      )
  }
}
