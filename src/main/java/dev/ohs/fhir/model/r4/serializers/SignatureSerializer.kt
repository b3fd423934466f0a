/*
 * Serializes Signature by converting it to and from SignatureSurrogate and delegating the format
 * work to that surrogate's generated serializer.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.Signature
import dev.ohs.fhir.model.r4.surrogates.SignatureSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object SignatureSerializer : KSerializer<Signature> {
  internal val surrogateSerializer: KSerializer<SignatureSurrogate> by lazy {
    SignatureSurrogate.serializer()
  }

  /**
   * Carries the surrogate's structure under the serial name Signature.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Signature", surrogateSerializer.descriptor)
  }

  /**
   * Decoding yields a surrogate first, and toModel then turns it into the Signature returned to
   * the caller.
   */
  override fun deserialize(decoder: Decoder): Signature {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: Signature) {
    val surrogate = SignatureSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
