package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.ResearchElementDefinition
import dev.ohs.fhir.model.r4b.surrogates.ResearchElementDefinitionCharacteristicStudyEffectiveSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Serializes ResearchElementDefinition.Characteristic.StudyEffective through
 * ResearchElementDefinitionCharacteristicStudyEffectiveSurrogate. fromModel produces the surrogate
 * for writing, and toModel rebuilds the model after reading. The surrogate's serializer handles
 * any format, and no JSON check is made.
 */
object ResearchElementDefinitionCharacteristicStudyEffectiveSerializer : KSerializer<ResearchElementDefinition.Characteristic.StudyEffective> {
  internal val surrogateSerializer: KSerializer<ResearchElementDefinitionCharacteristicStudyEffectiveSurrogate> by lazy { ResearchElementDefinitionCharacteristicStudyEffectiveSurrogate.serializer() }

  /**
   * Uses the name "StudyEffective" with the surrogate's element layout, built lazily from
   * surrogateSerializer.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("StudyEffective", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): ResearchElementDefinition.Characteristic.StudyEffective = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: ResearchElementDefinition.Characteristic.StudyEffective) {
    surrogateSerializer.serialize(encoder, ResearchElementDefinitionCharacteristicStudyEffectiveSurrogate.fromModel(value))
  }
}
