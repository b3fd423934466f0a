/*
 * Converts VerificationResult.Attestation to and from its surrogate, so every encode and decode is
 * carried out by the surrogate's serializer.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.VerificationResult
import dev.ohs.fhir.model.r5.surrogates.VerificationResultAttestationSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object VerificationResultAttestationSerializer : KSerializer<VerificationResult.Attestation> {
  /**
   * Built on first access and kept for later calls; the descriptor depends on it.
   */
  internal val surrogateSerializer by lazy { VerificationResultAttestationSurrogate.serializer() }

  override val descriptor by lazy { SerialDescriptor("Attestation", surrogateSerializer.descriptor) }

  /**
   * Decodes the surrogate, then toModel yields the Attestation.
   */
  override fun deserialize(decoder: Decoder): VerificationResult.Attestation =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: VerificationResult.Attestation) {
    surrogateSerializer.serialize(encoder, VerificationResultAttestationSurrogate.fromModel(value))
  }
}
