/*
 * Mirrors Transport.Output as a serializable class with field-specific serializers, and converts
 * both ways with it: fromModel turns empty extension lists into null before encoding, and toModel
 * turns null lists back into empty ones after decoding.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Transport
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.TransportOutputValueSerializer
import kotlinx.serialization.Serializable

/**
 * Type and value have no defaults, so decoding input that lacks either one fails.
 */
@Serializable
internal data class TransportOutputSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  var type: CodeableConcept,
  @Serializable(with = TransportOutputValueSerializer::class)
  var value: Transport.Output.Value,
) {
  /**
   * A missing extension or modifierExtension list becomes an empty list, so the model never
   * receives null.
   */
  fun toModel(): Transport.Output {
    return Transport.Output(
      id = id,
      extension = extension ?: emptyList(),
      modifierExtension = modifierExtension ?: emptyList(),
      type = type,
      value = value,
    )
  }

  companion object {
    /**
     * An empty list is stored as null, so a round trip through toModel still yields an empty list.
     */
    fun fromModel(model: Transport.Output): TransportOutputSurrogate {
      return TransportOutputSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        type = model.type,
        value = model.value,
      )
    }
  }
}
