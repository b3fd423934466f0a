/*
 * Converts the StructureMap rule target parameter value choice type to and from a flat
 * serializable form that keeps one nullable pair per allowed type: the primitive value and its
 * companion Element. toModel hands every pair to Value.from, and fromModel fills each pair from
 * the matching as* accessor.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Decimal
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Id
import dev.ohs.fhir.model.r4b.StructureMap
import dev.ohs.fhir.model.r4b.serializers.DoubleSerializer
import kotlinx.serialization.Serializable

/**
 * Each underscore-prefixed Element holds the extra data that goes with the primitive field of the
 * same name.
 */
@Serializable
internal data class StructureMapGroupRuleTargetParameterValueSurrogate(
  var valueId: String? = null,
  var _valueId: Element? = null,
  var valueString: String? = null,
  var _valueString: Element? = null,
  var valueBoolean: Boolean? = null,
  var _valueBoolean: Element? = null,
  var valueInteger: Int? = null,
  var _valueInteger: Element? = null,
  @Serializable(DoubleSerializer::class) var valueDecimal: Double? = null,
  var _valueDecimal: Element? = null,
) {
  fun toModel(): StructureMap.Group.Rule.Target.Parameter.Value {
    // The !! turns a null result from from into a NullPointerException.
    return StructureMap.Group.Rule.Target.Parameter.Value.from(
      Id.of(valueId, _valueId),
      dev.ohs.fhir.model.r4b.String.of(valueString, _valueString),
      dev.ohs.fhir.model.r4b.Boolean.of(valueBoolean, _valueBoolean),
      dev.ohs.fhir.model.r4b.Integer.of(valueInteger, _valueInteger),
      Decimal.of(valueDecimal, _valueDecimal)
    )!!
  }

  companion object {
    /**
     * A null as* result gives null for both fields of that pair; the decimal is rebuilt as a
     * Double by way of its string form.
     */
    fun fromModel(model: StructureMap.Group.Rule.Target.Parameter.Value) =
      StructureMapGroupRuleTargetParameterValueSurrogate(
        model.asId()?.value?.value,
        model.asId()?.value?.toElement(),
        model.asString()?.value?.value,
        model.asString()?.value?.toElement(),
        model.asBoolean()?.value?.value,
        model.asBoolean()?.value?.toElement(),
        model.asInteger()?.value?.value,
        model.asInteger()?.value?.toElement(),
        model.asDecimal()?.value?.value?.toString()?.toDouble(),
        model.asDecimal()?.value?.toElement(),
      )
  }
}
