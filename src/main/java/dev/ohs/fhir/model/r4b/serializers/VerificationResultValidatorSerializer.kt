/*
 * Serializes VerificationResult.Validator through VerificationResultValidatorSurrogate. It encodes
 * the result of fromModel, and decodes into the surrogate before calling toModel.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.VerificationResult
import dev.ohs.fhir.model.r4b.surrogates.VerificationResultValidatorSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object VerificationResultValidatorSerializer : KSerializer<VerificationResult.Validator> {
  /**
   * Resolved on first use and shared by the descriptor, serialize and deserialize.
   */
  internal val surrogateSerializer: KSerializer<VerificationResultValidatorSurrogate> by lazy { VerificationResultValidatorSurrogate.serializer() }

  /**
   * The serial name "Validator" replaces the surrogate's own name, while the elements stay the
   * same.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Validator", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): VerificationResult.Validator = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: VerificationResult.Validator) {
    surrogateSerializer.serialize(encoder, VerificationResultValidatorSurrogate.fromModel(value))
  }
}
