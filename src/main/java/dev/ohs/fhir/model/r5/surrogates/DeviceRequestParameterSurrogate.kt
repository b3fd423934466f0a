/*
 * Maps a DeviceRequest.Parameter to and from a flat data class that kotlinx.serialization encodes
 * with the given per-field serializers, where an empty extension list and an absent one become the
 * same.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.DeviceRequest
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.DeviceRequestParameterValueSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

/**
 * Serializable surrogate for [DeviceRequest.Parameter]; empty lists are stored as null.
 */
@Serializable
data class DeviceRequestParameterSurrogate(
  var id: String? = null,
  var extension:
    List<@Serializable(ExtensionSerializer::class) Extension>? =
    null,
  var modifierExtension:
    List<@Serializable(ExtensionSerializer::class) Extension>? =
    null,
  @Serializable(CodeableConceptSerializer::class) var code: CodeableConcept? = null,
  @Serializable(DeviceRequestParameterValueSerializer::class)
  var value: DeviceRequest.Parameter.Value? = null
) {
  /**
   * Turns null extension lists back into empty lists, so the model never gets null there; a list
   * saved as empty comes back empty after the round trip.
   */
  fun toModel(): DeviceRequest.Parameter {
    return DeviceRequest.Parameter(
      id = id,
      extension = extension ?: emptyList(),
      modifierExtension = modifierExtension ?: emptyList(),
      code = code,
      value = value
    )
  }

  companion object {
    /**
     * Passes id, code and value through unchanged but turns a zero-length extension list into
     * null; a list with one entry is kept as is.
     */
    fun fromModel(model: DeviceRequest.Parameter) =
      DeviceRequestParameterSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        code = model.code,
        value = model.value
      )
  }
}
