/*
 * Serializes DeviceDefinition.UdiDeviceIdentifier through
 * DeviceDefinitionUdiDeviceIdentifierSurrogate, whose generated serializer defines the encoded
 * fields. This object adds no transformation beyond the model and surrogate conversions.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.DeviceDefinition
import dev.ohs.fhir.model.r4.surrogates.DeviceDefinitionUdiDeviceIdentifierSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object DeviceDefinitionUdiDeviceIdentifierSerializer : KSerializer<DeviceDefinition.UdiDeviceIdentifier> {
  internal val surrogateSerializer: KSerializer<DeviceDefinitionUdiDeviceIdentifierSurrogate> by lazy {
    DeviceDefinitionUdiDeviceIdentifierSurrogate.serializer()
  }

  /**
   * Wraps the surrogate descriptor under the name "UdiDeviceIdentifier", so code that inspects
   * descriptors sees the surrogate's element names and kinds.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("UdiDeviceIdentifier", surrogateSerializer.descriptor)
  }

  /**
   * Decoding errors surface before toModel is reached.
   */
  override fun deserialize(decoder: Decoder): DeviceDefinition.UdiDeviceIdentifier {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: DeviceDefinition.UdiDeviceIdentifier) {
    val surrogate = DeviceDefinitionUdiDeviceIdentifierSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
