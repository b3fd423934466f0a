/*
 * Serializes Consent.Policy through ConsentPolicySurrogate, using fromModel before encoding and
 * toModel after decoding. There is no format-specific handling.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.Consent
import dev.ohs.fhir.model.r4b.surrogates.ConsentPolicySurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ConsentPolicySerializer : KSerializer<Consent.Policy> {
  internal val surrogateSerializer: KSerializer<ConsentPolicySurrogate> by lazy { ConsentPolicySurrogate.serializer() }

  /**
   * The descriptor is the surrogate's renamed to Policy, so its element names and order match the
   * surrogate.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Policy", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): Consent.Policy = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Consent.Policy) {
    surrogateSerializer.serialize(encoder, ConsentPolicySurrogate.fromModel(value))
  }
}
