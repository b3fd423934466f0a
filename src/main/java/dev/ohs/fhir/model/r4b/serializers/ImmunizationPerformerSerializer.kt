/*
 * Serializes Immunization.Performer through ImmunizationPerformerSurrogate: the model is converted
 * with fromModel before encoding and rebuilt with toModel after decoding.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.Immunization
import dev.ohs.fhir.model.r4b.surrogates.ImmunizationPerformerSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ImmunizationPerformerSerializer : KSerializer<Immunization.Performer> {
  /**
   * Built on first use by any member below. Kotlin's default lazy is synchronized, so the
   * serializer is created once even under concurrent first access.
   */
  internal val surrogateSerializer: KSerializer<ImmunizationPerformerSurrogate> by lazy { ImmunizationPerformerSurrogate.serializer() }

  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Performer", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): Immunization.Performer = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Immunization.Performer) {
    surrogateSerializer.serialize(encoder, ImmunizationPerformerSurrogate.fromModel(value))
  }
}
