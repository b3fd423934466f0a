/*
 * Serializes DosingGuideline by delegating to its generated surrogate serializer, converting with
 * fromModel on the way out and toModel on the way in. It works with any format, not only JSON.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.MedicationKnowledge
import dev.ohs.fhir.model.r5.surrogates.MedicationKnowledgeIndicationGuidelineDosingGuidelineSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object MedicationKnowledgeIndicationGuidelineDosingGuidelineSerializer : KSerializer<MedicationKnowledge.IndicationGuideline.DosingGuideline> {
  internal val surrogateSerializer by lazy { MedicationKnowledgeIndicationGuidelineDosingGuidelineSurrogate.serializer() }

  override val descriptor by lazy { SerialDescriptor("DosingGuideline", surrogateSerializer.descriptor) }

  /**
   * Errors from the surrogate decoder propagate unchanged, and toModel runs only after a full
   * surrogate has been read.
   */
  override fun deserialize(decoder: Decoder): MedicationKnowledge.IndicationGuideline.DosingGuideline =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: MedicationKnowledge.IndicationGuideline.DosingGuideline) {
    surrogateSerializer.serialize(encoder, MedicationKnowledgeIndicationGuidelineDosingGuidelineSurrogate.fromModel(value))
  }
}
