/*
 * Converts a TestScript.Origin to and from a flat serializable form in which each primitive is
 * split into a raw value and an underscore-named Element sibling. toModel joins each pair back
 * into a model primitive, and fromModel splits them again.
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

@Serializable
internal data class TestScriptOriginSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(ExtensionSerializer::class) Extension>? = null,
  var index: Int? = null,
  var _index: Element? = null,
  @Serializable(CodingSerializer::class) var profile: Coding,
  var url: String? = null,
  var _url: Element? = null,
) {
  /**
   * The !! throws if Integer.of returns null, so index must be present here while url may stay
   * null.
   */
  fun toModel(): TestScript.Origin =
    TestScript.Origin(
      id = id,
      extension = extension ?: emptyList(),
      modifierExtension = modifierExtension ?: emptyList(),
      index = Integer.of(index, _index)!!,
      profile = profile,
      url = Url.of(url, _url),
    )

  companion object {
    // Empty extension lists become null, and toModel turns null back into an empty list, so the
    // lists survive a round trip. A null url leaves both url and _url null.
    fun fromModel(model: TestScript.Origin): TestScriptOriginSurrogate =
      TestScriptOriginSurrogate(
        id = model.id,
        extension = model.extension.takeIf { it.isNotEmpty() },
        modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
        index = model.index.value,
        _index = model.index.toElement(),
        profile = model.profile,
        url = model.url?.value,
        _url = model.url?.toElement(),
      )
  }
}
