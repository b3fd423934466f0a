/*
 * Serializes DeviceDefinition.Capability by converting it to DeviceDefinitionCapabilitySurrogate
 * with fromModel and writing it with the surrogate's generated serializer. On input it reverses
 * this, decoding the surrogate and calling toModel. It works with whatever decoder or encoder it
 * is given and does no JSON-specific processing.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.DeviceDefinition
import dev.ohs.fhir.model.r4.surrogates.DeviceDefinitionCapabilitySurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object DeviceDefinitionCapabilitySerializer : KSerializer<DeviceDefinition.Capability> {
  internal val surrogateSerializer: KSerializer<DeviceDefinitionCapabilitySurrogate> by lazy {
    DeviceDefinitionCapabilitySurrogate.serializer()
  }

  override val descriptor: SerialDescriptor by lazy {
    // The serial name Capability is set over the surrogate's descriptor.
    SerialDescriptor("Capability", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): DeviceDefinition.Capability {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: DeviceDefinition.Capability) {
    val surrogate = DeviceDefinitionCapabilitySurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
