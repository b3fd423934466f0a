/*
 * Serializes MedicationKnowledge.MedicineClassification by delegating to the generated serializer
 * of MedicationKnowledgeMedicineClassificationSurrogate, converting with fromModel and toModel at
 * the boundaries.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.MedicationKnowledge
import dev.ohs.fhir.model.r4b.surrogates.MedicationKnowledgeMedicineClassificationSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object MedicationKnowledgeMedicineClassificationSerializer : KSerializer<MedicationKnowledge.MedicineClassification> {
  /**
   * Lazy, so the generated serializer is fetched only on first use; the descriptor and both
   * conversions share this one instance.
   */
  internal val surrogateSerializer: KSerializer<MedicationKnowledgeMedicineClassificationSurrogate> by lazy { MedicationKnowledgeMedicineClassificationSurrogate.serializer() }

  /**
   * Surrogate descriptor reused under the serial name "MedicineClassification".
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("MedicineClassification", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): MedicationKnowledge.MedicineClassification = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: MedicationKnowledge.MedicineClassification) {
    surrogateSerializer.serialize(encoder, MedicationKnowledgeMedicineClassificationSurrogate.fromModel(value))
  }
}
