/*
 * Serializes MedicationKnowledge.Definitional through MedicationKnowledgeDefinitionalSurrogate,
 * with fromModel and toModel converting each way. There is no JSON-specific step, so it works with
 * any format the surrogate serializer supports.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.MedicationKnowledge
import dev.ohs.fhir.model.r5.surrogates.MedicationKnowledgeDefinitionalSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object MedicationKnowledgeDefinitionalSerializer : KSerializer<MedicationKnowledge.Definitional> {
  /**
   * Created on first access and shared by all three members below.
   */
  internal val surrogateSerializer by lazy { MedicationKnowledgeDefinitionalSurrogate.serializer() }

  /**
   * Surrogate structure under the serial name "Definitional".
   */
  override val descriptor by lazy { SerialDescriptor("Definitional", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): MedicationKnowledge.Definitional =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: MedicationKnowledge.Definitional) {
    surrogateSerializer.serialize(encoder, MedicationKnowledgeDefinitionalSurrogate.fromModel(value))
  }
}
