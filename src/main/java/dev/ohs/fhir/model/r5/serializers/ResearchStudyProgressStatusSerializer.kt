/*
 * Converts ResearchStudy.ProgressStatus to and from the format by way of
 * ResearchStudyProgressStatusSurrogate. Encoding runs fromModel and then the surrogate serializer;
 * decoding runs the surrogate serializer and then toModel on the result.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.ResearchStudy
import dev.ohs.fhir.model.r5.surrogates.ResearchStudyProgressStatusSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ResearchStudyProgressStatusSerializer : KSerializer<ResearchStudy.ProgressStatus> {
  /**
   * Obtained lazily on first access.
   */
  internal val surrogateSerializer by lazy { ResearchStudyProgressStatusSurrogate.serializer() }

  /**
   * Same elements as the surrogate descriptor, under the serial name "ProgressStatus".
   */
  override val descriptor by lazy { SerialDescriptor("ProgressStatus", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): ResearchStudy.ProgressStatus =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: ResearchStudy.ProgressStatus) {
    surrogateSerializer.serialize(encoder, ResearchStudyProgressStatusSurrogate.fromModel(value))
  }
}
