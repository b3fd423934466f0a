/*
 * Converts MedicationKnowledge.Cost through MedicationKnowledgeCostSurrogate, handing all format
 * work to that surrogate's generated serializer.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.MedicationKnowledge
import dev.ohs.fhir.model.r4b.surrogates.MedicationKnowledgeCostSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object MedicationKnowledgeCostSerializer : KSerializer<MedicationKnowledge.Cost> {
  internal val surrogateSerializer: KSerializer<MedicationKnowledgeCostSurrogate> by lazy { MedicationKnowledgeCostSurrogate.serializer() }

  /**
   * Same element layout as the surrogate, under the serial name "Cost"; computed lazily on first
   * access.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Cost", surrogateSerializer.descriptor) }

  /**
   * toModel turns the decoded surrogate into the model object.
   */
  override fun deserialize(decoder: Decoder): MedicationKnowledge.Cost = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: MedicationKnowledge.Cost) {
    surrogateSerializer.serialize(encoder, MedicationKnowledgeCostSurrogate.fromModel(value))
  }
}
