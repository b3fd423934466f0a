/*
 * Serializes MedicationKnowledge.Packaging by converting it to
 * MedicationKnowledgePackagingSurrogate and back, leaving the format details to the surrogate's
 * generated serializer.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.MedicationKnowledge
import dev.ohs.fhir.model.r4b.surrogates.MedicationKnowledgePackagingSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object MedicationKnowledgePackagingSerializer : KSerializer<MedicationKnowledge.Packaging> {
  internal val surrogateSerializer: KSerializer<MedicationKnowledgePackagingSurrogate> by lazy { MedicationKnowledgePackagingSurrogate.serializer() }

  /**
   * Reuses the surrogate's structure under the name "Packaging", built lazily when first accessed.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Packaging", surrogateSerializer.descriptor) }

  /**
   * Works with any decoder, since no JSON-specific step runs before toModel.
   */
  override fun deserialize(decoder: Decoder): MedicationKnowledge.Packaging = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: MedicationKnowledge.Packaging) {
    surrogateSerializer.serialize(encoder, MedicationKnowledgePackagingSurrogate.fromModel(value))
  }
}
