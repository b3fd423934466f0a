/*
 * Mirrors an Extension as a serializable class: fromModel turns an empty extension list into null,
 * and toModel turns null back into an empty list, so the two calls round-trip.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionValueSerializer
import kotlinx.serialization.Serializable

@Serializable
data class ExtensionSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var url: String,
  @Serializable(with = ExtensionValueSerializer::class) var value: Extension.Value? = null
) {
  /**
   * Only the extension list gets a default; id and value stay null if absent.
   */
  fun toModel() =
    Extension(
      id = id,
      extension = extension ?: listOf(),
      url = url,
      value = value
    )

  companion object {
    // The url property has no default in this class, so decoding requires it.
    fun fromModel(model: Extension) =
      ExtensionSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        url = model.url,
        value = model.value
      )
  }
}
