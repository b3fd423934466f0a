/*
 * Serializes VerificationResult.PrimarySource via its surrogate: fromModel before writing, toModel
 * after reading, with the surrogate's serializer handling the format.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.VerificationResult
import dev.ohs.fhir.model.r5.surrogates.VerificationResultPrimarySourceSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object VerificationResultPrimarySourceSerializer : KSerializer<VerificationResult.PrimarySource> {
  internal val surrogateSerializer by lazy { VerificationResultPrimarySourceSurrogate.serializer() }

  /**
   * Carries the surrogate's elements under the name PrimarySource; first access also creates
   * surrogateSerializer.
   */
  override val descriptor by lazy { SerialDescriptor("PrimarySource", surrogateSerializer.descriptor) }

  /**
   * No JSON cast is made, so this works with any decoder the surrogate's serializer accepts.
   */
  override fun deserialize(decoder: Decoder): VerificationResult.PrimarySource =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: VerificationResult.PrimarySource) {
    surrogateSerializer.serialize(encoder, VerificationResultPrimarySourceSurrogate.fromModel(value))
  }
}
