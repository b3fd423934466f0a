/*
 * Reads and writes StorageGuideline through its surrogate. The surrogate serializer does the
 * format work, and fromModel and toModel convert to and from the model.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.MedicationKnowledge
import dev.ohs.fhir.model.r5.surrogates.MedicationKnowledgeStorageGuidelineSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object MedicationKnowledgeStorageGuidelineSerializer : KSerializer<MedicationKnowledge.StorageGuideline> {
  internal val surrogateSerializer by lazy { MedicationKnowledgeStorageGuidelineSurrogate.serializer() }

  /**
   * Gives the surrogate's descriptor the name StorageGuideline, and is built lazily after
   * surrogateSerializer.
   */
  override val descriptor by lazy { SerialDescriptor("StorageGuideline", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): MedicationKnowledge.StorageGuideline =
    surrogateSerializer.deserialize(decoder).toModel()

  /**
   * Works with any Encoder, not only JSON.
   */
  override fun serialize(encoder: Encoder, value: MedicationKnowledge.StorageGuideline) {
    surrogateSerializer.serialize(encoder, MedicationKnowledgeStorageGuidelineSurrogate.fromModel(value))
  }
}
