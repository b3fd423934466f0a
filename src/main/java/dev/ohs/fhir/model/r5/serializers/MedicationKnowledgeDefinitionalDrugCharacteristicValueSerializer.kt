/*
 * Serializes MedicationKnowledge.Definitional.DrugCharacteristic.Value through
 * MedicationKnowledgeDefinitionalDrugCharacteristicValueSurrogate. The "value" key is reshaped for
 * JSON by MedicationKnowledgeDefinitionalDrugCharacteristicSerializer on the enclosing object, not
 * here.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.MedicationKnowledge
import dev.ohs.fhir.model.r5.surrogates.MedicationKnowledgeDefinitionalDrugCharacteristicValueSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object MedicationKnowledgeDefinitionalDrugCharacteristicValueSerializer : KSerializer<MedicationKnowledge.Definitional.DrugCharacteristic.Value> {
  internal val surrogateSerializer by lazy { MedicationKnowledgeDefinitionalDrugCharacteristicValueSurrogate.serializer() }

  /**
   * Serial name "Value" is shared with MeasureReportGroupStratifierStratumValueSerializer; the
   * structure comes from this surrogate.
   */
  override val descriptor by lazy { SerialDescriptor("Value", surrogateSerializer.descriptor) }

  /**
   * Decodes the surrogate from the current position, then converts it with toModel.
   */
  override fun deserialize(decoder: Decoder): MedicationKnowledge.Definitional.DrugCharacteristic.Value =
    surrogateSerializer.deserialize(decoder).toModel()

  /**
   * fromModel runs before the surrogate serializer writes anything.
   */
  override fun serialize(encoder: Encoder, value: MedicationKnowledge.Definitional.DrugCharacteristic.Value) {
    surrogateSerializer.serialize(encoder, MedicationKnowledgeDefinitionalDrugCharacteristicValueSurrogate.fromModel(value))
  }
}
