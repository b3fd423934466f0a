/*
 * Reads and writes Immunization.Reaction using ImmunizationReactionSurrogate as the intermediate
 * form, with fromModel applied before encoding and toModel after decoding.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.Immunization
import dev.ohs.fhir.model.r5.surrogates.ImmunizationReactionSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object ImmunizationReactionSerializer : KSerializer<Immunization.Reaction> {
  internal val surrogateSerializer by lazy { ImmunizationReactionSurrogate.serializer() }

  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Reaction", surrogateSerializer.descriptor) }

  /**
   * The encoder only ever sees the surrogate, so the output matches what
   * ImmunizationReactionSurrogate.serializer() produces for the converted value.
   */
  override fun serialize(encoder: Encoder, value: Immunization.Reaction) {
    surrogateSerializer.serialize(encoder, ImmunizationReactionSurrogate.fromModel(value))
  }

  override fun deserialize(decoder: Decoder): Immunization.Reaction {
    return surrogateSerializer.deserialize(decoder).toModel()
  }
}
