/*
 * Converts a bundle link between its domain model and a flat serializable shape, where each
 * primitive is split into a raw value field and an underscore-prefixed Element holding its id and
 * extensions. toModel rebuilds the Link and fromModel flattens one.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Bundle.Link
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.String
import dev.ohs.fhir.model.r4.Uri
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class BundleLinkSurrogate(
  var id: kotlin.String? = null,
  var extension: kotlin.collections.List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: kotlin.collections.List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var relation: kotlin.String? = null,
  var _relation: Element? = null,
  var url: kotlin.String? = null,
  var _url: Element? = null,
) {
  /**
   * Missing extension lists become empty lists, and the !! on relation and url throws if String.of
   * or Uri.of returns null.
   */
  fun toModel(): Link {
    return Link(
      id = id,
      extension = extension ?: emptyList(),
      modifierExtension = modifierExtension ?: emptyList(),
      relation = String.of(relation, _relation)!!,
      url = Uri.of(url, _url)!!,
    )
  }

  companion object {
    fun fromModel(model: Link): BundleLinkSurrogate {
      return BundleLinkSurrogate(
        id = model.id,
        extension = model.extension.takeIf { it.isNotEmpty() },
        modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
        relation = model.relation.value,
        _relation = model.relation.toElement(),
        url = model.url.value,
        _url = model.url.toElement(),
      )
    }
  }
}
