/*
 * Converts Meta to and from a serializable surrogate laid out like FHIR JSON. Each primitive is
 * split into a plain value and an underscore-prefixed Element. Repeating profiles become two
 * parallel lists. Empty model lists become null going out and come back as empty lists, so absent
 * and empty end up alike.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Canonical
import dev.ohs.fhir.model.r5.Coding
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.FhirDateTime
import dev.ohs.fhir.model.r5.Id
import dev.ohs.fhir.model.r5.Instant
import dev.ohs.fhir.model.r5.Meta
import dev.ohs.fhir.model.r5.Uri
import dev.ohs.fhir.model.r5.serializers.CodingSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class MetaSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var versionId: String? = null,
  var _versionId: Element? = null,
  var lastUpdated: String? = null,
  var _lastUpdated: Element? = null,
  var source: String? = null,
  var _source: Element? = null,
  var profile: List<String?>? = null,
  var _profile: List<Element?>? = null,
  var security: List<@Serializable(with = CodingSerializer::class) Coding>? = null,
  var tag: List<@Serializable(with = CodingSerializer::class) Coding>? = null,
) {
  /**
   * lastUpdated text is parsed by FhirDateTime.fromString before it is wrapped in Instant. For
   * profile, a missing side is padded with nulls to the other side's length and the two lists are
   * zipped by index. For example, ["a","b"] with _profile absent gives ("a",null) and ("b",null),
   * so two Canonicals. zip stops at the shorter list: three values with two Elements keep only two
   * entries. A null from Canonical.of throws at the !!.
   */
  fun toModel(): Meta =
    Meta(
      id = id,
      extension = extension.orEmpty(),
      versionId = Id.of(versionId, _versionId),
      lastUpdated = Instant.of(FhirDateTime.fromString(lastUpdated), _lastUpdated),
      source = Uri.of(source, _source),
      profile = if (profile == null && _profile == null) { emptyList() } else { (profile ?: List(_profile!!.size) { null }).zip(_profile ?: List(profile!!.size) { null }).map { (value, element) -> Canonical.of(value, element)!! } },
      security = security.orEmpty(),
      tag = tag.orEmpty(),
    )

  companion object {
    // Each profile puts its value and its Element at the same index so that toModel can zip them
    // back. A list whose entries are all null, which includes an empty list, is stored as null.
    fun fromModel(model: Meta): MetaSurrogate =
      MetaSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        versionId = model.versionId?.value,
        _versionId = model.versionId?.toElement(),
        lastUpdated = model.lastUpdated?.value?.toString(),
        _lastUpdated = model.lastUpdated?.toElement(),
        source = model.source?.value,
        _source = model.source?.toElement(),
        profile = model.profile.map { it.value }.takeUnless { it.all { v -> v == null } },
        _profile = model.profile.map { it.toElement() }.takeUnless { it.all { v -> v == null } },
        security = model.security.ifEmpty { null },
        tag = model.tag.ifEmpty { null },
      )
  }
}
