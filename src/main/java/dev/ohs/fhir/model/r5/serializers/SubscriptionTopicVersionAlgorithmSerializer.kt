/*
 * Serializes SubscriptionTopic.VersionAlgorithm by delegating to
 * SubscriptionTopicVersionAlgorithmSurrogate's serializer, converting with fromModel before
 * writing and with toModel after reading.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.SubscriptionTopic
import dev.ohs.fhir.model.r5.surrogates.SubscriptionTopicVersionAlgorithmSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object SubscriptionTopicVersionAlgorithmSerializer : KSerializer<SubscriptionTopic.VersionAlgorithm> {
  /**
   * Created lazily, on first access.
   */
  internal val surrogateSerializer by lazy { SubscriptionTopicVersionAlgorithmSurrogate.serializer() }

  /**
   * Uses the serial name VersionAlgorithm, the same name
   * StructureDefinitionVersionAlgorithmSerializer gives its own descriptor.
   */
  override val descriptor by lazy { SerialDescriptor("VersionAlgorithm", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): SubscriptionTopic.VersionAlgorithm =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: SubscriptionTopic.VersionAlgorithm) {
    surrogateSerializer.serialize(encoder, SubscriptionTopicVersionAlgorithmSurrogate.fromModel(value))
  }
}
