/*
 * Converts DeviceDefinition.Property.Value to DeviceDefinitionPropertyValueSurrogate and back,
 * leaving encoding and decoding to the surrogate's serializer without any JSON-specific step.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.DeviceDefinition
import dev.ohs.fhir.model.r5.surrogates.DeviceDefinitionPropertyValueSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object DeviceDefinitionPropertyValueSerializer : KSerializer<DeviceDefinition.Property.Value> {
  internal val surrogateSerializer by lazy { DeviceDefinitionPropertyValueSurrogate.serializer() }

  /**
   * The serial name Value is also used by DevicePropertyValueSerializer; the elements come from
   * the surrogate.
   */
  override val descriptor by lazy { SerialDescriptor("Value", surrogateSerializer.descriptor) }

  /**
   * Unlike DeviceDefinitionPropertySerializer, no unflatten step runs here; the decoder input
   * reaches the surrogate serializer as is.
   */
  override fun deserialize(decoder: Decoder): DeviceDefinition.Property.Value =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: DeviceDefinition.Property.Value) {
    surrogateSerializer.serialize(encoder, DeviceDefinitionPropertyValueSurrogate.fromModel(value))
  }
}
