/*
 * Converts a FHIR Quantity between its flat serializable form and the Quantity model. Each
 * primitive field is paired with an underscore-prefixed Element that carries that field's id and
 * extensions. toModel merges each pair into one typed value, and fromModel splits them apart
 * again. A null extension list becomes empty on the way in, and an empty one becomes null on the
 * way out.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Code
import dev.ohs.fhir.model.r5.Decimal
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Enumeration
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Quantity
import dev.ohs.fhir.model.r5.Uri
import dev.ohs.fhir.model.r5.serializers.DoubleSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

@Serializable
public data class QuantitySurrogate(
  public var id: String? = null,
  public var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @Serializable(with = DoubleSerializer::class)
  public var value: Double? = null,
  public var _value: Element? = null,
  public var comparator: String? = null,
  public var _comparator: Element? = null,
  public var unit: String? = null,
  public var _unit: Element? = null,
  public var system: String? = null,
  public var _system: Element? = null,
  public var code: String? = null,
  public var _code: Element? = null,
) {
  /**
   * The comparator is built only when its code string is non-null, so a _comparator element
   * arriving without a comparator is dropped.
   */
  public fun toModel(): Quantity = Quantity(
    id = id,
    extension = extension ?: emptyList(),
    value = Decimal.of(value, _value),
    comparator = comparator?.let {
      Enumeration.of(
        value = Quantity.QuantityComparator.fromCode(it),
        element = _comparator,
      )
    },
    unit = dev.ohs.fhir.model.r5.String.of(value = unit, element = _unit),
    system = Uri.of(value = system, element = _system),
    code = Code.of(value = code, element = _code),
  )

  public companion object {
    // The value is read through its string form into a Double, so trailing zeros are lost: for
    // example, "1.50" becomes 1.5.
    public fun fromModel(model: Quantity): QuantitySurrogate = QuantitySurrogate(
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
