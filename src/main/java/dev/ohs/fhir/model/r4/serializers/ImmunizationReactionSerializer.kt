/*
 * Converts Immunization.Reaction to ImmunizationReactionSurrogate and back. All field encoding and
 * decoding is delegated to the surrogate's generated serializer, using the caller's Encoder or
 * Decoder.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.Immunization
import dev.ohs.fhir.model.r4.surrogates.ImmunizationReactionSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ImmunizationReactionSerializer : KSerializer<Immunization.Reaction> {
  internal val surrogateSerializer: KSerializer<ImmunizationReactionSurrogate> by lazy {
    ImmunizationReactionSurrogate.serializer()
  }

  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Reaction", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): Immunization.Reaction {
    // Nothing here catches exceptions, so errors from the surrogate decoder or from toModel
    // propagate unchanged.
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: Immunization.Reaction) {
    val surrogate = ImmunizationReactionSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
