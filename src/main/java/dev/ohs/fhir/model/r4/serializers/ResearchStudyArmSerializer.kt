/*
 * Serializes ResearchStudy.Arm through a surrogate. On output, fromModel turns the model into the
 * surrogate and the surrogate's generated serializer writes it; on input, the surrogate is read
 * and toModel is called.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.ResearchStudy
import dev.ohs.fhir.model.r4.surrogates.ResearchStudyArmSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ResearchStudyArmSerializer : KSerializer<ResearchStudy.Arm> {
  internal val surrogateSerializer: KSerializer<ResearchStudyArmSurrogate> by lazy {
    ResearchStudyArmSurrogate.serializer()
  }

  /**
   * Lazy, so surrogateSerializer is resolved only when a descriptor is first requested.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Arm", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): ResearchStudy.Arm {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: ResearchStudy.Arm) {
    val surrogate = ResearchStudyArmSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
