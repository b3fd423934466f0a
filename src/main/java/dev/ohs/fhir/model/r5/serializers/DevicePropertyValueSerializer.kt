/*
 * Serializes Device.Property.Value by delegating to the serializer of
 * DevicePropertyValueSurrogate, with fromModel before encoding and toModel after decoding.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.Device
import dev.ohs.fhir.model.r5.surrogates.DevicePropertyValueSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object DevicePropertyValueSerializer : KSerializer<Device.Property.Value> {
  internal val surrogateSerializer by lazy { DevicePropertyValueSurrogate.serializer() }

  /**
   * The serial name Value is shared with DeviceDefinitionPropertyValueSerializer; the structure
   * comes from the surrogate.
   */
  override val descriptor by lazy { SerialDescriptor("Value", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): Device.Property.Value =
    surrogateSerializer.deserialize(decoder).toModel()

  /**
   * No flatten step runs here, unlike DevicePropertySerializer.
   */
  override fun serialize(encoder: Encoder, value: Device.Property.Value) {
    surrogateSerializer.serialize(encoder, DevicePropertyValueSurrogate.fromModel(value))
  }
}
