/*
 * Serializes SubscriptionTopic.EventTrigger by delegating to the serializer of
 * SubscriptionTopicEventTriggerSurrogate. It converts with fromModel on the way out and with
 * toModel on the way in.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.SubscriptionTopic
import dev.ohs.fhir.model.r5.surrogates.SubscriptionTopicEventTriggerSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object SubscriptionTopicEventTriggerSerializer : KSerializer<SubscriptionTopic.EventTrigger> {
  /**
   * Held lazily so the surrogate serializer is resolved only when this object is first used.
   */
  internal val surrogateSerializer by lazy { SubscriptionTopicEventTriggerSurrogate.serializer() }

  /**
   * Has the same structure as the surrogate, renamed to EventTrigger.
   */
  override val descriptor by lazy { SerialDescriptor("EventTrigger", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): SubscriptionTopic.EventTrigger =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: SubscriptionTopic.EventTrigger) {
    surrogateSerializer.serialize(encoder, SubscriptionTopicEventTriggerSurrogate.fromModel(value))
  }
}
