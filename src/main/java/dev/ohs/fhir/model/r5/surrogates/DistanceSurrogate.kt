/*
 * Converts between the Distance model and a flat serializable form in which each primitive field
 * is split into a raw value and an underscore-prefixed Element. toModel rebuilds each typed
 * wrapper from its pair, and fromModel splits the wrappers apart again.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Code
import dev.ohs.fhir.model.r5.Decimal
import dev.ohs.fhir.model.r5.Distance
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Enumeration
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Quantity
import dev.ohs.fhir.model.r5.Uri
import dev.ohs.fhir.model.r5.serializers.DoubleSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null so that absent keys still decode. A null extension becomes an empty
 * list in toModel, and an empty list goes back to null in fromModel.
 */
@Serializable
internal data class DistanceSurrogate(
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
  fun toModel(): Distance {
    return Distance(
      id = id,
      extension = extension.orEmpty(),
      value = Decimal.of(value, _value),
      comparator =
        comparator?.let {
          // The comparator is built only when its raw code is present, so an _comparator without a
          // code is dropped.
          Enumeration.of(Quantity.QuantityComparator.fromCode(it), _comparator)
        },
      unit = dev.ohs.fhir.model.r5.String.of(unit, _unit),
      system = Uri.of(system, _system),
      code = Code.of(code, _code),
    )
  }

  companion object {
    /**
     * The value is turned into a Double through its string form, so digits beyond Double precision
     * are lost.
     */
    fun fromModel(model: Distance): DistanceSurrogate {
      return DistanceSurrogate(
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
}
