/*
 * Converts MedicationKnowledge.MedicineClassification through
 * MedicationKnowledgeMedicineClassificationSurrogate. Both directions use the same encoder or
 * decoder that is passed in, with fromModel on the way out and toModel on the way in.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.MedicationKnowledge
import dev.ohs.fhir.model.r4.surrogates.MedicationKnowledgeMedicineClassificationSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object MedicationKnowledgeMedicineClassificationSerializer : KSerializer<MedicationKnowledge.MedicineClassification> {
  internal val surrogateSerializer: KSerializer<MedicationKnowledgeMedicineClassificationSurrogate> by lazy {
    MedicationKnowledgeMedicineClassificationSurrogate.serializer()
  }

  /**
   * Exposes the surrogate's fields under the serial name MedicineClassification; it is lazy
   * because it reads surrogateSerializer.descriptor.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("MedicineClassification", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): MedicationKnowledge.MedicineClassification {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: MedicationKnowledge.MedicineClassification) {
    val surrogate = MedicationKnowledgeMedicineClassificationSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
