/*
 * Converts Consent.Verification to and from ConsentVerificationSurrogate and delegates encoding
 * and decoding to the surrogate's generated serializer.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.Consent
import dev.ohs.fhir.model.r4.surrogates.ConsentVerificationSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ConsentVerificationSerializer : KSerializer<Consent.Verification> {
  /**
   * Created on first access by the lazy delegate and shared by descriptor, deserialize and
   * serialize.
   */
  internal val surrogateSerializer: KSerializer<ConsentVerificationSurrogate> by lazy {
    ConsentVerificationSurrogate.serializer()
  }

  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Verification", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): Consent.Verification {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  /**
   * There is no JSON check, so any encoder accepted by the surrogate serializer works.
   */
  override fun serialize(encoder: Encoder, value: Consent.Verification) {
    val surrogate = ConsentVerificationSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
