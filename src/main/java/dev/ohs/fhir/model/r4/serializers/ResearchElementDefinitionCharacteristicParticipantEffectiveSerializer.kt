/*
 * Maps ResearchElementDefinition.Characteristic.ParticipantEffective to
 * ResearchElementDefinitionCharacteristicParticipantEffectiveSurrogate and back, with the
 * surrogate's serializer doing all the format work.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.ResearchElementDefinition
import dev.ohs.fhir.model.r4.surrogates.ResearchElementDefinitionCharacteristicParticipantEffectiveSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ResearchElementDefinitionCharacteristicParticipantEffectiveSerializer : KSerializer<ResearchElementDefinition.Characteristic.ParticipantEffective> {
  /**
   * Built once on first access; because by lazy synchronizes by default, concurrent first callers
   * share a single instance.
   */
  internal val surrogateSerializer: KSerializer<ResearchElementDefinitionCharacteristicParticipantEffectiveSurrogate> by lazy {
    ResearchElementDefinitionCharacteristicParticipantEffectiveSurrogate.serializer()
  }

  override val descriptor: SerialDescriptor by lazy {
    // Keeps the surrogate's element layout under the serial name "ParticipantEffective".
    SerialDescriptor("ParticipantEffective", surrogateSerializer.descriptor)
  }

  /**
   * No keys are removed or flattened, so the input must already match the surrogate's fields as
   * the decoder presents them.
   */
  override fun deserialize(decoder: Decoder): ResearchElementDefinition.Characteristic.ParticipantEffective {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: ResearchElementDefinition.Characteristic.ParticipantEffective) {
    val surrogate = ResearchElementDefinitionCharacteristicParticipantEffectiveSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
