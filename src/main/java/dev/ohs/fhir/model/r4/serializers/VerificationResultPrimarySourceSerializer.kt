/*
 * Converts VerificationResult.PrimarySource to and from any serial format via
 * VerificationResultPrimarySourceSurrogate, with toModel applied after decoding and fromModel
 * before encoding.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.VerificationResult
import dev.ohs.fhir.model.r4.surrogates.VerificationResultPrimarySourceSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object VerificationResultPrimarySourceSerializer : KSerializer<VerificationResult.PrimarySource> {
  internal val surrogateSerializer: KSerializer<VerificationResultPrimarySourceSurrogate> by lazy {
    VerificationResultPrimarySourceSurrogate.serializer()
  }

  /**
   * Serial name "PrimarySource" over the surrogate's structure, built on first access.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("PrimarySource", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): VerificationResult.PrimarySource {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  /**
   * The surrogate built by fromModel, not the model itself, is what the surrogate serializer
   * writes.
   */
  override fun serialize(encoder: Encoder, value: VerificationResult.PrimarySource) {
    val surrogate = VerificationResultPrimarySourceSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
