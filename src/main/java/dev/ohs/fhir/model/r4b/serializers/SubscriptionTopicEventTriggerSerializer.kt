/*
 * Gives SubscriptionTopic.EventTrigger a KSerializer by delegation. No model field is written
 * here; everything goes through the surrogate. Any change to the encoded shape belongs in the
 * surrogate class and in its fromModel and toModel.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.SubscriptionTopic
import dev.ohs.fhir.model.r4b.surrogates.SubscriptionTopicEventTriggerSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object SubscriptionTopicEventTriggerSerializer : KSerializer<SubscriptionTopic.EventTrigger> {
  internal val surrogateSerializer by lazy { SubscriptionTopicEventTriggerSurrogate.serializer() }

  override val descriptor by lazy { SerialDescriptor("EventTrigger", surrogateSerializer.descriptor) }

  override fun serialize(encoder: Encoder, value: SubscriptionTopic.EventTrigger) {
    surrogateSerializer.serialize(encoder, SubscriptionTopicEventTriggerSurrogate.fromModel(value))
  }

  /**
   * Exceptions thrown while decoding the surrogate propagate before toModel is reached.
   */
  override fun deserialize(decoder: Decoder): SubscriptionTopic.EventTrigger {
    return surrogateSerializer.deserialize(decoder).toModel()
  }
}
