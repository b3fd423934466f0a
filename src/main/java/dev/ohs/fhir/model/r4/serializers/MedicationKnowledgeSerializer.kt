/*
 * Converts the top-level MedicationKnowledge type through MedicationKnowledgeSurrogate. Unlike the
 * JSON-only serializers, it removes no resourceType and runs no flattening step; the surrogate's
 * generated serializer reads and writes everything.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.MedicationKnowledge
import dev.ohs.fhir.model.r4.surrogates.MedicationKnowledgeSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object MedicationKnowledgeSerializer : KSerializer<MedicationKnowledge> {
  internal val surrogateSerializer: KSerializer<MedicationKnowledgeSurrogate> by lazy {
    MedicationKnowledgeSurrogate.serializer()
  }

  /**
   * Carries the serial name MedicationKnowledge over the surrogate's fields, and is lazy because
   * it reads surrogateSerializer.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("MedicationKnowledge", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): MedicationKnowledge {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: MedicationKnowledge) {
    val surrogate = MedicationKnowledgeSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
