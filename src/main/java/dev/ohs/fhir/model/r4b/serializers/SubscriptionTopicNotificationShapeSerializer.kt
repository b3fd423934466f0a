/*
 * Encodes and decodes SubscriptionTopic.NotificationShape through its surrogate, and the
 * surrogate's generated serializer does all the format work.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.SubscriptionTopic
import dev.ohs.fhir.model.r4b.surrogates.SubscriptionTopicNotificationShapeSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object SubscriptionTopicNotificationShapeSerializer : KSerializer<SubscriptionTopic.NotificationShape> {
  internal val surrogateSerializer by lazy { SubscriptionTopicNotificationShapeSurrogate.serializer() }

  /**
   * Shares the surrogate's elements but reports the serial name NotificationShape. A format that
   * inspects the descriptor sees that name with the surrogate's field list. Reading this value
   * also triggers the lazy creation of surrogateSerializer.
   */
  override val descriptor by lazy { SerialDescriptor("NotificationShape", surrogateSerializer.descriptor) }

  override fun serialize(encoder: Encoder, value: SubscriptionTopic.NotificationShape) {
    surrogateSerializer.serialize(encoder, SubscriptionTopicNotificationShapeSurrogate.fromModel(value))
  }

  override fun deserialize(decoder: Decoder): SubscriptionTopic.NotificationShape {
    return surrogateSerializer.deserialize(decoder).toModel()
  }
}
