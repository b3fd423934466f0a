/*
 * Converts between the Meta model and a flat serializable shape that follows FHIR JSON, where each
 * primitive field is split into a value string and an underscore-prefixed Element. fromModel
 * flattens a Meta, turning empty lists into null; toModel rebuilds it, turning null lists back
 * into empty lists.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Canonical
import dev.ohs.fhir.model.r4b.Coding
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.FhirDateTime
import dev.ohs.fhir.model.r4b.Id
import dev.ohs.fhir.model.r4b.Instant
import dev.ohs.fhir.model.r4b.Meta
import dev.ohs.fhir.model.r4b.Uri
import dev.ohs.fhir.model.r4b.serializers.CodingSerializer
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

/**
 * Every field is nullable and defaults to null, so a key missing from the input decodes to null.
 */
@Serializable
internal data class MetaSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(ExtensionSerializer::class) Extension>? = null,
  var versionId: String? = null,
  var _versionId: Element? = null,
  var lastUpdated: String? = null,
  var _lastUpdated: Element? = null,
  var source: String? = null,
  var _source: Element? = null,
  var profile: List<String?>? = null,
  var _profile: List<Element?>? = null,
  var security: List<@Serializable(CodingSerializer::class) Coding>? = null,
  var tag: List<@Serializable(CodingSerializer::class) Coding>? = null,
) {
  fun toModel(): Meta =
     Meta(
       id = id,
       extension = extension.orEmpty(),
       versionId = Id.of(versionId, _versionId),
       lastUpdated = Instant.of(FhirDateTime.fromString(lastUpdated), _lastUpdated),
       source = Uri.of(source, _source),
       profile = if (profile == null && _profile == null) emptyList() else {
         // A missing side is padded with nulls so values and elements pair up by index
         val p = profile ?: List(_profile!!.size) { null }
         // Neither `!!` can fail: both lists being null was handled above, so if one side is null
         // the other is not.
         val _p = _profile ?: List(profile!!.size) { null }
         // zip stops at the shorter list. Example: three profile values and no _profile give three
         // entries, each paired with a null element.
         p.zip(_p) { v, e -> Canonical.of(v, e)!! }
       },
       security = security.orEmpty(),
       tag = tag.orEmpty(),
     )

  companion object {
    // A profile list is dropped only if all its entries are null. A kept _profile fills null
    // entries with Element(), so it stays aligned by index: for [p1, p2] with only p2 extended, it
    // becomes [Element(), e2].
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
        profile = model.profile.map { it.value }.takeIf { !it.all { it == null } },
        _profile = model.profile.map { it.toElement() }.takeIf { !it.all { it == null } }
          ?.map { it ?: Element() },
        security = model.security.takeIf { it.isNotEmpty() },
        tag = model.tag.takeIf { it.isNotEmpty() },
      )
  }
}
