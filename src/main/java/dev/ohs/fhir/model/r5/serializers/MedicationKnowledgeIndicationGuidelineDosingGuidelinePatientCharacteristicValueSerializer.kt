/*
 * Converts PatientCharacteristic.Value through its surrogate with any Decoder or Encoder, with no
 * JSON reshaping. deserialize decodes the surrogate and calls toModel, and serialize converts with
 * fromModel and encodes.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.MedicationKnowledge
import dev.ohs.fhir.model.r5.surrogates.MedicationKnowledgeIndicationGuidelineDosingGuidelinePatientCharacteristicValueSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object MedicationKnowledgeIndicationGuidelineDosingGuidelinePatientCharacteristicValueSerializer : KSerializer<MedicationKnowledge.IndicationGuideline.DosingGuideline.PatientCharacteristic.Value> {
  /**
   * Created on first use. by lazy is synchronized by default, so concurrent first calls share one
   * instance.
   */
  internal val surrogateSerializer by lazy { MedicationKnowledgeIndicationGuidelineDosingGuidelinePatientCharacteristicValueSurrogate.serializer() }

  /**
   * Uses the serial name Value over the surrogate's element layout.
   */
  override val descriptor by lazy { SerialDescriptor("Value", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): MedicationKnowledge.IndicationGuideline.DosingGuideline.PatientCharacteristic.Value =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: MedicationKnowledge.IndicationGuideline.DosingGuideline.PatientCharacteristic.Value) {
    surrogateSerializer.serialize(encoder, MedicationKnowledgeIndicationGuidelineDosingGuidelinePatientCharacteristicValueSurrogate.fromModel(value))
  }
}
