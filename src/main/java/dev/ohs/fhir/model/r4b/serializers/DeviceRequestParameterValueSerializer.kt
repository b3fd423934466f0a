/*
 * Converts DeviceRequest.Parameter.Value through DeviceRequestParameterValueSurrogate with
 * fromModel and toModel, leaving the field-level work to the surrogate's generated serializer.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.DeviceRequest
import dev.ohs.fhir.model.r4b.surrogates.DeviceRequestParameterValueSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object DeviceRequestParameterValueSerializer : KSerializer<DeviceRequest.Parameter.Value> {
  internal val surrogateSerializer: KSerializer<DeviceRequestParameterValueSurrogate> by lazy { DeviceRequestParameterValueSurrogate.serializer() }

  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Value", surrogateSerializer.descriptor) }

  /**
   * No JSON cast is made, so this works under any format's Decoder, and the surrogate decides
   * which fields are read.
   */
  override fun deserialize(decoder: Decoder): DeviceRequest.Parameter.Value = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: DeviceRequest.Parameter.Value) {
    surrogateSerializer.serialize(encoder, DeviceRequestParameterValueSurrogate.fromModel(value))
  }
}
