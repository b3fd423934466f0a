/*
 * Encodes and decodes ResearchStudy.Label by delegating to the serializer generated for
 * ResearchStudyLabelSurrogate. Writing converts with fromModel before delegation, and reading
 * converts the decoded surrogate with toModel afterwards.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.ResearchStudy
import dev.ohs.fhir.model.r5.surrogates.ResearchStudyLabelSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ResearchStudyLabelSerializer : KSerializer<ResearchStudy.Label> {
  /**
   * Lazy, so the surrogate serializer is obtained only on first use.
   */
  internal val surrogateSerializer by lazy { ResearchStudyLabelSurrogate.serializer() }

  /**
   * Wraps the surrogate descriptor under the serial name "Label".
   */
  override val descriptor by lazy { SerialDescriptor("Label", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): ResearchStudy.Label =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: ResearchStudy.Label) {
    surrogateSerializer.serialize(encoder, ResearchStudyLabelSurrogate.fromModel(value))
  }
}
