/*
 * Handles ResearchStudy.Objective by converting between the model and its surrogate. Encoding and
 * decoding are left to the surrogate's generated serializer, which keeps this serializer usable
 * with any format.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.ResearchStudy
import dev.ohs.fhir.model.r4.surrogates.ResearchStudyObjectiveSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ResearchStudyObjectiveSerializer : KSerializer<ResearchStudy.Objective> {
  internal val surrogateSerializer: KSerializer<ResearchStudyObjectiveSurrogate> by lazy {
    ResearchStudyObjectiveSurrogate.serializer()
  }

  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Objective", surrogateSerializer.descriptor)
  }

  /**
   * Errors from the surrogate serializer propagate unchanged; toModel runs only after a complete
   * surrogate has been read.
   */
  override fun deserialize(decoder: Decoder): ResearchStudy.Objective {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: ResearchStudy.Objective) {
    val surrogate = ResearchStudyObjectiveSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
