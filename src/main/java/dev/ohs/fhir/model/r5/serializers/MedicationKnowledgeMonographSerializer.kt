/*
 * Monograph values pass through their surrogate: serialize converts with fromModel and then
 * encodes, and deserialize decodes and then converts with toModel.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.MedicationKnowledge
import dev.ohs.fhir.model.r5.surrogates.MedicationKnowledgeMonographSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object MedicationKnowledgeMonographSerializer : KSerializer<MedicationKnowledge.Monograph> {
  internal val surrogateSerializer by lazy { MedicationKnowledgeMonographSurrogate.serializer() }

  /**
   * Uses the serial name Monograph with the element layout taken from the surrogate, and reading
   * it builds surrogateSerializer first.
   */
  override val descriptor by lazy { SerialDescriptor("Monograph", surrogateSerializer.descriptor) }

  /**
   * Works with any Decoder, unlike the JSON-only serializers in this package.
   */
  override fun deserialize(decoder: Decoder): MedicationKnowledge.Monograph =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: MedicationKnowledge.Monograph) {
    surrogateSerializer.serialize(encoder, MedicationKnowledgeMonographSurrogate.fromModel(value))
  }
}
