/*
 * Converts a Bundle.Entry.Request model to and from a flat serializable form. Each FHIR primitive
 * is split into a raw value field and an underscore-prefixed Element field, following FHIR JSON's
 * split of a primitive's value from its id and extensions. toModel rebuilds the model, and
 * fromModel flattens it. Extension lists are null on this side and empty in the model.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Bundle
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Enumeration
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.FhirDateTime
import dev.ohs.fhir.model.r4b.Instant
import dev.ohs.fhir.model.r4b.Uri
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

/**
 * Every property is nullable and defaults to null, so keys absent from the input still decode.
 */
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
   * Throws NullPointerException when method is null, or when Uri.of gives null for url and _url.
   * The method code is mapped back to a Bundle.HTTPVerb through fromCode.
   */
  fun toModel(): Bundle.Entry.Request {

    return Bundle.Entry.Request(
      id = id,
      extension = extension ?: emptyList(),
      modifierExtension = modifierExtension ?: emptyList(),
      method = Enumeration.of(Bundle.HTTPVerb.fromCode(method!!), _method),
      url = Uri.of(url, _url)!!,
      ifNoneMatch = dev.ohs.fhir.model.r4b.String.of(ifNoneMatch, _ifNoneMatch),
      ifModifiedSince = Instant.of(FhirDateTime.fromString(ifModifiedSince), _ifModifiedSince),
      ifMatch = dev.ohs.fhir.model.r4b.String.of(ifMatch, _ifMatch),
      ifNoneExist = dev.ohs.fhir.model.r4b.String.of(ifNoneExist, _ifNoneExist),
    )
  }

  companion object {
    /**
     * Empty extension lists become null, which toModel turns back into empty lists.
     * ifModifiedSince is written with toString and read back by FhirDateTime.fromString.
     */
    fun fromModel(model: Bundle.Entry.Request): BundleEntryRequestSurrogate {
      return BundleEntryRequestSurrogate(
        id = model.id,
        extension = model.extension.takeIf { it.isNotEmpty() },
        modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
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
}
