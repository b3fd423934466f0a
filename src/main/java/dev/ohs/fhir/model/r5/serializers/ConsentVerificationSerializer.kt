/*
 * Delegates Consent.Verification to its surrogate, turning the decoded surrogate into the model
 * with toModel and the model into a surrogate with fromModel.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.Consent
import dev.ohs.fhir.model.r5.surrogates.ConsentVerificationSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ConsentVerificationSerializer : KSerializer<Consent.Verification> {
  /**
   * Held lazily, so the generated serializer is looked up only once, on first use.
   */
  internal val surrogateSerializer by lazy { ConsentVerificationSurrogate.serializer() }

  /**
   * Gives the surrogate's layout the name "Verification".
   */
  override val descriptor by lazy { SerialDescriptor("Verification", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): Consent.Verification =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Consent.Verification) {
    surrogateSerializer.serialize(encoder, ConsentVerificationSurrogate.fromModel(value))
  }
}
