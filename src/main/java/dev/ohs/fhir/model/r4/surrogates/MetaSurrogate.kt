/*
 * Maps FHIR R4 Meta to and from the serializable form, splitting each primitive into a value and
 * its Element twin. No property is required, so any subset may be absent. profile is the only
 * repeated primitive, and it needs a value list and an element list that line up by index.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Canonical
import dev.ohs.fhir.model.r4.Coding
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.FhirDateTime
import dev.ohs.fhir.model.r4.Id
import dev.ohs.fhir.model.r4.Instant
import dev.ohs.fhir.model.r4.Meta
import dev.ohs.fhir.model.r4.Uri
import dev.ohs.fhir.model.r4.serializers.CodingSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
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
   * lastUpdated arrives as text and is parsed by FhirDateTime.fromString before Instant.of pairs
   * it with _lastUpdated. For profile, a missing side is padded with nulls to the other side's
   * size, and the two lists are zipped by position. For example, profile ["a","b"] with no
   * _profile gives the pairs ("a",null) and ("b",null). zip stops at the shorter list, and
   * mapNotNull drops any pair for which Canonical.of gives null.
   */
  fun toModel(): Meta =
    Meta(
      id = id,
      extension = extension.orEmpty(),
      versionId = Id.of(versionId, _versionId),
      lastUpdated = Instant.of(FhirDateTime.fromString(lastUpdated), _lastUpdated),
      source = Uri.of(source, _source),
      profile = if (profile == null && _profile == null) emptyList() else (profile ?: List(_profile!!.size) { null }).zip(_profile ?: List(profile!!.size) { null }).mapNotNull { (v, e) -> Canonical.of(v, e) },
      security = security.orEmpty(),
      tag = tag.orEmpty(),
    )

  companion object {
    // profile keeps one slot per entry, with null where the value is null, and the whole list
    // becomes null only when every slot is null. _profile follows the same rule independently, so
    // the positions stay aligned for toModel's zip.
    fun fromModel(model: Meta): MetaSurrogate =
      MetaSurrogate(
        id = model.id,
        extension = model.extension.takeIf { it.isNotEmpty() },
        versionId = model.versionId?.value,
        _versionId = model.versionId?.toElement(),
        lastUpdated = model.lastUpdated?.value?.toString(),
        _lastUpdated = model.lastUpdated?.toElement(),
        source = model.source?.value,
        _source = model.source?.toElement(),
        profile = model.profile.map { it.value }.takeIf { it.any { v -> v != null } },
        _profile = model.profile.map { it.toElement() }.takeIf { it.any { e -> e != null } },
        security = model.security.takeIf { it.isNotEmpty() },
        tag = model.tag.takeIf { it.isNotEmpty() },
      )
  }
}
