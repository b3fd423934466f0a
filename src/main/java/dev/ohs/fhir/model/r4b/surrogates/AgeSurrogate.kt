/*
 * Converts an Age to and from a flat serializable shape in which each primitive is split into two
 * fields: a plain field for its value and an underscore-prefixed field for its Element data.
 * toModel joins each pair back into a typed primitive, and fromModel splits them apart again.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Age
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
 * Every field defaults to null, so a property missing from the input stays null.
 */
@Serializable
internal data class AgeSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(ExtensionSerializer::class) Extension>? = null,
  @Serializable(DoubleSerializer::class) var value: Double? = null,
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
  fun toModel(): Age =
    Age(
      id = this.id,
      extension = this.extension.orEmpty(),
      value = Decimal.of(this.value, this._value),
      comparator =
        this.comparator?.let {
          // A comparator is built only when its code string is present, so a _comparator without a
          // code is dropped.
          Enumeration.of(Quantity.QuantityComparator.fromCode(it), this._comparator)
        },
      unit = dev.ohs.fhir.model.r4b.String.of(this.unit, this._unit),
      system = Uri.of(this.system, this._system),
      code = Code.of(this.code, this._code),
    )

  companion object {
    // An empty extension list is stored as null. The value is converted by turning its decimal
    // text into a Double, so its precision is limited to that of a Double.
    fun fromModel(model: Age): AgeSurrogate =
      AgeSurrogate(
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
