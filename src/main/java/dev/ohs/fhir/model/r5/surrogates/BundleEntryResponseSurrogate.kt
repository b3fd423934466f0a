/*
 * Flat serializable mirror of Bundle.Entry.Response: each primitive is split into a raw value
 * field and an underscore-prefixed Element carrying that value's id and extensions. toModel
 * rebuilds the model from these pairs, and fromModel flattens a model back into them.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Bundle
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.FhirDateTime
import dev.ohs.fhir.model.r5.Instant
import dev.ohs.fhir.model.r5.Resource
import dev.ohs.fhir.model.r5.Uri
import kotlinx.serialization.Serializable

@Serializable
internal data class BundleEntryResponseSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var status: String? = null,
  var _status: Element? = null,
  var location: String? = null,
  var _location: Element? = null,
  var etag: String? = null,
  var _etag: Element? = null,
  var lastModified: String? = null,
  var _lastModified: Element? = null,
  var outcome: Resource? = null,
) {

  /**
   * Each value and its underscore partner are joined by the type's of factory. Null lists become
   * empty. The lastModified text is parsed by FhirDateTime.fromString before it is wrapped as an
   * Instant. Status is required, so a null result from String.of throws NullPointerException here.
   */
  fun toModel(): Bundle.Entry.Response =
    Bundle.Entry.Response(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      status = dev.ohs.fhir.model.r5.String.of(status, _status)!!,
      location = Uri.of(location, _location),
      etag = dev.ohs.fhir.model.r5.String.of(etag, _etag),
      lastModified = Instant.of(FhirDateTime.fromString(lastModified), _lastModified),
      outcome = outcome,
    )

  companion object {
    // Empty extension lists are stored as null, the reverse of orEmpty in toModel, so an empty
    // list comes back empty. The lastModified value is kept as its toString text.
    fun fromModel(model: Bundle.Entry.Response): BundleEntryResponseSurrogate =
      BundleEntryResponseSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        status = model.status.value,
        _status = model.status.toElement(),
        location = model.location?.value,
        _location = model.location?.toElement(),
        etag = model.etag?.value,
        _etag = model.etag?.toElement(),
        lastModified = model.lastModified?.value?.toString(),
        _lastModified = model.lastModified?.toElement(),
        outcome = model.outcome,
      )
  }
}
