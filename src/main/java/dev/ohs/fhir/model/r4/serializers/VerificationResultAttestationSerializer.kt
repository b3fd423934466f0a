/*
 * Converts VerificationResult.Attestation through VerificationResultAttestationSurrogate: reading
 * decodes the surrogate and maps it with toModel, and writing builds it with fromModel and encodes
 * it.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.VerificationResult
import dev.ohs.fhir.model.r4.surrogates.VerificationResultAttestationSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object VerificationResultAttestationSerializer : KSerializer<VerificationResult.Attestation> {
  internal val surrogateSerializer: KSerializer<VerificationResultAttestationSurrogate> by lazy {
    VerificationResultAttestationSurrogate.serializer()
  }

  /**
   * Gives the surrogate's element layout the serial name "Attestation". It is evaluated lazily,
   * after surrogateSerializer.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Attestation", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): VerificationResult.Attestation {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: VerificationResult.Attestation) {
    val surrogate = VerificationResultAttestationSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
