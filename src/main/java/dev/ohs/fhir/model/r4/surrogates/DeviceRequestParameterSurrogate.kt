/*
 * Holds the serialized shape of a DeviceRequest.Parameter and converts it to and from the model.
 * Each field names its own serializer for nested types. The two conversions differ only in how
 * extension lists are handled: null on the surrogate side, empty on the model side.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.DeviceRequest
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.DeviceRequestParameterValueSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class DeviceRequestParameterSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  var code: CodeableConcept? = null,
  @Serializable(with = DeviceRequestParameterValueSerializer::class)
  var value: DeviceRequest.Parameter.Value? = null,
) {

  /**
   * Converts this DeviceRequestParameterSurrogate to the DeviceRequest.Parameter model class.
   */
  fun toModel(): DeviceRequest.Parameter {
    // Missing extension lists become empty lists, so the model never receives null for them.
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
     * Converts the DeviceRequest.Parameter model class to DeviceRequestParameterSurrogate.
     */
    fun fromModel(model: DeviceRequest.Parameter): DeviceRequestParameterSurrogate {
      // Empty lists become null, the reverse of toModel, so converting model to surrogate and back
      // yields equal extension lists.
      return DeviceRequestParameterSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        code = model.code,
        value = model.value
      )
    }
  }
}
