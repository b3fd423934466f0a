/*
 * Converts between the Duration model and a flat serializable form in which each primitive appears
 * twice: a plain value, plus an underscore-prefixed Element carrying that value's own id and
 * extensions. toModel recombines each pair into a typed wrapper, and fromModel splits each wrapper
 * back apart.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Code
import dev.ohs.fhir.model.r4b.Decimal
import dev.ohs.fhir.model.r4b.Duration
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Enumeration
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.Quantity
import dev.ohs.fhir.model.r4b.Uri
import dev.ohs.fhir.model.r4b.serializers.DoubleSerializer
import kotlinx.serialization.Serializable

/**
 * All fields default to null, so any subset can be absent when decoding.
 */
@Serializable
internal data class DurationSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  @Serializable(with = DoubleSerializer::class) var value: Double? = null,
  var _value: Element? = null,
  var comparator: String? = null,
  var _comparator: Element? = null,
  var unit: String? = null,
  var _unit: Element? = null,
  var system: String? = null,
  var _system: Element? = null,
  var code: String? = null,
  var _code: Element? = null
) {
  /**
   * A null extension list becomes an empty list, and the comparator is built only when its code
   * string is present.
   */
  fun toModel(): Duration =
    Duration(
      id = id,
      extension = extension.orEmpty(),
      value = Decimal.of(value, _value),
      comparator =
        comparator?.let {
          Enumeration.of(Quantity.QuantityComparator.fromCode(it), _comparator)
        },
      unit = dev.ohs.fhir.model.r4b.String.of(unit, _unit),
      system = Uri.of(system, _system),
      code = Code.of(code, _code)
    )

  companion object {
    // An empty extension list becomes null, mirroring orEmpty in toModel; the decimal is parsed to
    // a Double from its string form.
    fun fromModel(model: Duration): DurationSurrogate =
      DurationSurrogate(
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
        _code = model.code?.toElement()
      )
  }
}
