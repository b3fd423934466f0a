/*
 * Encodes and decodes Immunization.Reaction by delegating to ImmunizationReactionSurrogate's
 * generated serializer, with fromModel and toModel as the only conversion steps.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.Immunization
import dev.ohs.fhir.model.r4b.surrogates.ImmunizationReactionSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ImmunizationReactionSerializer : KSerializer<Immunization.Reaction> {
  internal val surrogateSerializer: KSerializer<ImmunizationReactionSurrogate> by lazy { ImmunizationReactionSurrogate.serializer() }

  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Reaction", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): Immunization.Reaction = surrogateSerializer.deserialize(decoder).toModel()

  /**
   * fromModel runs before anything is written, so the encoder only ever sees the surrogate's
   * fields and never the model's own structure.
   */
  override fun serialize(encoder: Encoder, value: Immunization.Reaction) {
    surrogateSerializer.serialize(encoder, ImmunizationReactionSurrogate.fromModel(value))
  }
}
