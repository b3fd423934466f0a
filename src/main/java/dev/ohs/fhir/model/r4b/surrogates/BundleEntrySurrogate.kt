/*
 * Converts between Bundle.Entry and a flat serializable form of it. toModel turns each absent list
 * into an empty one and rebuilds fullUrl from its string value and its Element part. fromModel
 * does the reverse and stores empty lists as null. Nested links, search, request and response go
 * through their own serializers.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Bundle
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.Resource
import dev.ohs.fhir.model.r4b.Uri
import dev.ohs.fhir.model.r4b.serializers.BundleEntryRequestSerializer
import dev.ohs.fhir.model.r4b.serializers.BundleEntryResponseSerializer
import dev.ohs.fhir.model.r4b.serializers.BundleEntrySearchSerializer
import dev.ohs.fhir.model.r4b.serializers.BundleLinkSerializer
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null. _fullUrl holds the Element half of fullUrl, beside its plain
 * string value in fullUrl.
 */
@Serializable
public data class BundleEntrySurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var link: List<@Serializable(with = BundleLinkSerializer::class) Bundle.Link>? = null,
  var fullUrl: String? = null,
  var _fullUrl: Element? = null,
  var resource: Resource? = null,
  var search: @Serializable(with = BundleEntrySearchSerializer::class) Bundle.Entry.Search? = null,
  var request: @Serializable(with = BundleEntryRequestSerializer::class) Bundle.Entry.Request? = null,
  var response: @Serializable(with = BundleEntryResponseSerializer::class) Bundle.Entry.Response? = null,
) {
  /**
   * A null extension, modifierExtension or link becomes emptyList(), so the model's lists are
   * never null. Uri.of joins fullUrl and _fullUrl back into one value.
   */
  public fun toModel(): Bundle.Entry {
    return Bundle.Entry(
      id = id,
      extension = extension ?: emptyList(),
      modifierExtension = modifierExtension ?: emptyList(),
      link = link ?: emptyList(),
      fullUrl = Uri.of(fullUrl, _fullUrl),
      resource = resource,
      search = search,
      request = request,
      response = response,
    )
  }

  public companion object {
    /**
     * An empty list becomes null here and turns back into an empty list in toModel, so a round
     * trip keeps it. A null model.fullUrl leaves both fullUrl fields null.
     */
    public fun fromModel(model: Bundle.Entry): BundleEntrySurrogate {
      return BundleEntrySurrogate(
        id = model.id,
        extension = model.extension.takeIf { it.isNotEmpty() },
        modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
        link = model.link.takeIf { it.isNotEmpty() },
        fullUrl = model.fullUrl?.value,
        _fullUrl = model.fullUrl?.toElement(),
        resource = model.resource,
        search = model.search,
        request = model.request,
        response = model.response,
      )
    }
  }
}
