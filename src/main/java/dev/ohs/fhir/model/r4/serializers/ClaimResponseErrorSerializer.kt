/*
 * Converts ClaimResponse.Error to and from any kotlinx format by delegating to the generated
 * serializer of ClaimResponseErrorSurrogate. fromModel and toModel translate at the boundaries.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.ClaimResponse
import dev.ohs.fhir.model.r4.surrogates.ClaimResponseErrorSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ClaimResponseErrorSerializer : KSerializer<ClaimResponse.Error> {
  /**
   * Resolved lazily on first access.
   */
  internal val surrogateSerializer: KSerializer<ClaimResponseErrorSurrogate> by lazy {
    ClaimResponseErrorSurrogate.serializer()
  }

  /**
   * Carries the serial name "Error" over the surrogate's element layout.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Error", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): ClaimResponse.Error {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  /**
   * Builds the surrogate first, so the encoded fields are the surrogate's fields, not the model's.
   */
  override fun serialize(encoder: Encoder, value: ClaimResponse.Error) {
    val surrogate = ClaimResponseErrorSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
