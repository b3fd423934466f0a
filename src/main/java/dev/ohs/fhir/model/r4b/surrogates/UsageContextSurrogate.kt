/*
 * Converts between UsageContext and a serializable form in both directions, storing an empty
 * extension list as null and reading null back as an empty list.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Coding
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.UsageContext
import dev.ohs.fhir.model.r4b.serializers.CodingSerializer
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4b.serializers.UsageContextValueSerializer
import kotlinx.serialization.Serializable

@Serializable
data class UsageContextSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @Serializable(with = CodingSerializer::class)
  var code: Coding,
  @Serializable(with = UsageContextValueSerializer::class)
  var value: UsageContext.Value
) {

  /**
   * A null extension list becomes empty here, while code and value pass through unchanged because
   * both are required.
   */
  fun toModel(): UsageContext = UsageContext(
    id, extension.orEmpty(),
    code, value
  )

  companion object {
    // An empty extension list maps to null, the field's default, and toModel turns it back into an
    // empty list.
    fun fromModel(model: UsageContext) = UsageContextSurrogate(
      model.id,
      model.extension.ifEmpty { null },
      model.code,
      model.value
    )
  }
}
