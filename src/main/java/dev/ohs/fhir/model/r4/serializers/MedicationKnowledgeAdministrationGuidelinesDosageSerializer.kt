/*
 * Converts MedicationKnowledge.AdministrationGuidelines.Dosage to and from any serialization
 * format through MedicationKnowledgeAdministrationGuidelinesDosageSurrogate. It either decodes a
 * surrogate and then calls toModel, or calls fromModel and then encodes. The format is not
 * restricted.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.MedicationKnowledge
import dev.ohs.fhir.model.r4.surrogates.MedicationKnowledgeAdministrationGuidelinesDosageSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object MedicationKnowledgeAdministrationGuidelinesDosageSerializer : KSerializer<MedicationKnowledge.AdministrationGuidelines.Dosage> {
  internal val surrogateSerializer: KSerializer<MedicationKnowledgeAdministrationGuidelinesDosageSurrogate> by lazy {
    MedicationKnowledgeAdministrationGuidelinesDosageSurrogate.serializer()
  }

  override val descriptor: SerialDescriptor by lazy {
    // Uses the serial name "Dosage", as MedicationAdministrationDosageSerializer also does, while
    // the element layout comes from this surrogate; unlike that serializer, this one has no
    // JSON-only steps.
    SerialDescriptor("Dosage", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): MedicationKnowledge.AdministrationGuidelines.Dosage {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: MedicationKnowledge.AdministrationGuidelines.Dosage) {
    val surrogate = MedicationKnowledgeAdministrationGuidelinesDosageSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
