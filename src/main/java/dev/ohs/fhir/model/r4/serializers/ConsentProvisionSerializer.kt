/*
 * Converts Consent.Provision to and from ConsentProvisionSurrogate. All field mapping lives in the
 * surrogate's fromModel, toModel and generated serializer.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.Consent
import dev.ohs.fhir.model.r4.surrogates.ConsentProvisionSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ConsentProvisionSerializer : KSerializer<Consent.Provision> {
  internal val surrogateSerializer: KSerializer<ConsentProvisionSurrogate> by lazy {
    ConsentProvisionSurrogate.serializer()
  }

  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Provision", surrogateSerializer.descriptor)
  }

  /**
   * Decoding is a single pass: the surrogate serializer consumes the input, then toModel builds
   * the Consent.Provision, so any decode error surfaces before conversion.
   */
  override fun deserialize(decoder: Decoder): Consent.Provision {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: Consent.Provision) {
    val surrogate = ConsentProvisionSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
