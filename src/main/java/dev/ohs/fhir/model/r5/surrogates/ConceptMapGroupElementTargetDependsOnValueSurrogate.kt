/*
 * Holds a ConceptMap dependsOn value in a flat serializable shape, with one nullable field per
 * variant, and converts it to and from the model type. Primitive variants are split into a raw
 * value and an underscore-prefixed Element for its extension data, as in FHIR JSON. Coding and
 * Quantity use their own serializers. fromModel fills the fields from the model, and toModel
 * rebuilds the model from them.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Boolean as Bool
import dev.ohs.fhir.model.r5.Code
import dev.ohs.fhir.model.r5.Coding
import dev.ohs.fhir.model.r5.ConceptMap
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Quantity
import dev.ohs.fhir.model.r5.String as KotlinString
import dev.ohs.fhir.model.r5.serializers.CodingSerializer
import dev.ohs.fhir.model.r5.serializers.QuantitySerializer

import kotlinx.serialization.Serializable

/**
 * Plain String and Boolean here are Kotlin's own types; the model's String and Boolean are
 * imported as KotlinString and Bool.
 */
@Serializable
internal data class ConceptMapGroupElementTargetDependsOnValueSurrogate(
  var valueCode: String? = null,
  var _valueCode: Element? = null,
  @Serializable(with = CodingSerializer::class) var valueCoding: Coding? = null,
  var valueString: String? = null,
  var _valueString: Element? = null,
  var valueBoolean: Boolean? = null,
  var _valueBoolean: Element? = null,
  @Serializable(with = QuantitySerializer::class) var valueQuantity: Quantity? = null,
) {
  /**
   * Every field is passed to from, which picks the variant; the !! throws if from returns null.
   */
  fun toModel(): ConceptMap.Group.Element.Target.DependsOn.Value =
    ConceptMap.Group.Element.Target.DependsOn.Value.from(
      Code.of(valueCode, _valueCode),
      valueCoding,
      KotlinString.of(valueString, _valueString),
      Bool.of(valueBoolean, _valueBoolean),
      valueQuantity,
    )!!

  companion object {
    fun fromModel(
      model: ConceptMap.Group.Element.Target.DependsOn.Value,
    ): ConceptMapGroupElementTargetDependsOnValueSurrogate {
      // Each asX call is null unless the model holds that variant, so only that variant's fields
      // get set.
      val valueCode = model.asCode()?.value?.value
      val _valueCode = model.asCode()?.value?.toElement()
      val valueCoding = model.asCoding()?.value
      val valueString = model.asString()?.value?.value
      val _valueString = model.asString()?.value?.toElement()
      val valueBoolean = model.asBoolean()?.value?.value
      val _valueBoolean = model.asBoolean()?.value?.toElement()
      val valueQuantity = model.asQuantity()?.value
      return ConceptMapGroupElementTargetDependsOnValueSurrogate(
        valueCode = valueCode,
        _valueCode = _valueCode,
        valueCoding = valueCoding,
        valueString = valueString,
        _valueString = _valueString,
        valueBoolean = valueBoolean,
        _valueBoolean = _valueBoolean,
        valueQuantity = valueQuantity,
      )
    }
  }
}
