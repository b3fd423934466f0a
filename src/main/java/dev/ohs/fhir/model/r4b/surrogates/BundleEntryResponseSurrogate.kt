/*
 * Maps the response part of a bundle entry to and from JSON. status, location, etag and
 * lastModified each travel as a value with an underscore-prefixed Element, and outcome stays a
 * typed Resource.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Bundle
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.FhirDateTime
import dev.ohs.fhir.model.r4b.Instant
import dev.ohs.fhir.model.r4b.Resource
import dev.ohs.fhir.model.r4b.Uri
import kotlinx.serialization.Serializable

@Serializable
data class BundleEntryResponseSurrogate(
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
   * status is required, so a null from String.of makes the `!!` throw a NullPointerException. The
   * other primitives may be null. lastModified is parsed from text with FhirDateTime.fromString
   * and wrapped as an Instant.
   */
  fun toModel(): Bundle.Entry.Response = Bundle.Entry.Response(
    id = this@BundleEntryResponseSurrogate.id,
    extension = extension.orEmpty(),
    modifierExtension = modifierExtension.orEmpty(),
    status = dev.ohs.fhir.model.r4b.String.of(status, _status)!!,
    location = Uri.of(location, _location),
    etag = dev.ohs.fhir.model.r4b.String.of(etag, _etag),
    lastModified = Instant.of(FhirDateTime.fromString(lastModified), _lastModified),
    outcome = outcome,
  )

  companion object {
    // status is non-null in the model and read directly. Empty extension lists become null, the
    // reverse of orEmpty() in toModel, and lastModified is written with toString() for fromString
    // to read back.
    fun fromModel(model: Bundle.Entry.Response): BundleEntryResponseSurrogate = BundleEntryResponseSurrogate(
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
