/*
 * Handles Endpoint in any format through EndpointSurrogate, using fromModel to write and toModel
 * to read.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.Endpoint
import dev.ohs.fhir.model.r4b.surrogates.EndpointSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object EndpointSerializer : KSerializer<Endpoint> {
  internal val surrogateSerializer: KSerializer<EndpointSurrogate> by lazy { EndpointSurrogate.serializer() }

  /**
   * The surrogate descriptor with the serial name "Endpoint", built lazily.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Endpoint", surrogateSerializer.descriptor) }

  /**
   * Decodes the whole surrogate, then converts it with toModel.
   */
  override fun deserialize(decoder: Decoder): Endpoint = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Endpoint) {
    surrogateSerializer.serialize(encoder, EndpointSurrogate.fromModel(value))
  }
}
