/*
 * Converts MedicationKnowledge.DrugCharacteristic.Value by delegation. The model passes through
 * MedicationKnowledgeDrugCharacteristicValueSurrogate in both directions via fromModel and
 * toModel, and the surrogate's generated serializer does the actual encoding and decoding with the
 * same encoder or decoder.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.MedicationKnowledge
import dev.ohs.fhir.model.r4.surrogates.MedicationKnowledgeDrugCharacteristicValueSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object MedicationKnowledgeDrugCharacteristicValueSerializer : KSerializer<MedicationKnowledge.DrugCharacteristic.Value> {
  internal val surrogateSerializer: KSerializer<MedicationKnowledgeDrugCharacteristicValueSurrogate> by lazy {
    MedicationKnowledgeDrugCharacteristicValueSurrogate.serializer()
  }

  /**
   * Carries the surrogate's layout under the serial name Value; it is lazy so that
   * surrogateSerializer is resolved first.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Value", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): MedicationKnowledge.DrugCharacteristic.Value {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: MedicationKnowledge.DrugCharacteristic.Value) {
    val surrogate = MedicationKnowledgeDrugCharacteristicValueSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
