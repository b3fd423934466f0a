/*
 * Moves ResearchStudy.ComparisonGroup through ResearchStudyComparisonGroupSurrogate in both
 * directions. The generated surrogate serializer does the format work, and fromModel and toModel
 * convert between surrogate and model on either side of it, so the format sees only the
 * surrogate's fields.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.ResearchStudy
import dev.ohs.fhir.model.r5.surrogates.ResearchStudyComparisonGroupSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ResearchStudyComparisonGroupSerializer : KSerializer<ResearchStudy.ComparisonGroup> {
  internal val surrogateSerializer by lazy { ResearchStudyComparisonGroupSurrogate.serializer() }

  /**
   * The descriptor is the surrogate's, renamed "ComparisonGroup" and created lazily.
   */
  override val descriptor by lazy { SerialDescriptor("ComparisonGroup", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): ResearchStudy.ComparisonGroup =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: ResearchStudy.ComparisonGroup) {
    surrogateSerializer.serialize(encoder, ResearchStudyComparisonGroupSurrogate.fromModel(value))
  }
}
