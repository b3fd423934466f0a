package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4b.serializers.ExtensionValueSerializer
import kotlinx.serialization.Serializable

/**
 * A delegate object to serialize an [Extension].
 *
 * An empty [Extension.extension] list is stored as `null` so that it is left out of the output,
 * and the [Extension.value] is handled by [ExtensionValueSerializer].
 */
@Serializable
internal data class ExtensionSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(ExtensionSerializer::class) Extension>? = null,
  var url: String,
  @Serializable(ExtensionValueSerializer::class) var value: Extension.Value? = null,
) {
  /**
   * A missing extension list comes back as an empty list, so an empty list survives a round trip
   * through fromModel.
   */
  fun toModel() = Extension(id = id, extension = extension.orEmpty(), url = url, value = value)

  companion object {
    // Only the extension list is changed here; id, url and value pass through unchanged.
    fun fromModel(model: Extension) =
      ExtensionSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        url = model.url,
        value = model.value
      )
  }
}
