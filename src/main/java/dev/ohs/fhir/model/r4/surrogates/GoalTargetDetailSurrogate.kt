/*
 * Converts the detail choice of a Goal target, which can be a quantity, range, concept, string,
 * boolean, integer or ratio, between the model and a serializable form with one field per variant.
 * toModel wraps each primitive variant together with its underscore Element field and hands all
 * seven candidates to Goal.Target.Detail.from. fromModel asks the model for each variant in turn
 * and fills only the fields of the one it holds, leaving the rest null.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Goal
import dev.ohs.fhir.model.r4.Integer
import dev.ohs.fhir.model.r4.Quantity
import dev.ohs.fhir.model.r4.Range
import dev.ohs.fhir.model.r4.Ratio
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.QuantitySerializer
import dev.ohs.fhir.model.r4.serializers.RangeSerializer
import dev.ohs.fhir.model.r4.serializers.RatioSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class GoalTargetDetailSurrogate(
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
  var detailRatio: Ratio? = null,
) {
  /**
   * The FHIR String and Boolean types are written with their full package name because the
   * surrogate's own fields use Kotlin's String and Boolean. !! throws NullPointerException if from
   * yields null.
   */
  fun toModel(): Goal.Target.Detail =
    Goal.Target.Detail.from(
      detailQuantity,
      detailRange,
      detailCodeableConcept,
      dev.ohs.fhir.model.r4.String.of(detailString, _detailString),
      dev.ohs.fhir.model.r4.Boolean.of(detailBoolean, _detailBoolean),
      Integer.of(detailInteger, _detailInteger),
      detailRatio,
    )!!

  companion object {
    /**
     * Primitive variants are read twice, once for the raw value and once for toElement(). For
     * example, a string detail of "high" gives detailString "high" and its Element in
     * _detailString.
     */
    fun fromModel(model: Goal.Target.Detail): GoalTargetDetailSurrogate =
      GoalTargetDetailSurrogate(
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
