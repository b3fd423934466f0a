/*
 * Reads and writes ResearchStudy.Recruitment through ResearchStudyRecruitmentSurrogate, whose
 * generated serializer handles the format. Model values become surrogates through fromModel before
 * encoding and come back through toModel after decoding.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.ResearchStudy
import dev.ohs.fhir.model.r5.surrogates.ResearchStudyRecruitmentSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ResearchStudyRecruitmentSerializer : KSerializer<ResearchStudy.Recruitment> {
  /**
   * Lazy, so nothing is built until the first serialize, deserialize or descriptor access.
   */
  internal val surrogateSerializer by lazy { ResearchStudyRecruitmentSurrogate.serializer() }

  /**
   * Renames the surrogate descriptor to "Recruitment".
   */
  override val descriptor by lazy { SerialDescriptor("Recruitment", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): ResearchStudy.Recruitment =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: ResearchStudy.Recruitment) {
    surrogateSerializer.serialize(encoder, ResearchStudyRecruitmentSurrogate.fromModel(value))
  }
}
