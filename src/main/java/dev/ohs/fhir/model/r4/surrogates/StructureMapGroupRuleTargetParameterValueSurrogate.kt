/*
 * Holds a parameter value in flat, serializable form, where each of five choice kinds (id, string,
 * boolean, integer, decimal) is kept as a raw primitive plus a companion Element. toModel rebuilds
 * the typed model value from these pairs, and fromModel flattens a model value back into them.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Decimal
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Id
import dev.ohs.fhir.model.r4.StructureMap
import dev.ohs.fhir.model.r4.serializers.DoubleSerializer
import kotlinx.serialization.Serializable

/**
 * Parameter value - variable or literal.
 */
@Serializable
public data class StructureMapGroupRuleTargetParameterValueSurrogate constructor(
  public var valueId: String? = null,
  public var _valueId: Element? = null,
  public var valueString: String? = null,
  public var _valueString: Element? = null,
  public var valueBoolean: kotlin.Boolean? = null,
  public var _valueBoolean: Element? = null,
  public var valueInteger: kotlin.Int? = null,
  public var _valueInteger: Element? = null,
  @Serializable(with = DoubleSerializer::class)
  public var valueDecimal: kotlin.Double? = null,
  public var _valueDecimal: Element? = null,
) {
  /**
   * Each primitive is joined with its Element through the matching of(...) factory, and all five
   * results go to from(). If from() returns null, the !! throws NullPointerException.
   */
  public fun toModel(): StructureMap.Group.Rule.Target.Parameter.Value =
      StructureMap.Group.Rule.Target.Parameter.Value.from(
          Id.of(valueId, _valueId),
          dev.ohs.fhir.model.r4.String.of(valueString, _valueString),
          dev.ohs.fhir.model.r4.Boolean.of(valueBoolean, _valueBoolean),
          dev.ohs.fhir.model.r4.Integer.of(valueInteger, _valueInteger),
          Decimal.of(valueDecimal, _valueDecimal),
      )!!

  /**
   * Holds the reverse conversion, from the model back to the surrogate.
   */
  public companion object {
    /**
     * Each pair is read through its asX() accessor with safe calls, so a kind whose accessor
     * returns null leaves both of its fields null. The decimal is parsed from its text into a
     * Double: text 1.50 becomes 1.5.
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
      )
  }
}
