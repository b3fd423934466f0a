/*
 * Converts a StructureMap rule target parameter value, a choice among id, string, boolean,
 * integer, decimal, date, time and dateTime, to and from a flat serializable form. In that form
 * each alternative is a pair: a primitive field and an underscore-prefixed Element for its
 * extension data. fromModel fills each pair from the model's matching accessor, and toModel
 * rebuilds the model from all the pairs.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Date
import dev.ohs.fhir.model.r5.DateTime
import dev.ohs.fhir.model.r5.Decimal
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.FhirDate
import dev.ohs.fhir.model.r5.FhirDateTime
import dev.ohs.fhir.model.r5.Id
import dev.ohs.fhir.model.r5.StructureMap
import dev.ohs.fhir.model.r5.Time
import kotlinx.datetime.LocalTime
import kotlinx.serialization.Serializable

/**
 * Serializable flat form of [StructureMap.Group.Rule.Target.Parameter.Value], holding each choice
 * type as a primitive value plus its extension element.
 */
@Serializable
internal data class StructureMapGroupRuleTargetParameterValueSurrogate(
  public var valueId: String? = null,
  public var _valueId: Element? = null,
  public var valueString: String? = null,
  public var _valueString: Element? = null,
  public var valueBoolean: Boolean? = null,
  public var _valueBoolean: Element? = null,
  public var valueInteger: Int? = null,
  public var _valueInteger: Element? = null,
  @Serializable(with = dev.ohs.fhir.model.r5.serializers.DoubleSerializer::class)
  public var valueDecimal: Double? = null,
  public var _valueDecimal: Element? = null,
  public var valueDate: String? = null,
  public var _valueDate: Element? = null,
  @Serializable(with = dev.ohs.fhir.model.r5.serializers.LocalTimeSerializer::class)
  public var valueTime: LocalTime? = null,
  public var _valueTime: Element? = null,
  public var valueDateTime: String? = null,
  public var _valueDateTime: Element? = null,
) {
  /**
   * Wraps each pair in its FHIR type, turning date and dateTime text back into values with
   * fromString, and passes all eight to Value.from. The !! throws NullPointerException if from
   * returns null.
   */
  public fun toModel(): StructureMap.Group.Rule.Target.Parameter.Value =
      StructureMap.Group.Rule.Target.Parameter.Value.from(
          Id.of(valueId, _valueId),
          dev.ohs.fhir.model.r5.String.of(valueString, _valueString),
          dev.ohs.fhir.model.r5.Boolean.of(valueBoolean, _valueBoolean),
          dev.ohs.fhir.model.r5.Integer.of(valueInteger, _valueInteger),
          Decimal.of(valueDecimal, _valueDecimal),
          Date.of(FhirDate.fromString(valueDate), _valueDate),
          Time.of(valueTime, _valueTime),
          DateTime.of(FhirDateTime.fromString(valueDateTime), _valueDateTime)
      )!!

  /**
   * Holds the model-to-surrogate direction, so it can be called without an existing surrogate
   * instance.
   */
  internal companion object {
    /**
     * Each as*() call that returns null leaves both fields of its pair null. Date and dateTime are
     * stored as their toString text. Time is kept as a LocalTime.
     */
    public fun fromModel(model: StructureMap.Group.Rule.Target.Parameter.Value):
        StructureMapGroupRuleTargetParameterValueSurrogate = StructureMapGroupRuleTargetParameterValueSurrogate(
        valueId = model.asId()?.value?.value,
        _valueId = model.asId()?.value?.toElement(),
        valueString = model.asString()?.value?.value,
        _valueString = model.asString()?.value?.toElement(),
        valueBoolean = model.asBoolean()?.value?.value,
        _valueBoolean = model.asBoolean()?.value?.toElement(),
        valueInteger = model.asInteger()?.value?.value,
        _valueInteger = model.asInteger()?.value?.toElement(),
        valueDecimal = model.asDecimal()?.value?.value?.toString()?.toDouble(),
        _valueDecimal = model.asDecimal()?.value?.toElement(),
        valueDate = model.asDate()?.value?.value?.toString(),
        _valueDate = model.asDate()?.value?.toElement(),
        valueTime = model.asTime()?.value?.value,
        _valueTime = model.asTime()?.value?.toElement(),
        valueDateTime = model.asDateTime()?.value?.value?.toString(),
        _valueDateTime = model.asDateTime()?.value?.toElement(),
    )
  }
}
