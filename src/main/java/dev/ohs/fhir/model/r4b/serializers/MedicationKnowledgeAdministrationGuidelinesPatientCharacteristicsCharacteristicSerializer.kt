/*
 * Reads and writes
 * MedicationKnowledge.AdministrationGuidelines.PatientCharacteristics.Characteristic by converting
 * it to and from its surrogate type and letting the surrogate's generated serializer handle the
 * format, with no JSON-specific steps.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.MedicationKnowledge
import dev.ohs.fhir.model.r4b.surrogates.MedicationKnowledgeAdministrationGuidelinesPatientCharacteristicsCharacteristicSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object MedicationKnowledgeAdministrationGuidelinesPatientCharacteristicsCharacteristicSerializer : KSerializer<MedicationKnowledge.AdministrationGuidelines.PatientCharacteristics.Characteristic> {
  /**
   * Lazy, so the generated serializer is obtained on first use rather than when the object is
   * initialised; descriptor, deserialize and serialize all go through this one instance.
   */
  internal val surrogateSerializer: KSerializer<MedicationKnowledgeAdministrationGuidelinesPatientCharacteristicsCharacteristicSurrogate> by lazy { MedicationKnowledgeAdministrationGuidelinesPatientCharacteristicsCharacteristicSurrogate.serializer() }

  /**
   * Renames the surrogate's descriptor to "Characteristic" while keeping its elements.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Characteristic", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): MedicationKnowledge.AdministrationGuidelines.PatientCharacteristics.Characteristic = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: MedicationKnowledge.AdministrationGuidelines.PatientCharacteristics.Characteristic) {
    surrogateSerializer.serialize(encoder, MedicationKnowledgeAdministrationGuidelinesPatientCharacteristicsCharacteristicSurrogate.fromModel(value))
  }
}
