/*
 * Maps Immunization.Performer to ImmunizationPerformerSurrogate and back, and hands the actual
 * encoding and decoding to the surrogate's generated serializer.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.Immunization
import dev.ohs.fhir.model.r5.surrogates.ImmunizationPerformerSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object ImmunizationPerformerSerializer : KSerializer<Immunization.Performer> {
  internal val surrogateSerializer by lazy { ImmunizationPerformerSurrogate.serializer() }

  /**
   * Names the descriptor "Performer" over the surrogate's structure. It is lazy, so it is built
   * only when first read, and that read also triggers creation of the surrogate serializer it
   * wraps.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Performer", surrogateSerializer.descriptor) }

  override fun serialize(encoder: Encoder, value: Immunization.Performer) {
    surrogateSerializer.serialize(encoder, ImmunizationPerformerSurrogate.fromModel(value))
  }

  override fun deserialize(decoder: Decoder): Immunization.Performer {
    return surrogateSerializer.deserialize(decoder).toModel()
  }
}
