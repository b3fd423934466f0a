/*
 * Serializes DeviceDefinition.Capability by mapping it to DeviceDefinitionCapabilitySurrogate for
 * the generated serializer, and mapping decoded surrogates back with toModel.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.DeviceDefinition
import dev.ohs.fhir.model.r4b.surrogates.DeviceDefinitionCapabilitySurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object DeviceDefinitionCapabilitySerializer : KSerializer<DeviceDefinition.Capability> {
  /**
   * Created lazily on first use and then reused.
   */
  internal val surrogateSerializer: KSerializer<DeviceDefinitionCapabilitySurrogate> by lazy { DeviceDefinitionCapabilitySurrogate.serializer() }

  /**
   * Serial name Capability over the surrogate's elements.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Capability", surrogateSerializer.descriptor) }

  /**
   * There is no JSON requirement: any decoder the surrogate supports works.
   */
  override fun deserialize(decoder: Decoder): DeviceDefinition.Capability = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: DeviceDefinition.Capability) {
    // fromModel runs first, then the surrogate is written.
    surrogateSerializer.serialize(encoder, DeviceDefinitionCapabilitySurrogate.fromModel(value))
  }
}
