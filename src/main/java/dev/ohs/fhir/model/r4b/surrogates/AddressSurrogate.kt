/*
 * Holds an Address in split form for serialization: each primitive appears as a value field plus
 * an underscore-prefixed Element carrying that value's id and extensions. fromModel splits each
 * model field into such a pair, and toModel merges the pairs back into typed values, so the two
 * methods mirror each other. Enumerations travel as their code strings and are mapped back through
 * fromCode.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Address
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Enumeration
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.Period
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4b.serializers.PeriodSerializer
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so any subset may be present; a null list stands for no entries.
 */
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
  @Serializable(with = PeriodSerializer::class) var period: Period? = null,
) {
  /**
   * Value/element pairs are merged with String.of or Enumeration.of. use and type are built only
   * when their code string is present, so an _use without a use is dropped. A null extension
   * becomes an empty list, and line ["A", "B"] with no _line yields two Strings built from values
   * alone.
   */
  fun toModel(): Address =
    Address(
      id = id,
      extension = extension.orEmpty(),
      use = use?.let { Enumeration.of(Address.AddressUse.fromCode(it), _use) },
      type = type?.let { Enumeration.of(Address.AddressType.fromCode(it), _type) },
      text = dev.ohs.fhir.model.r4b.String.of(text, _text),
      line =
        if (line == null && _line == null) listOf()
        else
          // Pads the missing side with nulls so values and elements pair up by index
          (line ?: _line!!.map { null }).zip(_line ?: line!!.map { null }).map { (value, element)
            ->
            dev.ohs.fhir.model.r4b.String.of(value, element)!!
          },
      city = dev.ohs.fhir.model.r4b.String.of(city, _city),
      district = dev.ohs.fhir.model.r4b.String.of(district, _district),
      state = dev.ohs.fhir.model.r4b.String.of(state, _state),
      postalCode = dev.ohs.fhir.model.r4b.String.of(postalCode, _postalCode),
      country = dev.ohs.fhir.model.r4b.String.of(country, _country),
      period = period
    )

  companion object {
    // Lists are kept only if at least one entry is non-null. Empty extension is stored as null. In
    // _line, missing elements become an empty Element() so positions still match line: values
    // ["Main St", null] with elements [null, e] give line ["Main St", null] and _line [Element(),
    // e].
    fun fromModel(model: Address): AddressSurrogate =
      AddressSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        use = model.use?.value?.code,
        _use = model.use?.toElement(),
        type = model.type?.value?.code,
        _type = model.type?.toElement(),
        text = model.text?.value,
        _text = model.text?.toElement(),
        line = model.line.map { it.value }.takeIf { it.any { it != null } },
        _line = model.line.map { it.toElement() }.takeIf { it.any { it != null } }
            ?.map { it ?: Element() },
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
