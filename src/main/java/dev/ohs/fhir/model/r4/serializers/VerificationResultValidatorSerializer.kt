/*
 * Serializes VerificationResult.Validator by delegation. Each value is turned into a
 * VerificationResultValidatorSurrogate with fromModel before encoding, and each decoded surrogate
 * is turned back with toModel.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.VerificationResult
import dev.ohs.fhir.model.r4.surrogates.VerificationResultValidatorSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object VerificationResultValidatorSerializer : KSerializer<VerificationResult.Validator> {
  /**
   * Created by lazy on first access, then shared by descriptor, serialize and deserialize.
   */
  internal val surrogateSerializer: KSerializer<VerificationResultValidatorSurrogate> by lazy {
    VerificationResultValidatorSurrogate.serializer()
  }

  /**
   * Uses the bare name Validator, not a name that includes the enclosing VerificationResult type.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Validator", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): VerificationResult.Validator {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: VerificationResult.Validator) {
    val surrogate = VerificationResultValidatorSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
