/*
 * Bridges the UsageContext model and a kotlinx.serialization surrogate whose fields carry custom
 * serializers. fromModel copies a model into the surrogate before encoding, and toModel rebuilds
 * the model after decoding.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Coding
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.UsageContext
import dev.ohs.fhir.model.r5.serializers.CodingSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.UsageContextValueSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class UsageContextSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @Serializable(with = CodingSerializer::class) var code: Coding,
  @Serializable(with = UsageContextValueSerializer::class) var value: UsageContext.Value,
) {
  /**
   * A missing extension list decodes as null and becomes an empty list here, so empty extensions
   * survive a round trip unchanged.
   */
  fun toModel(): UsageContext = UsageContext(id, extension ?: emptyList(), code, value)

  companion object {
    fun fromModel(model: UsageContext) =
      UsageContextSurrogate(
        id = model.id,
        // An empty list is stored as null so it is left out when encoding
        extension = model.extension.takeIf { it.isNotEmpty() },
        code = model.code,
        value = model.value,
      )
  }
}
