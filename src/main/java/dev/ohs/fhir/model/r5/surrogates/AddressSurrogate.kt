/*
 * Converts between the Address model and a flat serializable form that stores each primitive
 * field's value and its companion Element (the underscore-prefixed property) side by side.
 * fromModel splits each model field into these two parts, and toModel joins them back through
 * Enumeration.of and String.of.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Address
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Enumeration
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Period
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so any field that is absent from the input stays null.
 */
@Serializable
internal data class AddressSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var use: String? = null,
  var _use: Element? = null,
  var type: String? = null,
  var _type: Element? = null,
  var text: String? = null,
  var _text: Element? = null,
  var line: List<String?>? = null,
  var _line: List<Element?>? = null,
  var city: String? = null,
  var _city: Element? = null,
  var district: String? = null,
  var _district: Element? = null,
  var state: String? = null,
  var _state: Element? = null,
  var postalCode: String? = null,
  var _postalCode: Element? = null,
  var country: String? = null,
  var _country: Element? = null,
  var period: Period? = null
) {
  /**
   * A null extension becomes an empty list. use and type are built only when their code string is
   * present, so a _use or _type without a code is dropped. For line, zip pairs entries by position
   * and stops at the shorter list. For example, line ["a","b"] with _line null is zipped against
   * [null,null] and gives two String values.
   */
  fun toModel(): Address = Address(
    id = id,
    extension = extension ?: emptyList(),
    use = use?.let { Enumeration.of(Address.AddressUse.fromCode(it), _use) },
    type = type?.let { Enumeration.of(Address.AddressType.fromCode(it), _type) },
    text = dev.ohs.fhir.model.r5.String.of(text, _text),
    line = if ((line == null && _line == null)) listOf() else {
      // A missing value or element list is padded with nulls so both sides can be paired
      (line ?: List(_line!!.size) { null }).zip(_line ?: List(line!!.size) { null }) { lineValue, linePrimitive ->
        dev.ohs.fhir.model.r5.String.of(lineValue, linePrimitive)!!
      }
    },
    city = dev.ohs.fhir.model.r5.String.of(city, _city),
    district = dev.ohs.fhir.model.r5.String.of(district, _district),
    state = dev.ohs.fhir.model.r5.String.of(state, _state),
    postalCode = dev.ohs.fhir.model.r5.String.of(postalCode, _postalCode),
    country = dev.ohs.fhir.model.r5.String.of(country, _country),
    period = period
  )

  companion object {
    // An empty extension list becomes null. line is kept only if some entry has a value, and _line
    // only if some element is non-null. In the kept _line, null entries are replaced by Element()
    // so positions stay aligned with line. For example, [null, e] becomes [Element(), e].
    fun fromModel(model: Address): AddressSurrogate = AddressSurrogate(
      id = model.id,
      extension = model.extension.takeIf { it.isNotEmpty() },
      use = model.use?.value?.code,
      _use = model.use?.toElement(),
      type = model.type?.value?.code,
      _type = model.type?.toElement(),
      _text = model.text?.toElement(),
      text = model.text?.value,
      line = model.line?.map { it.value }?.takeIf { it.any { it != null } },
      _line = model.line?.map { it.toElement() }?.takeIf { it.any { it != null } }?.map { it ?: Element() },
      city = model.city?.value,
      _city = model.city?.toElement(),
      district = model.district?.value,
      _district = model.district?.toElement(),
      state = model.state?.value,
      _state = model.state?.toElement(),
      postalCode = model.postalCode?.value,
      _postalCode = model.postalCode?.toElement(),
      country = model.country?.value,
      _country = model.country?.toElement(),
      period = model.period
    )
  }
}
