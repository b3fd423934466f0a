/*
 * Serializes ActivityDefinition.VersionAlgorithm via ActivityDefinitionVersionAlgorithmSurrogate,
 * using fromModel to write and toModel to read. The surrogate's generated serializer does the
 * encoding in whatever format the caller uses.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.ActivityDefinition
import dev.ohs.fhir.model.r5.surrogates.ActivityDefinitionVersionAlgorithmSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ActivityDefinitionVersionAlgorithmSerializer : KSerializer<ActivityDefinition.VersionAlgorithm> {
  internal val surrogateSerializer by lazy { ActivityDefinitionVersionAlgorithmSurrogate.serializer() }

  /**
   * Uses the serial name VersionAlgorithm, with elements from the surrogate descriptor.
   */
  override val descriptor by lazy { SerialDescriptor("VersionAlgorithm", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): ActivityDefinition.VersionAlgorithm =
    surrogateSerializer.deserialize(decoder).toModel()

  /**
   * fromModel completes before the encoder is touched.
   */
  override fun serialize(encoder: Encoder, value: ActivityDefinition.VersionAlgorithm) {
    surrogateSerializer.serialize(encoder, ActivityDefinitionVersionAlgorithmSurrogate.fromModel(value))
  }
}
