/*
 * Serializes MedicationKnowledge.AdministrationGuidelines.Indication through
 * MedicationKnowledgeAdministrationGuidelinesIndicationSurrogate, whose generated serializer
 * performs all reading and writing for any encoder or decoder.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.MedicationKnowledge
import dev.ohs.fhir.model.r4b.surrogates.MedicationKnowledgeAdministrationGuidelinesIndicationSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object MedicationKnowledgeAdministrationGuidelinesIndicationSerializer : KSerializer<MedicationKnowledge.AdministrationGuidelines.Indication> {
  internal val surrogateSerializer: KSerializer<MedicationKnowledgeAdministrationGuidelinesIndicationSurrogate> by lazy { MedicationKnowledgeAdministrationGuidelinesIndicationSurrogate.serializer() }

  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Indication", surrogateSerializer.descriptor) }

  /**
   * Decoding produces the surrogate, and toModel then builds the Indication; serialize below
   * reverses this with fromModel before handing the surrogate to the same serializer.
   */
  override fun deserialize(decoder: Decoder): MedicationKnowledge.AdministrationGuidelines.Indication = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: MedicationKnowledge.AdministrationGuidelines.Indication) {
    surrogateSerializer.serialize(encoder, MedicationKnowledgeAdministrationGuidelinesIndicationSurrogate.fromModel(value))
  }
}
