/*
 * Converts a Bundle entry between its model form and a flat serializable shape. fromModel turns
 * empty lists into nulls and splits fullUrl into a string plus its element, and toModel reverses
 * both. Dedicated serializers handle search, request and response.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Bundle
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.Resource
import dev.ohs.fhir.model.r4.Uri
import dev.ohs.fhir.model.r4.serializers.BundleEntryRequestSerializer
import dev.ohs.fhir.model.r4.serializers.BundleEntryResponseSerializer
import dev.ohs.fhir.model.r4.serializers.BundleEntrySearchSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class BundleEntrySurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var link: List<Bundle.Link>? = null,
  var fullUrl: String? = null,
  var _fullUrl: Element? = null,
  var resource: Resource? = null,
  @Serializable(BundleEntrySearchSerializer::class) var search: Bundle.Entry.Search? = null,
  @Serializable(BundleEntryRequestSerializer::class) var request: Bundle.Entry.Request? = null,
  @Serializable(BundleEntryResponseSerializer::class) var response: Bundle.Entry.Response? = null,
) {
  /**
   * Arguments are passed by position, so their order must match the Bundle.Entry constructor;
   * absent lists become empty lists.
   */
  fun toModel(): Bundle.Entry {
    return Bundle.Entry(
      id,
      extension ?: emptyList(),
      modifierExtension ?: emptyList(),
      link ?: emptyList(),
      Uri.of(fullUrl, _fullUrl),
      resource,
      search,
      request,
      response,
    )
  }

  companion object {
    /**
     * takeIf yields null for an empty list, so an entry with no links leaves link null; a null
     * fullUrl leaves both fullUrl and _fullUrl null.
     */
    fun fromModel(model: Bundle.Entry): BundleEntrySurrogate {
      return BundleEntrySurrogate(
        model.id,
        model.extension.takeIf { it.isNotEmpty() },
        model.modifierExtension.takeIf { it.isNotEmpty() },
        model.link.takeIf { it.isNotEmpty() },
        model.fullUrl?.value,
        model.fullUrl?.toElement(),
        model.resource,
        model.search,
        model.request,
        model.response,
      )
    }
  }
}
