/*
 * Converts a ClaimResponse to and from any kotlinx format through ClaimResponseSurrogate.
 * fromModel runs before encoding and toModel after decoding, and unlike some serializers here, it
 * does no JSON tree rewriting.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.ClaimResponse
import dev.ohs.fhir.model.r4.surrogates.ClaimResponseSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ClaimResponseSerializer : KSerializer<ClaimResponse> {
  /**
   * Obtained lazily on first use.
   */
  internal val surrogateSerializer: KSerializer<ClaimResponseSurrogate> by lazy {
    ClaimResponseSurrogate.serializer()
  }

  /**
   * Keeps the surrogate's element layout under the serial name "ClaimResponse".
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("ClaimResponse", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): ClaimResponse {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  /**
   * Encodes in whatever format the encoder provides, because no JSON-only check is made.
   */
  override fun serialize(encoder: Encoder, value: ClaimResponse) {
    val surrogate = ClaimResponseSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
