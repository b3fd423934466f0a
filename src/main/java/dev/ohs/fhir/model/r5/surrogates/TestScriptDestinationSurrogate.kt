/*
 * Converts a TestScript.Destination to and from a serializable shape in which each primitive is
 * split into its raw value and an underscore-prefixed Element field.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Coding
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Integer
import dev.ohs.fhir.model.r5.TestScript
import dev.ohs.fhir.model.r5.Url
import dev.ohs.fhir.model.r5.serializers.CodingSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

/**
 * profile has no default, so decoding fails if it is missing. index is nullable here even though
 * toModel demands it, so a missing index only shows up on conversion.
 */
@Serializable
internal data class TestScriptDestinationSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var index: Int? = null,
  var _index: Element? = null,
  @Serializable(with = CodingSerializer::class) var profile: Coding,
  var url: String? = null,
  var _url: Element? = null,
) {
  /**
   * Integer.of merges index with _index, and the !! turns a null result into a
   * NullPointerException. url may come out null, while absent extension lists come out empty.
   */
  fun toModel(): TestScript.Destination =
    TestScript.Destination(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      index = Integer.of(index, _index)!!,
      profile = profile,
      url = Url.of(url, _url),
    )

  companion object {
    // index is read with no null check and split into value and element. url is optional, and both
    // of its fields stay null when the model has no url.
    fun fromModel(model: TestScript.Destination): TestScriptDestinationSurrogate =
      TestScriptDestinationSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        index = model.index.value,
        _index = model.index.toElement(),
        profile = model.profile,
        url = model.url?.value,
        _url = model.url?.toElement(),
      )
  }
}
