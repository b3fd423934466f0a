/*
 * Maps MedicationKnowledge.DrugCharacteristic.Value to and from
 * MedicationKnowledgeDrugCharacteristicValueSurrogate and leaves the encoding itself to the
 * surrogate's generated serializer, whatever format the encoder or decoder uses.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.MedicationKnowledge
import dev.ohs.fhir.model.r4b.surrogates.MedicationKnowledgeDrugCharacteristicValueSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object MedicationKnowledgeDrugCharacteristicValueSerializer : KSerializer<MedicationKnowledge.DrugCharacteristic.Value> {
  internal val surrogateSerializer: KSerializer<MedicationKnowledgeDrugCharacteristicValueSurrogate> by lazy { MedicationKnowledgeDrugCharacteristicValueSurrogate.serializer() }

  /**
   * The surrogate's descriptor renamed to "Value"; lazy, so the generated serializer is looked up
   * only when first needed.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Value", surrogateSerializer.descriptor) }

  /**
   * A decoded surrogate is turned into the model via toModel.
   */
  override fun deserialize(decoder: Decoder): MedicationKnowledge.DrugCharacteristic.Value = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: MedicationKnowledge.DrugCharacteristic.Value) {
    surrogateSerializer.serialize(encoder, MedicationKnowledgeDrugCharacteristicValueSurrogate.fromModel(value))
  }
}
