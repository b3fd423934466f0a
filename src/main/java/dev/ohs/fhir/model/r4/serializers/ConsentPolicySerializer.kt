/*
 * Serializes Consent.Policy by converting to and from ConsentPolicySurrogate and letting the
 * surrogate's generated serializer do the encoding and decoding.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.Consent
import dev.ohs.fhir.model.r4.surrogates.ConsentPolicySurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ConsentPolicySerializer : KSerializer<Consent.Policy> {
  /**
   * Lazy, so the generated serializer is looked up on the first descriptor, encode or decode call
   * rather than when the object is initialized.
   */
  internal val surrogateSerializer: KSerializer<ConsentPolicySurrogate> by lazy {
    ConsentPolicySurrogate.serializer()
  }

  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Policy", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): Consent.Policy {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: Consent.Policy) {
    val surrogate = ConsentPolicySurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
