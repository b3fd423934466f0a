/*
 * Converts VerificationResult to and from its surrogate, with the surrogate's serializer doing all
 * reading and writing and no resourceType handling in this object.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.VerificationResult
import dev.ohs.fhir.model.r5.surrogates.VerificationResultSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object VerificationResultSerializer : KSerializer<VerificationResult> {
  internal val surrogateSerializer by lazy { VerificationResultSurrogate.serializer() }

  /**
   * Named VerificationResult, with the surrogate's structure; reading it creates the lazy
   * surrogateSerializer.
   */
  override val descriptor by lazy { SerialDescriptor("VerificationResult", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): VerificationResult =
    surrogateSerializer.deserialize(decoder).toModel()

  /**
   * Only the surrogate from fromModel reaches the encoder.
   */
  override fun serialize(encoder: Encoder, value: VerificationResult) {
    surrogateSerializer.serialize(encoder, VerificationResultSurrogate.fromModel(value))
  }
}
