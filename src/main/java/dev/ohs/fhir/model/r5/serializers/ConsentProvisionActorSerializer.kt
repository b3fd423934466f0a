/*
 * Handles Consent.Provision.Actor by converting through its surrogate, so the wire layout is
 * whatever the surrogate's generated serializer defines.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.Consent
import dev.ohs.fhir.model.r5.surrogates.ConsentProvisionActorSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ConsentProvisionActorSerializer : KSerializer<Consent.Provision.Actor> {
  /**
   * Fetched once, on first use, then reused.
   */
  internal val surrogateSerializer by lazy { ConsentProvisionActorSurrogate.serializer() }

  /**
   * The name "Actor" replaces the surrogate's serial name, and the elements stay unchanged.
   */
  override val descriptor by lazy { SerialDescriptor("Actor", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): Consent.Provision.Actor =
    surrogateSerializer.deserialize(decoder).toModel()

  /**
   * fromModel builds the surrogate before the encoder is touched.
   */
  override fun serialize(encoder: Encoder, value: Consent.Provision.Actor) {
    surrogateSerializer.serialize(encoder, ConsentProvisionActorSurrogate.fromModel(value))
  }
}
