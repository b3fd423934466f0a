/*
 * Converts VerificationResult.Validator to and from its surrogate, letting the surrogate's
 * serializer handle every encode and decode without JSON-specific steps.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.VerificationResult
import dev.ohs.fhir.model.r5.surrogates.VerificationResultValidatorSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object VerificationResultValidatorSerializer : KSerializer<VerificationResult.Validator> {
  /**
   * Created when first needed and then reused by the descriptor and both methods.
   */
  internal val surrogateSerializer by lazy { VerificationResultValidatorSurrogate.serializer() }

  override val descriptor by lazy { SerialDescriptor("Validator", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): VerificationResult.Validator =
    surrogateSerializer.deserialize(decoder).toModel()

  /**
   * The model is turned into a surrogate by fromModel before the surrogate is written.
   */
  override fun serialize(encoder: Encoder, value: VerificationResult.Validator) {
    surrogateSerializer.serialize(encoder, VerificationResultValidatorSurrogate.fromModel(value))
  }
}
