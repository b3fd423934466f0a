/*
 * Serializes Endpoint.Payload through EndpointPayloadSurrogate, converting with fromModel before
 * encoding and toModel after decoding.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.Endpoint
import dev.ohs.fhir.model.r5.surrogates.EndpointPayloadSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object EndpointPayloadSerializer : KSerializer<Endpoint.Payload> {
  internal val surrogateSerializer by lazy { EndpointPayloadSurrogate.serializer() }

  /**
   * Keeps the surrogate's elements under the serial name Payload and creates the surrogate
   * serializer on first read.
   */
  override val descriptor by lazy { SerialDescriptor("Payload", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): Endpoint.Payload =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Endpoint.Payload) {
    surrogateSerializer.serialize(encoder, EndpointPayloadSurrogate.fromModel(value))
  }
}
