/*
 * Reads and writes IndicationGuideline through a surrogate type. The surrogate serializer handles
 * the format, while fromModel and toModel convert between surrogate and model.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.MedicationKnowledge
import dev.ohs.fhir.model.r5.surrogates.MedicationKnowledgeIndicationGuidelineSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object MedicationKnowledgeIndicationGuidelineSerializer : KSerializer<MedicationKnowledge.IndicationGuideline> {
  internal val surrogateSerializer by lazy { MedicationKnowledgeIndicationGuidelineSurrogate.serializer() }

  /**
   * Wraps the surrogate descriptor under the name IndicationGuideline, so schema consumers see the
   * surrogate's fields under the model's name.
   */
  override val descriptor by lazy { SerialDescriptor("IndicationGuideline", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): MedicationKnowledge.IndicationGuideline =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: MedicationKnowledge.IndicationGuideline) {
    surrogateSerializer.serialize(encoder, MedicationKnowledgeIndicationGuidelineSurrogate.fromModel(value))
  }
}
