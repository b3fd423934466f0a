/*
 * Converts a Count to and from a flat serializable form. In that form each primitive field is
 * split into a raw value and an underscore-prefixed Element taken from toElement(). fromModel
 * flattens a model, and toModel rebuilds one from the flat fields.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Code
import dev.ohs.fhir.model.r4.Count
import dev.ohs.fhir.model.r4.Decimal
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Enumeration
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.Quantity
import dev.ohs.fhir.model.r4.Uri
import kotlinx.serialization.Serializable

/**
 * A serialization/deserialization surrogate. Use this surrogate to serialize/deserialize [Count] resource with custom
 * serializer/deserializer.
 *
 * Note that the type of [value] is [Double] instead of [Decimal].
 */
@Serializable
public data class CountSurrogate(
  public var id: String? = null,
  public var extension: List<Extension>? = null,
  public var value: Double? = null,
  public var _value: Element? = null,
  public var comparator: String? = null, // value of Enumeration<Quantity.QuantityComparator>
  public var _comparator: Element? = null,
  public var unit: String? = null,
  public var _unit: Element? = null,
  public var system: String? = null,
  public var _system: Element? = null,
  public var code: String? = null,
  public var _code: Element? = null,
) {
  public companion object {
    /**
     * An empty extension list becomes null, and toModel turns null back into an empty list. The
     * decimal passes through its string form to a Double, so a value such as 0.1 survives, but
     * digits beyond Double precision are lost.
     */
    public fun fromModel(model: Count): CountSurrogate =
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

  public fun toModel(): Count {
    val id = this.id
    val extension = this.extension ?: listOf()
    val value = Decimal.of(this.value, this._value)
    // A comparator is built only when the raw code is present, so a _comparator without a code is
    // dropped.
    val comparator = this.comparator?.let { Enumeration.of(Quantity.QuantityComparator.fromCode(it), this._comparator) }
    // This name is fully qualified because a bare String would resolve to kotlin.String.
    val unit = dev.ohs.fhir.model.r4.String.of(this.unit, _unit)
    val system = Uri.of(this.system, _system)
    val code = Code.of(this.code, _code)
    return Count(id, extension, value, comparator, unit, system, code)
  }
}
