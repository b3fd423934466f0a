/*
 * Serializes ResearchElementDefinition.Characteristic.ParticipantEffective by way of
 * ResearchElementDefinitionCharacteristicParticipantEffectiveSurrogate. Writing maps the model
 * with fromModel and hands it to the surrogate serializer. Reading decodes the surrogate and calls
 * toModel. No JSON-specific step is taken.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.ResearchElementDefinition
import dev.ohs.fhir.model.r4b.surrogates.ResearchElementDefinitionCharacteristicParticipantEffectiveSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ResearchElementDefinitionCharacteristicParticipantEffectiveSerializer : KSerializer<ResearchElementDefinition.Characteristic.ParticipantEffective> {
  internal val surrogateSerializer: KSerializer<ResearchElementDefinitionCharacteristicParticipantEffectiveSurrogate> by lazy { ResearchElementDefinitionCharacteristicParticipantEffectiveSurrogate.serializer() }

  /**
   * The descriptor carries the name "ParticipantEffective" and the surrogate's elements, and it is
   * resolved on first access.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("ParticipantEffective", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): ResearchElementDefinition.Characteristic.ParticipantEffective = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: ResearchElementDefinition.Characteristic.ParticipantEffective) {
    surrogateSerializer.serialize(encoder, ResearchElementDefinitionCharacteristicParticipantEffectiveSurrogate.fromModel(value))
  }
}
