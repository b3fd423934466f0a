/*
 * Converts a Bundle entry between the model and a flat serializable surrogate. Only fullUrl is
 * split into a value and an `_fullUrl` element. resource, search, request and response pass
 * through whole and are encoded by the serializers on their fields.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Bundle
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Resource
import dev.ohs.fhir.model.r5.Uri
import dev.ohs.fhir.model.r5.serializers.BundleEntryRequestSerializer
import dev.ohs.fhir.model.r5.serializers.BundleEntryResponseSerializer
import dev.ohs.fhir.model.r5.serializers.BundleEntrySearchSerializer
import dev.ohs.fhir.model.r5.serializers.BundleLinkSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so input with none of these keys decodes into a surrogate whose
 * fields are all empty.
 */
@Serializable
internal data class BundleEntrySurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var link: List<@Serializable(with = BundleLinkSerializer::class) Bundle.Link>? = null,
  var fullUrl: String? = null,
  var _fullUrl: Element? = null,
  var resource: Resource? = null,
  @Serializable(with = BundleEntrySearchSerializer::class) var search: Bundle.Entry.Search? = null,
  @Serializable(with = BundleEntryRequestSerializer::class) var request: Bundle.Entry.Request? = null,
  @Serializable(with = BundleEntryResponseSerializer::class) var response: Bundle.Entry.Response? = null,
) {
  /**
   * No field is required here: fullUrl goes through Uri.of without `!!`, and missing link or
   * extension lists become empty lists.
   */
  fun toModel(): Bundle.Entry =
    Bundle.Entry(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      link = link.orEmpty(),
      fullUrl = Uri.of(fullUrl, _fullUrl),
      resource = resource,
      search = search,
      request = request,
      response = response,
    )

  companion object {
    // Empty link and extension lists become null, so an entry without them carries no list, which
    // toModel's orEmpty turns back into an empty list.
    fun fromModel(model: Bundle.Entry): BundleEntrySurrogate =
      BundleEntrySurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        link = model.link.ifEmpty { null },
        fullUrl = model.fullUrl?.value,
        _fullUrl = model.fullUrl?.toElement(),
        resource = model.resource,
        search = model.search,
        request = model.request,
        response = model.response,
      )
  }
}
