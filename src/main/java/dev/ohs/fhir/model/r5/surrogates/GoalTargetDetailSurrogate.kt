/*
 * Converts a Goal.Target.Detail choice value to and from a flat serializable form that has one
 * nullable property for each alternative. String, Boolean and Integer alternatives each pair a raw
 * value with an underscore-prefixed Element that holds that value's extra element data. toModel
 * rebuilds the model from these properties, and fromModel fills them in from a model.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Goal
import dev.ohs.fhir.model.r5.Quantity
import dev.ohs.fhir.model.r5.Range
import dev.ohs.fhir.model.r5.Ratio
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.QuantitySerializer
import dev.ohs.fhir.model.r5.serializers.RangeSerializer
import dev.ohs.fhir.model.r5.serializers.RatioSerializer

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public data class GoalTargetDetailSurrogate(
  @Serializable(with = QuantitySerializer::class)
  public var detailQuantity: Quantity? = null,
  @Serializable(with = RangeSerializer::class)
  public var detailRange: Range? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  public var detailCodeableConcept: CodeableConcept? = null,
  public var detailString: String? = null,
  @SerialName("_detailString")
  public var _detailString: Element? = null,
  public var detailBoolean: Boolean? = null,
  @SerialName("_detailBoolean")
  public var _detailBoolean: Element? = null,
  public var detailInteger: Int? = null,
  @SerialName("_detailInteger")
  public var _detailInteger: Element? = null,
  @Serializable(with = RatioSerializer::class)
  public var detailRatio: Ratio? = null,
) {
  /**
   * Each primitive's of() merges the raw value with its Element. If Goal.Target.Detail.from
   * returns null, the !! throws a NullPointerException.
   */
  public fun toModel(): Goal.Target.Detail = Goal.Target.Detail.from(
      detailQuantity, detailRange, detailCodeableConcept,
      dev.ohs.fhir.model.r5.String.of(detailString, _detailString),
      dev.ohs.fhir.model.r5.Boolean.of(detailBoolean, _detailBoolean),
      dev.ohs.fhir.model.r5.Integer.of(detailInteger, _detailInteger), detailRatio)!!

  public companion object {
    /**
     * A safe call leaves a property null whenever its as*() accessor returns null. For primitives,
     * value.value is the raw Kotlin value, and toElement() splits off the matching underscore
     * field.
     */
    public fun fromModel(model: Goal.Target.Detail): GoalTargetDetailSurrogate =
      with(model) {
        GoalTargetDetailSurrogate(
          detailQuantity = this.asQuantity()?.value,
          detailRange = this.asRange()?.value,
          detailCodeableConcept = this.asCodeableConcept()?.value,
          detailString = this.asString()?.value?.value,
          _detailString = this.asString()?.value?.toElement(),
          detailBoolean = this.asBoolean()?.value?.value,
          _detailBoolean = this.asBoolean()?.value?.toElement(),
          detailInteger = this.asInteger()?.value?.value,
          _detailInteger = this.asInteger()?.value?.toElement(),
          detailRatio = this.asRatio()?.value,
        )
      }
  }
}
