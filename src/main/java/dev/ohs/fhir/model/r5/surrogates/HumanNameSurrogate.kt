/*
 * Converts a HumanName model to and from a flat form that kotlinx.serialization can encode as FHIR
 * JSON. In that form each primitive's value and its Element part (id and extensions) are held in
 * separate properties, and the Element one takes an underscore-prefixed name. Decoding fills a
 * HumanNameSurrogate and toModel builds the model from it; encoding first calls fromModel and then
 * writes the surrogate. The repeated primitives given, prefix and suffix are held as two parallel
 * lists, which toModel joins by index and fromModel splits again.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Enumeration
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.HumanName
import dev.ohs.fhir.model.r5.Period
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.PeriodSerializer
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so any of them may be missing from the input. use is turned
 * into a HumanName.NameUse through fromCode; when use is null the let is skipped, so the model's
 * use is null and _use is ignored.
 */
@Serializable
internal data class HumanNameSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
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
  @Serializable(with = PeriodSerializer::class) var period: Period? = null,
) {
  /**
   * For each repeated primitive, a missing side of the pair is replaced by a list of nulls of the
   * other side's size, and zip then pairs the two by index, stopping at the shorter list. For
   * example, given = ["Ann", null] with no _given yields the pairs (Ann, null) and (null, null).
   * The !! throws if String.of returns null for any pair.
   */
  fun toModel(): HumanName =
    HumanName(
      id = id,
      extension = extension.orEmpty(),
      use = use?.let { Enumeration.of(HumanName.NameUse.fromCode(it), _use) },
      text = dev.ohs.fhir.model.r5.String.of(text, _text),
      family = dev.ohs.fhir.model.r5.String.of(family, _family),
      given = if (given == null && _given == null) { emptyList() } else { (given ?: List(_given!!.size) { null }).zip(_given ?: List(given!!.size) { null }).map { (value, element) -> dev.ohs.fhir.model.r5.String.of(value, element)!! } },
      prefix = if (prefix == null && _prefix == null) { emptyList() } else { (prefix ?: List(_prefix!!.size) { null }).zip(_prefix ?: List(prefix!!.size) { null }).map { (value, element) -> dev.ohs.fhir.model.r5.String.of(value, element)!! } },
      suffix = if (suffix == null && _suffix == null) { emptyList() } else { (suffix ?: List(_suffix!!.size) { null }).zip(_suffix ?: List(suffix!!.size) { null }).map { (value, element) -> dev.ohs.fhir.model.r5.String.of(value, element)!! } },
      period = period,
    )

  companion object {
    // An empty list becomes null, and so does a list whose entries are all null, because all on an
    // empty list is true. Values and Elements are tested separately, so one side can become null
    // while the other is kept.
    fun fromModel(model: HumanName): HumanNameSurrogate =
      HumanNameSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        use = model.use?.value?.code,
        _use = model.use?.toElement(),
        text = model.text?.value,
        _text = model.text?.toElement(),
        family = model.family?.value,
        _family = model.family?.toElement(),
        given = model.given.map { it.value }.takeUnless { it.all { v -> v == null } },
        _given = model.given.map { it.toElement() }.takeUnless { it.all { v -> v == null } },
        prefix = model.prefix.map { it.value }.takeUnless { it.all { v -> v == null } },
        _prefix = model.prefix.map { it.toElement() }.takeUnless { it.all { v -> v == null } },
        suffix = model.suffix.map { it.value }.takeUnless { it.all { v -> v == null } },
        _suffix = model.suffix.map { it.toElement() }.takeUnless { it.all { v -> v == null } },
        period = model.period,
      )
  }
}
