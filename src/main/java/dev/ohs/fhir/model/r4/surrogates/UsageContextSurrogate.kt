/*
 * Maps a UsageContext to and from a flat serializable form for kotlinx.serialization. An empty
 * extension list becomes null in fromModel and null becomes an empty list in toModel, so a round
 * trip keeps the model unchanged.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Coding
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.UsageContext
import dev.ohs.fhir.model.r4.serializers.CodingSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.UsageContextValueSerializer
import kotlinx.serialization.Serializable

/**
 * Serializable surrogate for [UsageContext].
 */
@Serializable
data class UsageContextSurrogate(

  var id: String? = null,

  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,

  @Serializable(with = CodingSerializer::class)
  var code: Coding,

  @Serializable(with = UsageContextValueSerializer::class)
  var `value`: UsageContext.Value,

  ) {

  /**
   * A missing extension field becomes an empty list, so the model never holds a null extension
   * list.
   */
  fun toModel(): UsageContext = UsageContext(
    id = id,
    extension = extension ?: listOf(),
    code = code,
    `value` = value
  )

  companion object {
    fun fromModel(model: UsageContext): UsageContextSurrogate {
      val id = model.id
      // An empty list is stored as null to match the field's null default.
      val extension = model.extension.takeIf { it.isNotEmpty() }
      val code = model.code
      val `value` = model.`value`

      return UsageContextSurrogate(
        id, extension, code, `value`
      )
    }
  }
}
