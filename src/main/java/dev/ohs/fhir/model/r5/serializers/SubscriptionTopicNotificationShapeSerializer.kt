/*
 * Converts SubscriptionTopic.NotificationShape to SubscriptionTopicNotificationShapeSurrogate for
 * writing, and converts it back after reading, with the surrogate's serializer doing the format
 * work.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.SubscriptionTopic
import dev.ohs.fhir.model.r5.surrogates.SubscriptionTopicNotificationShapeSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object SubscriptionTopicNotificationShapeSerializer : KSerializer<SubscriptionTopic.NotificationShape> {
  internal val surrogateSerializer by lazy { SubscriptionTopicNotificationShapeSurrogate.serializer() }

  override val descriptor by lazy { SerialDescriptor("NotificationShape", surrogateSerializer.descriptor) }

  /**
   * Decodes the surrogate from the same decoder, so any input the surrogate's serializer accepts
   * is accepted here, and then converts it with toModel.
   */
  override fun deserialize(decoder: Decoder): SubscriptionTopic.NotificationShape =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: SubscriptionTopic.NotificationShape) {
    surrogateSerializer.serialize(encoder, SubscriptionTopicNotificationShapeSurrogate.fromModel(value))
  }
}
