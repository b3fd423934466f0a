/*
 * Serializes SubscriptionTopic.ResourceTrigger by translating it to
 * SubscriptionTopicResourceTriggerSurrogate with fromModel and back with toModel, delegating
 * everything else to that surrogate's serializer.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.SubscriptionTopic
import dev.ohs.fhir.model.r5.surrogates.SubscriptionTopicResourceTriggerSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object SubscriptionTopicResourceTriggerSerializer : KSerializer<SubscriptionTopic.ResourceTrigger> {
  internal val surrogateSerializer by lazy { SubscriptionTopicResourceTriggerSurrogate.serializer() }

  /**
   * Named ResourceTrigger, with the element layout taken from the surrogate descriptor.
   */
  override val descriptor by lazy { SerialDescriptor("ResourceTrigger", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): SubscriptionTopic.ResourceTrigger =
    surrogateSerializer.deserialize(decoder).toModel()

  /**
   * Unlike SubscriptionTopicSerializer, this works with any encoder, not only a JSON one.
   */
  override fun serialize(encoder: Encoder, value: SubscriptionTopic.ResourceTrigger) {
    surrogateSerializer.serialize(encoder, SubscriptionTopicResourceTriggerSurrogate.fromModel(value))
  }
}
