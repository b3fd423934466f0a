/*
 * Converts MedicationKnowledge.IndicationGuideline.DosingGuideline.Dosage to and from any
 * kotlinx.serialization format by going through a generated surrogate. Decoding reads a surrogate
 * and calls toModel, and encoding builds a surrogate with fromModel and writes it.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.MedicationKnowledge
import dev.ohs.fhir.model.r5.surrogates.MedicationKnowledgeIndicationGuidelineDosingGuidelineDosageSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object MedicationKnowledgeIndicationGuidelineDosingGuidelineDosageSerializer : KSerializer<MedicationKnowledge.IndicationGuideline.DosingGuideline.Dosage> {
  internal val surrogateSerializer by lazy { MedicationKnowledgeIndicationGuidelineDosingGuidelineDosageSurrogate.serializer() }

  /**
   * Reuses the surrogate's structure under the serial name Dosage, and the first read of it
   * creates surrogateSerializer.
   */
  override val descriptor by lazy { SerialDescriptor("Dosage", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): MedicationKnowledge.IndicationGuideline.DosingGuideline.Dosage =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: MedicationKnowledge.IndicationGuideline.DosingGuideline.Dosage) {
    surrogateSerializer.serialize(encoder, MedicationKnowledgeIndicationGuidelineDosingGuidelineDosageSurrogate.fromModel(value))
  }
}
