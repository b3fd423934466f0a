/*
 * Serializes Packaging through its surrogate, so format handling lives in the surrogate's
 * generated serializer and this object only converts between model and surrogate.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.MedicationKnowledge
import dev.ohs.fhir.model.r5.surrogates.MedicationKnowledgePackagingSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object MedicationKnowledgePackagingSerializer : KSerializer<MedicationKnowledge.Packaging> {
  internal val surrogateSerializer by lazy { MedicationKnowledgePackagingSurrogate.serializer() }

  /**
   * Named Packaging, but structurally identical to the surrogate descriptor.
   */
  override val descriptor by lazy { SerialDescriptor("Packaging", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): MedicationKnowledge.Packaging =
    surrogateSerializer.deserialize(decoder).toModel()

  /**
   * Encoding uses the caller's Encoder directly, with no JSON reshaping.
   */
  override fun serialize(encoder: Encoder, value: MedicationKnowledge.Packaging) {
    surrogateSerializer.serialize(encoder, MedicationKnowledgePackagingSurrogate.fromModel(value))
  }
}
