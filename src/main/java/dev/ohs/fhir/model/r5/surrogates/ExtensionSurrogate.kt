package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionValueSerializer
import kotlinx.serialization.Serializable

@Serializable
data class ExtensionSurrogate(
  /** Unique id for the element within a resource (for internal references) */
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  /** Source of the definition for the extension code - a logical name or a URL. */
  var url: String,
  /** Value of extension. */
  @Serializable(with = ExtensionValueSerializer::class) var `value`: Extension.Value? = null,
) {
  /**
   * A missing extension list becomes an empty list, so the model never holds null there.
   */
  fun toModel(): Extension {
    return Extension(
      id = this@ExtensionSurrogate.id,
      extension = extension ?: emptyList(),
      url = this@ExtensionSurrogate.url,
      value = value,
    )
  }
  companion object {
    /**
     * An empty extension list becomes null here, the reverse of toModel, so "no extensions"
     * round-trips.
     */
    fun fromModel(model: Extension): ExtensionSurrogate {
      return ExtensionSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        url = model.url,
        value = model.value,
      )
    }
  }
}
