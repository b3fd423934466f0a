/*
 * Converts Endpoint to and from any kotlinx format through EndpointSurrogate. serialize builds a
 * surrogate with fromModel and encodes it, and deserialize decodes a surrogate and turns it back
 * with toModel.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.Endpoint
import dev.ohs.fhir.model.r5.surrogates.EndpointSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object EndpointSerializer : KSerializer<Endpoint> {
  /**
   * Built on first access, then shared by descriptor, deserialize and serialize.
   */
  internal val surrogateSerializer by lazy { EndpointSurrogate.serializer() }

  override val descriptor by lazy { SerialDescriptor("Endpoint", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): Endpoint {
    return surrogateSerializer.deserialize(decoder).toModel()
  }

  override fun serialize(encoder: Encoder, value: Endpoint) {
    return surrogateSerializer.serialize(encoder, EndpointSurrogate.fromModel(value))
  }
}
