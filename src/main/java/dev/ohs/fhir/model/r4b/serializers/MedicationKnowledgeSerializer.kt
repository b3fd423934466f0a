/*
 * Top-level MedicationKnowledge serializer that delegates to MedicationKnowledgeSurrogate,
 * converting with fromModel on the way out and toModel on the way in.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.MedicationKnowledge
import dev.ohs.fhir.model.r4b.surrogates.MedicationKnowledgeSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object MedicationKnowledgeSerializer : KSerializer<MedicationKnowledge> {
  /**
   * Lazy, so the generated surrogate serializer is only obtained when first needed.
   */
  internal val surrogateSerializer: KSerializer<MedicationKnowledgeSurrogate> by lazy { MedicationKnowledgeSurrogate.serializer() }

  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("MedicationKnowledge", surrogateSerializer.descriptor) }

  /**
   * No check on the decoder type and no JSON reshaping happen here.
   */
  override fun deserialize(decoder: Decoder): MedicationKnowledge = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: MedicationKnowledge) {
    surrogateSerializer.serialize(encoder, MedicationKnowledgeSurrogate.fromModel(value))
  }
}
