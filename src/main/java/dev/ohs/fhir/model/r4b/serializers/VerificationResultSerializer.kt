/*
 * Serializes VerificationResult by delegating to VerificationResultSurrogate. fromModel converts
 * the model into the surrogate before encoding, and toModel rebuilds the model after decoding.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.VerificationResult
import dev.ohs.fhir.model.r4b.surrogates.VerificationResultSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object VerificationResultSerializer : KSerializer<VerificationResult> {
  internal val surrogateSerializer: KSerializer<VerificationResultSurrogate> by lazy { VerificationResultSurrogate.serializer() }

  /**
   * Uses the serial name "VerificationResult" over the surrogate's descriptor, and is created on
   * first access.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("VerificationResult", surrogateSerializer.descriptor) }

  /**
   * Nothing here checks the format; the surrogate's serializer handles whichever decoder is
   * passed.
   */
  override fun deserialize(decoder: Decoder): VerificationResult = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: VerificationResult) {
    surrogateSerializer.serialize(encoder, VerificationResultSurrogate.fromModel(value))
  }
}
