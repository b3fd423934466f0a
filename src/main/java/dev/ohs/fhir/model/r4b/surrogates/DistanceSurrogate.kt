/*
 * Gives a Distance a flat serializable form in which each primitive's value and its Element data
 * travel as paired fields, such as value and _value. toModel merges each pair back into one typed
 * primitive, and the companion's fromModel splits a Distance into those pairs.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Code
import dev.ohs.fhir.model.r4b.Decimal
import dev.ohs.fhir.model.r4b.Distance
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Enumeration
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.Quantity
import dev.ohs.fhir.model.r4b.Uri
import dev.ohs.fhir.model.r4b.serializers.DoubleSerializer
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

@Serializable
public data class DistanceSurrogate(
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
   * A missing extension list becomes empty. A comparator is built only when its code string is
   * present, so a _comparator with no code is dropped.
   */
  public fun toModel(): Distance = Distance(
    id = this.id,
    extension = this.extension ?: emptyList(),
    value = Decimal.of(this.value, this._value),
    comparator = this.comparator?.let { Enumeration.of(Quantity.QuantityComparator.fromCode(it), this._comparator) },
    unit = dev.ohs.fhir.model.r4b.String.of(this.unit, this._unit),
    system = Uri.of(this.system, this._system),
    code = Code.of(this.code, this._code),
  )

  public companion object {
    // An empty extension list becomes null, the reverse of toModel's mapping. The decimal value
    // becomes a Double by parsing its string form.
    public fun fromModel(model: Distance): DistanceSurrogate = DistanceSurrogate(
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
