/*
 * Converts MedicationKnowledge.Kinetics by delegation. The model becomes a
 * MedicationKnowledgeKineticsSurrogate through fromModel and is written by the surrogate's
 * generated serializer; reading produces the surrogate and then calls toModel.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.MedicationKnowledge
import dev.ohs.fhir.model.r4.surrogates.MedicationKnowledgeKineticsSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object MedicationKnowledgeKineticsSerializer : KSerializer<MedicationKnowledge.Kinetics> {
  /**
   * Built lazily on first use, so that creating this object does not require the surrogate
   * serializer yet.
   */
  internal val surrogateSerializer: KSerializer<MedicationKnowledgeKineticsSurrogate> by lazy {
    MedicationKnowledgeKineticsSurrogate.serializer()
  }

  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Kinetics", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): MedicationKnowledge.Kinetics {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: MedicationKnowledge.Kinetics) {
    val surrogate = MedicationKnowledgeKineticsSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
