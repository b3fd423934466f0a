/*
 * Carries a Transport.Input in the shape that kotlinx.serialization reads and writes, using the
 * named serializers for extensions, the type concept and the input value. toModel and fromModel
 * convert between the two forms, with null extension lists on this side standing for empty lists
 * on the model side.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Transport
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.TransportInputValueSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class TransportInputSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @Serializable(with = CodeableConceptSerializer::class) var type: CodeableConcept,
  @Serializable(with = TransportInputValueSerializer::class) var value: Transport.Input.Value,
) {
  /**
   * A missing extension or modifierExtension list becomes an empty list, while type and value pass
   * through as they are.
   */
  fun toModel(): Transport.Input {
    return Transport.Input(
      id = id,
      extension = extension ?: emptyList(),
      modifierExtension = modifierExtension ?: emptyList(),
      type = type,
      value = value,
    )
  }

  companion object {
    /**
     * Empty extension lists become null, so an empty list round-trips as null and back to an empty
     * list.
     */
    fun fromModel(model: Transport.Input): TransportInputSurrogate {
      return TransportInputSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        type = model.type,
        value = model.value,
      )
    }
  }
}
