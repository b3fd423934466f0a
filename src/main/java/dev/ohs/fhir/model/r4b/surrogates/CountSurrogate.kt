/*
 * Maps a Count model to and from a flat serializable shape in which each primitive value sits
 * beside an underscore-prefixed Element field holding that value's own id and extensions. toModel
 * rebuilds typed wrappers from each pair, and fromModel splits them back out.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Code
import dev.ohs.fhir.model.r4b.Count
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
 * Each plain field and its underscore twin describe the same element, and every field defaults to
 * null.
 */
@Serializable
data class CountSurrogate(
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
   * A missing extension list becomes an empty list, and a comparator is built only when its code
   * string is present, so a lone _comparator is dropped.
   */
  fun toModel() =
    Count(
      id = id,
      extension = extension.orEmpty(),
      value = Decimal.of(value, _value),
      comparator =
        comparator?.let { Enumeration.of(Quantity.QuantityComparator.fromCode(it), _comparator) },
      unit = dev.ohs.fhir.model.r4b.String.of(unit, _unit),
      system = Uri.of(system, _system),
      code = Code.of(code, _code),
    )

  companion object {
    // An empty extension list becomes null, and the value passes through its string form into a
    // Double, so "2.50" yields 2.5.
    fun fromModel(model: Count) =
      CountSurrogate(
        id = model.id,
        extension = model.extension.takeIf { it.isNotEmpty() },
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
