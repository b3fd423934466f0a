/*
 * Serializes SubscriptionTopic.CanFilterBy by building a surrogate with fromModel and passing it
 * to the surrogate's generated serializer. Decoding reads a surrogate and calls toModel on it.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.SubscriptionTopic
import dev.ohs.fhir.model.r4b.surrogates.SubscriptionTopicCanFilterBySurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object SubscriptionTopicCanFilterBySerializer : KSerializer<SubscriptionTopic.CanFilterBy> {
  /**
   * Built on first access through lazy's default synchronized initialization, so the instance is
   * created once and reused by every later call.
   */
  internal val surrogateSerializer by lazy { SubscriptionTopicCanFilterBySurrogate.serializer() }

  override val descriptor by lazy { SerialDescriptor("CanFilterBy", surrogateSerializer.descriptor) }

  override fun serialize(encoder: Encoder, value: SubscriptionTopic.CanFilterBy) {
    surrogateSerializer.serialize(encoder, SubscriptionTopicCanFilterBySurrogate.fromModel(value))
  }

  override fun deserialize(decoder: Decoder): SubscriptionTopic.CanFilterBy {
    return surrogateSerializer.deserialize(decoder).toModel()
  }
}
