/*
 * Maps Regulatory through its surrogate. This object adds only the model conversion and the serial
 * name, and leaves the format work to the surrogate's generated serializer.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.MedicationKnowledge
import dev.ohs.fhir.model.r5.surrogates.MedicationKnowledgeRegulatorySurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object MedicationKnowledgeRegulatorySerializer : KSerializer<MedicationKnowledge.Regulatory> {
  internal val surrogateSerializer by lazy { MedicationKnowledgeRegulatorySurrogate.serializer() }

  override val descriptor by lazy { SerialDescriptor("Regulatory", surrogateSerializer.descriptor) }

  /**
   * Any format works, since the decoder is handed straight to the surrogate serializer.
   */
  override fun deserialize(decoder: Decoder): MedicationKnowledge.Regulatory =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: MedicationKnowledge.Regulatory) {
    surrogateSerializer.serialize(encoder, MedicationKnowledgeRegulatorySurrogate.fromModel(value))
  }
}
