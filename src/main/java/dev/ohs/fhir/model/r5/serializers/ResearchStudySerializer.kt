/*
 * Serializes the ResearchStudy resource by delegating to ResearchStudySurrogate's generated
 * serializer. serialize converts with fromModel before delegating, and deserialize converts the
 * decoded surrogate with toModel.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.ResearchStudy
import dev.ohs.fhir.model.r5.surrogates.ResearchStudySurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ResearchStudySerializer : KSerializer<ResearchStudy> {
  /**
   * Created lazily on first use.
   */
  internal val surrogateSerializer by lazy { ResearchStudySurrogate.serializer() }

  /**
   * Exposes the surrogate's layout under the serial name "ResearchStudy".
   */
  override val descriptor by lazy { SerialDescriptor("ResearchStudy", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): ResearchStudy =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: ResearchStudy) {
    surrogateSerializer.serialize(encoder, ResearchStudySurrogate.fromModel(value))
  }
}
