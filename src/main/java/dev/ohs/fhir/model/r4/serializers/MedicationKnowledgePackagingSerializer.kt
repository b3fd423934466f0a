/*
 * Converts MedicationKnowledge.Packaging by delegation to MedicationKnowledgePackagingSurrogate.
 * fromModel and toModel do the mapping, and the surrogate's generated serializer does the reading
 * and writing with the given encoder or decoder.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.MedicationKnowledge
import dev.ohs.fhir.model.r4.surrogates.MedicationKnowledgePackagingSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object MedicationKnowledgePackagingSerializer : KSerializer<MedicationKnowledge.Packaging> {
  internal val surrogateSerializer: KSerializer<MedicationKnowledgePackagingSurrogate> by lazy {
    MedicationKnowledgePackagingSurrogate.serializer()
  }

  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Packaging", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): MedicationKnowledge.Packaging {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  /**
   * The surrogate is written with the caller's encoder, so any format that encoder supports works
   * here.
   */
  override fun serialize(encoder: Encoder, value: MedicationKnowledge.Packaging) {
    val surrogate = MedicationKnowledgePackagingSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
