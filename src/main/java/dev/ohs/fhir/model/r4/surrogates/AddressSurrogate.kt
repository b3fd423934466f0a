/*
 * Converts between the Address model and a flat serializable form in which each primitive field is
 * split into a plain value and an underscore-prefixed Element carrying that value's id and
 * extensions. toModel joins each pair back into a typed value, and fromModel splits them apart
 * again. Repeating fields such as line travel as two parallel lists matched by index.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Address
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Enumeration
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.Period
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.PeriodSerializer
import kotlinx.serialization.Serializable

@Serializable
data class AddressSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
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
  @Serializable(with = PeriodSerializer::class)
  var period: Period? = null
) {
  /**
   * Coded fields are rebuilt only when their code is present: a null use or type yields null even
   * if _use or _type holds an Element.
   */
  fun toModel(): Address {
    return Address(
      id = id,
      extension = extension.orEmpty(),
      use = use?.let { Enumeration.of(Address.AddressUse.fromCode(it), _use) },
      type = type?.let { Enumeration.of(Address.AddressType.fromCode(it), _type) },
      text = dev.ohs.fhir.model.r4.String.of(text, _text),
      line =
        when {
          // zip stops at the shorter list, so a line of three values with a _line of two yields
          // two address lines.
          line == null && _line == null -> emptyList()
          else -> {
            // A missing side is padded with nulls to the other side's size
            (line ?: List(_line!!.size) { null })
              .zip(_line ?: List(line!!.size) { null })
              .map { (value, _value) ->
                dev.ohs.fhir.model.r4.String.of(value, _value)!!
              }
              .toList()
          }
        },
      city = dev.ohs.fhir.model.r4.String.of(city, _city),
      district = dev.ohs.fhir.model.r4.String.of(district, _district),
      state = dev.ohs.fhir.model.r4.String.of(state, _state),
      postalCode = dev.ohs.fhir.model.r4.String.of(postalCode, _postalCode),
      country = dev.ohs.fhir.model.r4.String.of(country, _country),
      period = period
    )
  }

  companion object {
    /**
     * Lists stay index-aligned with each other, and either list becomes null when no entry has
     * that part. For example, values ["Main St", null] with elements [null, E] give line ["Main
     * St", null] and _line [Element(), E], where the empty Element holds the first position.
     */
    fun fromModel(model: Address): AddressSurrogate {
      return AddressSurrogate(
        id = model.id,
        extension = model.extension.takeIf { it.isNotEmpty() },
        use = model.use?.value?.code,
        _use = model.use?.toElement(),
        type = model.type?.value?.code,
        _type = model.type?.toElement(),
        text = model.text?.value,
        _text = model.text?.toElement(),
        line =
          model.line.map { it.value }.toList().takeIf { it.any { it != null } },
        _line =
          model.line.map { it.toElement() }.takeIf { it.any { it != null } }?.map { it ?: Element() }?.toList(),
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
}
