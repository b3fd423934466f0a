/*
 * Converts a FHIR Quantity to and from a flat serializable shape in which each primitive's value
 * and its Element sit in paired fields, such as value and _value. toModel rebuilds the Quantity by
 * merging each pair, and fromModel splits each one back out. Extension lists are null when empty
 * in the surrogate and empty in the model.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Code
import dev.ohs.fhir.model.r4b.Decimal
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Enumeration
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.Quantity
import dev.ohs.fhir.model.r4b.Uri
import dev.ohs.fhir.model.r4b.serializers.DoubleSerializer
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

/**
 * Serializable form of [Quantity], holding each primitive value and its element as separate fields.
 */
@Serializable
internal data class QuantitySurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @Serializable(with = DoubleSerializer::class) var value: Double? = null,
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
   * Each `of` call merges a raw value with its Element into one primitive. A null extension list
   * becomes an empty list.
   */
  fun toModel(): Quantity =
    Quantity(
      id = id,
      `extension` = extension.orEmpty(),
      value = Decimal.of(value, _value),
      comparator =
        comparator?.let {
          // The comparator is built only when its code string is non-null, so a `_comparator`
          // element without a code is dropped.
          Enumeration.of(
            value = Quantity.QuantityComparator.fromCode(it),
            element = _comparator,
          )
        },
      unit = dev.ohs.fhir.model.r4b.String.of(unit, _unit),
      system = Uri.of(system, _system),
      code = Code.of(code, _code),
    )

  companion object {
    // The decimal is turned into text and then parsed as a Double. An empty extension list becomes
    // null.
    fun fromModel(model: Quantity): QuantitySurrogate =
      QuantitySurrogate(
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
