/*
 * Maps ResearchStudy.Objective to ResearchStudyObjectiveSurrogate and back. The surrogate's
 * generated serializer reads and writes every field, so no JSON-specific step is involved.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.ResearchStudy
import dev.ohs.fhir.model.r4b.surrogates.ResearchStudyObjectiveSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ResearchStudyObjectiveSerializer : KSerializer<ResearchStudy.Objective> {
  /**
   * Lazy, so the generated serializer is fetched on first use.
   */
  internal val surrogateSerializer: KSerializer<ResearchStudyObjectiveSurrogate> by lazy { ResearchStudyObjectiveSurrogate.serializer() }

  /**
   * Carries the surrogate's elements under the serial name "Objective".
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Objective", surrogateSerializer.descriptor) }

  /**
   * The surrogate is decoded in full before toModel builds the nested model value.
   */
  override fun deserialize(decoder: Decoder): ResearchStudy.Objective = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: ResearchStudy.Objective) {
    surrogateSerializer.serialize(encoder, ResearchStudyObjectiveSurrogate.fromModel(value))
  }
}
