/*
 * Converts a FHIR R4 Bundle to and from a flat, serializable form in which each primitive is split
 * into a raw value field and an underscore-prefixed Element field. toModel rebuilds the typed
 * wrappers from each value/Element pair, and fromModel splits them apart again. An empty list and
 * a missing list for link or entry both map to null in the surrogate.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Bundle
import dev.ohs.fhir.model.r4.Code
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Enumeration
import dev.ohs.fhir.model.r4.FhirDateTime
import dev.ohs.fhir.model.r4.Identifier
import dev.ohs.fhir.model.r4.Instant
import dev.ohs.fhir.model.r4.Meta
import dev.ohs.fhir.model.r4.Signature
import dev.ohs.fhir.model.r4.UnsignedInt
import dev.ohs.fhir.model.r4.Uri
import dev.ohs.fhir.model.r4.serializers.BundleEntrySerializer
import dev.ohs.fhir.model.r4.serializers.BundleLinkSerializer
import dev.ohs.fhir.model.r4.serializers.IdentifierSerializer
import dev.ohs.fhir.model.r4.serializers.MetaSerializer
import dev.ohs.fhir.model.r4.serializers.SignatureSerializer
import kotlinx.serialization.Serializable

/**
 * Each underscore field holds the Element part of the primitive with the same name. Complex and
 * list fields are encoded with the serializers named in their annotations.
 */
@Serializable
data class BundleSurrogate(
  var id: String? = null,
  var meta: @Serializable(with = MetaSerializer::class) Meta? = null,
  var implicitRules: String? = null,
  var _implicitRules: Element? = null,
  var language: String? = null,
  var _language: Element? = null,
  var identifier: @Serializable(with = IdentifierSerializer::class) Identifier? = null,
  var type: String? = null,
  var _type: Element? = null,
  var timestamp: String? = null,
  var _timestamp: Element? = null,
  var total: Int? = null,
  var _total: Element? = null,
  var link: List<@Serializable(with = BundleLinkSerializer::class) Bundle.Link>? = null,
  var entry: List<@Serializable(with = BundleEntrySerializer::class) Bundle.Entry>? = null,
  var signature: @Serializable(with = SignatureSerializer::class) Signature? = null
) {
  /**
   * Pairs each raw value with its Element through the matching of factory. The type field must be
   * non-null, because the !! throws a NullPointerException when it is absent. Null link or entry
   * lists become empty lists here.
   */
  fun toModel(): Bundle =
    Bundle(
      id = id,
      meta = meta,
      implicitRules = Uri.of(implicitRules, _implicitRules),
      language = Code.of(language, _language),
      identifier = identifier,
      type =
        Enumeration.of(Bundle.BundleType.fromCode(type!!), _type),
      timestamp = Instant.of(FhirDateTime.fromString(timestamp), _timestamp),
      total = UnsignedInt.of(total, _total),
      link = link ?: emptyList(),
      entry = entry ?: emptyList(),
      signature = signature
    )

  companion object {
    // Reads type without a null check on the wrapper. The timestamp is stored as the toString form
    // of its value. An empty link list becomes null here and becomes an empty list again in
    // toModel.
    fun fromModel(model: Bundle): BundleSurrogate =
      BundleSurrogate(
        id = model.id,
        meta = model.meta,
        implicitRules = model.implicitRules?.value,
        _implicitRules = model.implicitRules?.toElement(),
        language = model.language?.value,
        _language = model.language?.toElement(),
        identifier = model.identifier,
        type = model.type.value?.code,
        _type = model.type.toElement(),
        timestamp = model.timestamp?.value?.toString(),
        _timestamp = model.timestamp?.toElement(),
        total = model.total?.value,
        _total = model.total?.toElement(),
        link = model.link.takeUnless { l -> l.isEmpty() },
        entry = model.entry.takeUnless { e -> e.isEmpty() },
        signature = model.signature
      )
  }
}
