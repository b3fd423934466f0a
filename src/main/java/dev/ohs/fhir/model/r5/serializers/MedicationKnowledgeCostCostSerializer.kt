/*
 * Serializes MedicationKnowledge.Cost.Cost_2 through MedicationKnowledgeCostCostSurrogate. The
 * "cost" key of the enclosing Cost object is reshaped for JSON by
 * MedicationKnowledgeCostSerializer, not here.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.MedicationKnowledge
import dev.ohs.fhir.model.r5.surrogates.MedicationKnowledgeCostCostSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object MedicationKnowledgeCostCostSerializer : KSerializer<MedicationKnowledge.Cost.Cost_2> {
  internal val surrogateSerializer by lazy { MedicationKnowledgeCostCostSurrogate.serializer() }

  /**
   * Serial name is "Cost_2", matching the model type name.
   */
  override val descriptor by lazy { SerialDescriptor("Cost_2", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): MedicationKnowledge.Cost.Cost_2 =
    surrogateSerializer.deserialize(decoder).toModel()

  /**
   * Converts with fromModel, then lets the surrogate serializer write the result.
   */
  override fun serialize(encoder: Encoder, value: MedicationKnowledge.Cost.Cost_2) {
    surrogateSerializer.serialize(encoder, MedicationKnowledgeCostCostSurrogate.fromModel(value))
  }
}
