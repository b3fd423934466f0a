/*
 * Maps the Count datatype to and from a serializable surrogate in which value, comparator, unit,
 * system and code each travel as a raw value beside an underscore-named Element.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Code
import dev.ohs.fhir.model.r5.Count
import dev.ohs.fhir.model.r5.Decimal
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Enumeration
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Quantity
import dev.ohs.fhir.model.r5.Uri
import dev.ohs.fhir.model.r5.serializers.DoubleSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

/**
 * value is a Double read and written by DoubleSerializer; comparator holds the comparator's code
 * string.
 */
@Serializable
internal data class CountSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var value: @Serializable(with = DoubleSerializer::class) Double? = null,
  var _value: Element? = null,
  var comparator: String? = null,
  var _comparator: Element? = null,
  var unit: String? = null,
  var _unit: Element? = null,
  var system: String? = null,
  var _system: Element? = null,
  var code: String? = null,
  var _code: Element? = null,
) {
  /**
   * comparator is looked up with Quantity.QuantityComparator.fromCode only when a code is present,
   * so a missing one leaves it null; the other primitives are rebuilt with their type's of
   * factory.
   */
  fun toModel(): Count =
    Count(
      id = id,
      extension = extension.orEmpty(),
      value = Decimal.of(value, _value),
      comparator = comparator?.let { Enumeration.of(Quantity.QuantityComparator.fromCode(it), _comparator) },
      unit = dev.ohs.fhir.model.r5.String.of(unit, _unit),
      system = Uri.of(system, _system),
      code = Code.of(code, _code),
    )

  companion object {
    // value crosses to Double through its string form, the comparator is written back as its code,
    // and an empty extension list becomes null.
    fun fromModel(model: Count): CountSurrogate =
      CountSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        value = model.value?.value?.toString()?.toDouble(),
        _value = model.value?.toElement(),
        comparator = model.comparator?.value?.code,
        _comparator = model.comparator?.toElement(),
        unit = model.unit?.value,
        _unit = model.unit?.toElement(),
        system = model.system?.value,
        _system = model.system?.toElement(),
        code = model.code?.value,
        _code = model.code?.toElement(),
      )
  }
}
