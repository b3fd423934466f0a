/*
 * Converts a HumanName model to and from a flat serializable form that stores each primitive's
 * value and its Element metadata in separate fields, with an underscore on the metadata field.
 * toModel joins each pair back through of, and fromModel splits them. Repeating name parts travel
 * as parallel lists whose positions must line up.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Enumeration
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.HumanName
import dev.ohs.fhir.model.r4.Period
import dev.ohs.fhir.model.r4.String.Companion.of
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.PeriodSerializer
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null so absent keys decode. Each extension uses ExtensionSerializer and
 * period uses PeriodSerializer.
 */
@Serializable
data class HumanNameSurrogate(
  var id: String? = null,
  var `extension`: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var use: String? = null,
  var _use: Element? = null,
  var text: String? = null,
  var _text: Element? = null,
  var family: String? = null,
  var _family: Element? = null,
  var given: List<String?>? = null,
  var _given: List<Element?>? = null,
  var prefix: List<String?>? = null,
  var _prefix: List<Element?>? = null,
  var suffix: List<String?>? = null,
  var _suffix: List<Element?>? = null,
  @Serializable(with = PeriodSerializer::class) var period: Period? = null
) {
  fun toModel(): HumanName {
    // For given, prefix and suffix, a missing side is replaced by nulls matching the other side's
    // size before zipping. So given ["Ann","Lee"] with no _given yields the pairs (Ann,null) and
    // (Lee,null), and both sides null gives an empty list. use is decoded through NameUse.fromCode
    // only when a code is present.
    return HumanName(
      id = id,
      `extension` = `extension` ?: emptyList(),
      use = use?.let { Enumeration.of(HumanName.NameUse.fromCode(it), _use) },
      text = of(text, _text),
      family = of(family, _family),
      given =
        if (given == null && _given == null) listOf()
        else (given ?: List(_given!!.size) { null }).zip(
          (_given ?: List(given!!.size) { null })
        ).map { of(it.first, it.second)!! },
      prefix =
        if (prefix == null && _prefix == null) listOf()
        else (prefix ?: List(_prefix!!.size) { null }).zip(
          _prefix ?: List(prefix!!.size) { null }
        ).map { of(it.first, it.second)!! },
      suffix =
        if (suffix == null && _suffix == null) listOf()
        else (suffix ?: List(_suffix!!.size) { null }).zip(
          _suffix ?: List(suffix!!.size) { null }
        ).map { of(it.first, it.second)!! },
      period = period
    )
  }

  companion object {
    fun fromModel(model: HumanName): HumanNameSurrogate {
      // Empty extension lists and name-part lists with no non-null entry become null and are left
      // out. In the underscore lists each null Element becomes an empty Element(), which keeps
      // index i aligned with the value list.
      return HumanNameSurrogate(
        id = model.id,
        `extension` = model.`extension`.takeIf { it.isNotEmpty() },
        use = model.use?.value?.code,
        _use = model.use?.toElement(),
        text = model.text?.value,
        _text = model.text?.toElement(),
        family = model.family?.value,
        _family = model.family?.toElement(),
        given = model.given.map { it.value }.takeIf { p -> p.any { it != null } },
        _given = model.given.map { it.toElement() }.takeIf { p -> p.any { it != null } }?.mapNotNull { it ?: Element() },
        prefix = model.prefix.map { it.value }.takeIf { p -> p.any { it != null } },
        _prefix = model.prefix.map { it.toElement() }.takeIf { p -> p.any { it != null } }?.mapNotNull { it ?: Element() },
        suffix = model.suffix.map { it.value }.takeIf { p -> p.any { it != null } },
        _suffix = model.suffix.map { it.toElement() }.takeIf { p -> p.any { it != null } }?.mapNotNull { it ?: Element() },
        period = model.period,
      )
    }
  }
}
