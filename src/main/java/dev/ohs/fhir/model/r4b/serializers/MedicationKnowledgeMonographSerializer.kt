/*
 * Converts MedicationKnowledge.Monograph through MedicationKnowledgeMonographSurrogate, with the
 * surrogate's generated serializer doing all encoding and decoding.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.MedicationKnowledge
import dev.ohs.fhir.model.r4b.surrogates.MedicationKnowledgeMonographSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object MedicationKnowledgeMonographSerializer : KSerializer<MedicationKnowledge.Monograph> {
  internal val surrogateSerializer: KSerializer<MedicationKnowledgeMonographSurrogate> by lazy { MedicationKnowledgeMonographSurrogate.serializer() }

  /**
   * The surrogate's descriptor under the serial name "Monograph"; lazy evaluation defers the
   * surrogate lookup to first use.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Monograph", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): MedicationKnowledge.Monograph = surrogateSerializer.deserialize(decoder).toModel()

  /**
   * fromModel builds the surrogate that is actually written.
   */
  override fun serialize(encoder: Encoder, value: MedicationKnowledge.Monograph) {
    surrogateSerializer.serialize(encoder, MedicationKnowledgeMonographSurrogate.fromModel(value))
  }
}
