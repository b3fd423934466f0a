/*
 * Converts MedicationKnowledge.AdministrationGuidelines.Dosage by delegating to the generated
 * serializer of MedicationKnowledgeAdministrationGuidelinesDosageSurrogate, with fromModel on the
 * way out and toModel on the way in.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.MedicationKnowledge
import dev.ohs.fhir.model.r4b.surrogates.MedicationKnowledgeAdministrationGuidelinesDosageSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object MedicationKnowledgeAdministrationGuidelinesDosageSerializer : KSerializer<MedicationKnowledge.AdministrationGuidelines.Dosage> {
  internal val surrogateSerializer: KSerializer<MedicationKnowledgeAdministrationGuidelinesDosageSurrogate> by lazy { MedicationKnowledgeAdministrationGuidelinesDosageSurrogate.serializer() }

  /**
   * The descriptor keeps the surrogate's structure but is named "Dosage"; lazy evaluation means
   * the surrogate serializer is resolved only when the descriptor or a conversion is first needed.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Dosage", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): MedicationKnowledge.AdministrationGuidelines.Dosage = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: MedicationKnowledge.AdministrationGuidelines.Dosage) {
    surrogateSerializer.serialize(encoder, MedicationKnowledgeAdministrationGuidelinesDosageSurrogate.fromModel(value))
  }
}
