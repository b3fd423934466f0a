/*
 * Converts the request part of a Bundle entry between the model and a flat serializable surrogate,
 * holding each primitive as a raw value plus an `_`-prefixed Element. toModel() runs after
 * decoding and fromModel() before encoding. Extension lists round-trip with empty and null treated
 * the same.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Bundle
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Enumeration
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.FhirDateTime
import dev.ohs.fhir.model.r5.Instant
import dev.ohs.fhir.model.r5.Uri
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class BundleEntryRequestSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var method: String? = null,
  var _method: Element? = null,
  var url: String? = null,
  var _url: Element? = null,
  var ifNoneMatch: String? = null,
  var _ifNoneMatch: Element? = null,
  var ifModifiedSince: String? = null,
  var _ifModifiedSince: Element? = null,
  var ifMatch: String? = null,
  var _ifMatch: Element? = null,
  var ifNoneExist: String? = null,
  var _ifNoneExist: Element? = null,
) {
  /**
   * method and url are required. `method!!` throws when no method string was decoded, and `!!`
   * after Uri.of throws when it gives null for url. The method code is resolved through
   * Bundle.HTTPVerb.fromCode. ifModifiedSince is parsed from text by FhirDateTime.fromString and
   * wrapped as an Instant.
   */
  fun toModel(): Bundle.Entry.Request =
    Bundle.Entry.Request(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      method = Enumeration.of(Bundle.HTTPVerb.fromCode(method!!), _method),
      url = Uri.of(url, _url)!!,
      ifNoneMatch = dev.ohs.fhir.model.r5.String.of(ifNoneMatch, _ifNoneMatch),
      ifModifiedSince = Instant.of(FhirDateTime.fromString(ifModifiedSince), _ifModifiedSince),
      ifMatch = dev.ohs.fhir.model.r5.String.of(ifMatch, _ifMatch),
      ifNoneExist = dev.ohs.fhir.model.r5.String.of(ifNoneExist, _ifNoneExist),
    )

  companion object {
    // Writes method as its enum code and ifModifiedSince as the toString() of its value, which is
    // the text toModel parses back. Optional primitives are read with ?. so that absent ones stay
    // null.
    fun fromModel(model: Bundle.Entry.Request): BundleEntryRequestSurrogate =
      BundleEntryRequestSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        method = model.method.value?.code,
        _method = model.method.toElement(),
        url = model.url.value,
        _url = model.url.toElement(),
        ifNoneMatch = model.ifNoneMatch?.value,
        _ifNoneMatch = model.ifNoneMatch?.toElement(),
        ifModifiedSince = model.ifModifiedSince?.value?.toString(),
        _ifModifiedSince = model.ifModifiedSince?.toElement(),
        ifMatch = model.ifMatch?.value,
        _ifMatch = model.ifMatch?.toElement(),
        ifNoneExist = model.ifNoneExist?.value,
        _ifNoneExist = model.ifNoneExist?.toElement(),
      )
  }
}
