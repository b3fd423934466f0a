/*
 * Converts a TestScript metadata link between model and serialisable form, pairing url and
 * description with their underscore Elements.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.TestScript
import dev.ohs.fhir.model.r4.Uri
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class TestScriptMetadataLinkSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var url: String? = null,
  var _url: Element? = null,
  var description: String? = null,
  var _description: Element? = null,
) {
  /**
   * url is required: !! throws NullPointerException if Uri.of yields null. description stays
   * optional and uses the r4 String type, named in full so it does not clash with kotlin.String.
   */
  fun toModel(): TestScript.Metadata.Link =
    TestScript.Metadata.Link(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      url = Uri.of(url, _url)!!,
      description = dev.ohs.fhir.model.r4.String.of(description, _description),
    )

  companion object {
    // url is read without ?. because the model field is non-null. description uses ?., so when it
    // is absent both its value and its Element stay null.
    fun fromModel(model: TestScript.Metadata.Link): TestScriptMetadataLinkSurrogate =
      TestScriptMetadataLinkSurrogate(
        id = model.id,
        extension = model.extension.takeIf { it.isNotEmpty() },
        modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
        url = model.url.value,
        _url = model.url.toElement(),
        description = model.description?.value,
        _description = model.description?.toElement(),
      )
  }
}
