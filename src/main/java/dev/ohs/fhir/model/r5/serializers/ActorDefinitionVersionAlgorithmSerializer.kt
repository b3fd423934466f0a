/*
 * Maps ActorDefinition.VersionAlgorithm to and from ActorDefinitionVersionAlgorithmSurrogate and
 * leaves the actual encoding and decoding to the surrogate's generated serializer, so it accepts
 * any Encoder or Decoder.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.ActorDefinition
import dev.ohs.fhir.model.r5.surrogates.ActorDefinitionVersionAlgorithmSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ActorDefinitionVersionAlgorithmSerializer : KSerializer<ActorDefinition.VersionAlgorithm> {
  internal val surrogateSerializer by lazy { ActorDefinitionVersionAlgorithmSurrogate.serializer() }

  /**
   * Uses the surrogate's elements with the serial name VersionAlgorithm; the first access builds
   * the lazy surrogate serializer.
   */
  override val descriptor by lazy { SerialDescriptor("VersionAlgorithm", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): ActorDefinition.VersionAlgorithm =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: ActorDefinition.VersionAlgorithm) {
    surrogateSerializer.serialize(encoder, ActorDefinitionVersionAlgorithmSurrogate.fromModel(value))
  }
}
