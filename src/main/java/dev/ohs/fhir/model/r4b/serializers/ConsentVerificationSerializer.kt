/*
 * Converts Consent.Verification to and from ConsentVerificationSurrogate, and the surrogate's
 * generated serializer performs the reading and writing.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.Consent
import dev.ohs.fhir.model.r4b.surrogates.ConsentVerificationSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ConsentVerificationSerializer : KSerializer<Consent.Verification> {
  internal val surrogateSerializer: KSerializer<ConsentVerificationSurrogate> by lazy { ConsentVerificationSurrogate.serializer() }

  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Verification", surrogateSerializer.descriptor) }

  /**
   * The decoded surrogate is turned into the model by toModel straight away.
   */
  override fun deserialize(decoder: Decoder): Consent.Verification = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Consent.Verification) {
    surrogateSerializer.serialize(encoder, ConsentVerificationSurrogate.fromModel(value))
  }
}
