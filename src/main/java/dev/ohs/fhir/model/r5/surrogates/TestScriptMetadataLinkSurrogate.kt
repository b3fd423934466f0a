/*
 * Converts a TestScript.Metadata.Link to and from a serializable shape that keeps url and
 * description as raw strings beside their Element fields.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.TestScript
import dev.ohs.fhir.model.r5.Uri
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

/**
 * All fields are optional when decoding, but toModel requires url.
 */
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
   * The model's String type is written fully qualified because plain String in this file is
   * kotlin.String. The !! on Uri.of throws NullPointerException when it yields null, while
   * description may be null.
   */
  fun toModel(): TestScript.Metadata.Link =
    TestScript.Metadata.Link(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      url = Uri.of(url, _url)!!,
      description = dev.ohs.fhir.model.r5.String.of(description, _description),
    )

  companion object {
    // url is read with no null check. description's value and element stay null when the model has
    // no description.
    fun fromModel(model: TestScript.Metadata.Link): TestScriptMetadataLinkSurrogate =
      TestScriptMetadataLinkSurrogate(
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
