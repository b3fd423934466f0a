/*
 * Converts VerificationResult to and from its wire form through VerificationResultSurrogate.
 * serialize builds a surrogate with fromModel and passes it to the surrogate's generated
 * serializer. deserialize runs that serializer and calls toModel on the result.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.VerificationResult
import dev.ohs.fhir.model.r4.surrogates.VerificationResultSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object VerificationResultSerializer : KSerializer<VerificationResult> {
  internal val surrogateSerializer: KSerializer<VerificationResultSurrogate> by lazy {
    VerificationResultSurrogate.serializer()
  }

  /**
   * Keeps the surrogate's element layout but reports the serial name VerificationResult instead of
   * the surrogate's own name.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("VerificationResult", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): VerificationResult {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: VerificationResult) {
    val surrogate = VerificationResultSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
