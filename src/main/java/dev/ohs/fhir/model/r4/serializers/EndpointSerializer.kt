/*
 * Converts Endpoint models to and from any format by routing through EndpointSurrogate: decoding
 * reads a surrogate and maps it with toModel, and encoding maps the model with fromModel and
 * writes the surrogate.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.Endpoint
import dev.ohs.fhir.model.r4.surrogates.EndpointSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@OptIn(
  kotlinx.serialization.ExperimentalSerializationApi::class,
  kotlinx.serialization.InternalSerializationApi::class,
)
object EndpointSerializer : KSerializer<Endpoint> {
  /**
   * Built on first access, then reused by the descriptor and both methods.
   */
  internal val surrogateSerializer by lazy { EndpointSurrogate.serializer() }

  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Endpoint", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): Endpoint {
    return surrogateSerializer.deserialize(decoder).toModel()
  }

  override fun serialize(encoder: Encoder, value: Endpoint) {
    surrogateSerializer.serialize(encoder, EndpointSurrogate.fromModel(value))
  }
}
