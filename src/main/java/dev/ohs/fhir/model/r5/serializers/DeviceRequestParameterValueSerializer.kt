/*
 * Converts DeviceRequest.Parameter.Value through DeviceRequestParameterValueSurrogate. serialize
 * builds the surrogate with fromModel and writes it with the surrogate's generated serializer.
 * deserialize reads a surrogate and turns it back with toModel, so any format the surrogate
 * supports works here.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.DeviceRequest
import dev.ohs.fhir.model.r5.surrogates.DeviceRequestParameterValueSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object DeviceRequestParameterValueSerializer : KSerializer<DeviceRequest.Parameter.Value> {
  internal val surrogateSerializer by lazy { DeviceRequestParameterValueSurrogate.serializer() }

  /**
   * Reuses the surrogate's structure under the serial name Value.
   */
  override val descriptor by lazy { SerialDescriptor("Value", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): DeviceRequest.Parameter.Value =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: DeviceRequest.Parameter.Value) {
    surrogateSerializer.serialize(encoder, DeviceRequestParameterValueSurrogate.fromModel(value))
  }
}
