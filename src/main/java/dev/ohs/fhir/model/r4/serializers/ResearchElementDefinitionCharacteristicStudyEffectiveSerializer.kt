/*
 * Converts ResearchElementDefinition.Characteristic.StudyEffective by mapping it to and from a
 * generated surrogate. The surrogate's serializer does the encoding, so this works with any
 * format, not just JSON. The surrogate serializer is created lazily on first use and is shared by
 * descriptor, deserialize and serialize.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.ResearchElementDefinition
import dev.ohs.fhir.model.r4.surrogates.ResearchElementDefinitionCharacteristicStudyEffectiveSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ResearchElementDefinitionCharacteristicStudyEffectiveSerializer : KSerializer<ResearchElementDefinition.Characteristic.StudyEffective> {
  internal val surrogateSerializer: KSerializer<ResearchElementDefinitionCharacteristicStudyEffectiveSurrogate> by lazy {
    ResearchElementDefinitionCharacteristicStudyEffectiveSurrogate.serializer()
  }

  /**
   * Wraps the surrogate's descriptor under the name "StudyEffective", so the field layout comes
   * from the surrogate.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("StudyEffective", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): ResearchElementDefinition.Characteristic.StudyEffective {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: ResearchElementDefinition.Characteristic.StudyEffective) {
    val surrogate = ResearchElementDefinitionCharacteristicStudyEffectiveSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
