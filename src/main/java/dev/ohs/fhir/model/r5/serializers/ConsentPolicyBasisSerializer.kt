/*
 * Round-trips Consent.PolicyBasis through its surrogate type using the surrogate's generated
 * serializer, with no JSON-specific step.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.Consent
import dev.ohs.fhir.model.r5.surrogates.ConsentPolicyBasisSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ConsentPolicyBasisSerializer : KSerializer<Consent.PolicyBasis> {
  internal val surrogateSerializer by lazy { ConsentPolicyBasisSurrogate.serializer() }

  /**
   * Uses the serial name "PolicyBasis" over the surrogate's elements; reading this descriptor also
   * initializes surrogateSerializer.
   */
  override val descriptor by lazy { SerialDescriptor("PolicyBasis", surrogateSerializer.descriptor) }

  /**
   * toModel receives exactly what the surrogate decoder produced.
   */
  override fun deserialize(decoder: Decoder): Consent.PolicyBasis =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Consent.PolicyBasis) {
    surrogateSerializer.serialize(encoder, ConsentPolicyBasisSurrogate.fromModel(value))
  }
}
