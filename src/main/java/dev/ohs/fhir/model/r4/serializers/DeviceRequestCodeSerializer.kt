/*
 * Serializes DeviceRequest.Code by converting it to DeviceRequestCodeSurrogate and delegating to
 * that type's generated serializer. Decoding reverses the steps.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.DeviceRequest
import dev.ohs.fhir.model.r4.surrogates.DeviceRequestCodeSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object DeviceRequestCodeSerializer : KSerializer<DeviceRequest.Code> {
  internal val surrogateSerializer: KSerializer<DeviceRequestCodeSurrogate> by lazy {
    DeviceRequestCodeSurrogate.serializer()
  }

  /**
   * "Code" names the descriptor, while the elements and their kinds come from the surrogate.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Code", surrogateSerializer.descriptor)
  }

  /**
   * The surrogate is decoded first; only then does the conversion to the model run.
   */
  override fun deserialize(decoder: Decoder): DeviceRequest.Code {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  /**
   * Works with any encoder, and no JSON tree is built for this type.
   */
  override fun serialize(encoder: Encoder, value: DeviceRequest.Code) {
    val surrogate = DeviceRequestCodeSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
