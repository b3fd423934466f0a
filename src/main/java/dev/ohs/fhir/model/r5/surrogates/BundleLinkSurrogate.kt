/*
 * Converts a Bundle link between its model form and a flat serializable shape, where each
 * primitive's value and its companion Element travel as separate fields.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Bundle
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Enumeration
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Uri
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

@Serializable
public data class BundleLinkSurrogate(
  public var id: String? = null,
  public var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  public var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? =
    null,
  public var relation: String? = null,
  public var _relation: Element? = null,
  public var url: String? = null,
  public var _url: Element? = null,
) {
  /**
   * Missing extension lists become empty lists; relation and url are required, so a null relation,
   * or a null result from Uri.of, throws NullPointerException through the !! operators.
   */
  public fun toModel(): Bundle.Link =
    Bundle.Link(
      id = id,
      extension = extension ?: listOf(),
      modifierExtension = modifierExtension ?: listOf(),
      relation =
        Enumeration.of(Bundle.LinkRelationTypes.fromCode(relation!!), _relation),
      url = Uri.of(url, _url)!!,
    )

  public companion object {
    // Empty extension lists become null, the reverse of toModel; relation is kept as its code
    // string and url as its raw value, each beside its toElement() result.
    public fun fromModel(model: Bundle.Link): BundleLinkSurrogate =
      BundleLinkSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        relation = model.relation.value?.code,
        _relation = model.relation.toElement(),
        url = model.url.value,
        _url = model.url.toElement(),
      )
  }
}
