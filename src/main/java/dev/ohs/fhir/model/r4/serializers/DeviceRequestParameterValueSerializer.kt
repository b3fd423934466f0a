/*
 * Serializes DeviceRequest.Parameter.Value through DeviceRequestParameterValueSurrogate by plain
 * delegation; no FhirJsonTransformer step runs in this object.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.DeviceRequest
import dev.ohs.fhir.model.r4.surrogates.DeviceRequestParameterValueSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object DeviceRequestParameterValueSerializer : KSerializer<DeviceRequest.Parameter.Value> {
  /**
   * Built on first use and reused by the descriptor, serialize and deserialize.
   */
  internal val surrogateSerializer: KSerializer<DeviceRequestParameterValueSurrogate> by lazy {
    DeviceRequestParameterValueSurrogate.serializer()
  }

  override val descriptor: SerialDescriptor by lazy {
    // Named "Value", with the surrogate's element layout.
    SerialDescriptor("Value", surrogateSerializer.descriptor)
  }

  /**
   * Accepts any Decoder; the conversion through toModel follows the surrogate read.
   */
  override fun deserialize(decoder: Decoder): DeviceRequest.Parameter.Value {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: DeviceRequest.Parameter.Value) {
    val surrogate = DeviceRequestParameterValueSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
