/*
 * Mirrors TestScript.Metadata.Link as a flat serializable record in which each primitive is split
 * into a raw value and a sibling underscore Element. toModel rebuilds the model by pairing each
 * value with its element. fromModel flattens the model back. Empty extension lists are stored as
 * null and become empty lists again in toModel, so an empty list survives the round trip.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.TestScript
import dev.ohs.fhir.model.r4b.Uri
import kotlinx.serialization.Serializable

@Serializable
data class TestScriptMetadataLinkSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var url: String? = null,
  var _url: Element? = null,
  var description: String? = null,
  var _description: Element? = null,
) {
  fun toModel(): TestScript.Metadata.Link = TestScript.Metadata.Link(
    id = this@TestScriptMetadataLinkSurrogate.id,
    extension = extension.orEmpty(),
    modifierExtension = modifierExtension.orEmpty(),
    url = Uri.of(url, _url)!!,
    description = dev.ohs.fhir.model.r4b.String.of(description, _description),
  )

  companion object {
    fun fromModel(model: TestScript.Metadata.Link): TestScriptMetadataLinkSurrogate = TestScriptMetadataLinkSurrogate(
      id = model.id,
      extension = model.extension.ifEmpty { null },
      modifierExtension = model.modifierExtension.ifEmpty { null },
      url = model.url.value,
      _url = model.url.toElement(),
      description = model.description?.value,
      _description = model.description?.toElement(),
    )
  }
}
