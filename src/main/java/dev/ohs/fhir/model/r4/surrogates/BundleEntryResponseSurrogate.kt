/*
 * Converts between the Bundle.Entry.Response model and a flat serializable form in which each
 * primitive field is split into a raw string and an underscore-prefixed Element sibling. toModel
 * joins each pair back into a typed value, and fromModel splits them apart again.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Bundle
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.FhirDateTime
import dev.ohs.fhir.model.r4.Instant
import dev.ohs.fhir.model.r4.Resource
import dev.ohs.fhir.model.r4.Uri
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so a missing key in the input simply leaves the property null.
 */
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
   * The !! on status throws a NullPointerException whenever String.of yields null, because the
   * model requires a status; orEmpty turns absent extension lists into empty lists.
   */
  fun toModel(): Bundle.Entry.Response =
      Bundle.Entry.Response(
          status = dev.ohs.fhir.model.r4.String.of(status, _status)!!,
          id = id,
          extension = extension.orEmpty(),
          modifierExtension = modifierExtension.orEmpty(),
          location = Uri.of(location, _location),
          etag = dev.ohs.fhir.model.r4.String.of(etag, _etag),
          lastModified = Instant.of(FhirDateTime.fromString(lastModified), _lastModified),
          outcome = outcome,
      )

  companion object {
    // Empty extension lists become null here, and toModel's orEmpty restores them as empty. The
    // lastModified value is written with toString and read back through FhirDateTime.fromString.
    fun fromModel(model: Bundle.Entry.Response): BundleEntryResponseSurrogate =
        BundleEntryResponseSurrogate(
            status = model.status.value,
            _status = model.status.toElement(),
            id = model.id,
            extension = model.extension.ifEmpty { null },
            modifierExtension = model.modifierExtension.ifEmpty { null },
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
