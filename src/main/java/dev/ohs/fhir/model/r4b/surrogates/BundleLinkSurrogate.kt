/*
 * Mirrors a Bundle.Link as a flat serializable shape that holds each primitive's value and its
 * Element in separate fields, and converts both ways between that shape and the model.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Bundle
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.Uri
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

@Serializable
data class BundleLinkSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var relation: String? = null,
  var _relation: Element? = null,
  var url: String? = null,
  var _url: Element? = null,
) {

  /**
   * Absent extension lists become empty lists; relation and url are required, so the !! throws
   * NullPointerException whenever String.of or Uri.of returns null.
   */
  fun toModel(): Bundle.Link =
    Bundle.Link(
      id,
      extension ?: emptyList(),
      modifierExtension ?: emptyList(),
      dev.ohs.fhir.model.r4b.String.of(relation, _relation)!!,
      Uri.of(url, _url)!!,
    )

  companion object {
    // Empty extension lists become null, which toModel turns back into empty lists.
    fun fromModel(model: Bundle.Link) =
      BundleLinkSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        relation = model.relation.value,
        _relation = model.relation.toElement(),
        url = model.url.value,
        _url = model.url.toElement(),
      )
  }
}
