/*
 * Serializes StructureDefinition.VersionAlgorithm through
 * StructureDefinitionVersionAlgorithmSurrogate. Decoding reads the surrogate and then calls
 * toModel, and encoding builds the surrogate with fromModel and then writes it.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.StructureDefinition
import dev.ohs.fhir.model.r5.surrogates.StructureDefinitionVersionAlgorithmSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object StructureDefinitionVersionAlgorithmSerializer : KSerializer<StructureDefinition.VersionAlgorithm> {
  /**
   * Lazy, so it is created once, on first use.
   */
  internal val surrogateSerializer by lazy { StructureDefinitionVersionAlgorithmSurrogate.serializer() }

  /**
   * Wraps the surrogate's descriptor under the name VersionAlgorithm, which is the same serial
   * name SubscriptionTopicVersionAlgorithmSerializer uses.
   */
  override val descriptor by lazy { SerialDescriptor("VersionAlgorithm", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): StructureDefinition.VersionAlgorithm =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: StructureDefinition.VersionAlgorithm) {
    surrogateSerializer.serialize(encoder, StructureDefinitionVersionAlgorithmSurrogate.fromModel(value))
  }
}
