/*
 * Serializes SubscriptionStatus.NotificationEvent by way of
 * SubscriptionStatusNotificationEventSurrogate. Encoding converts with fromModel and hands off to
 * the surrogate serializer; decoding reverses the order and finishes with toModel.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.SubscriptionStatus
import dev.ohs.fhir.model.r4b.surrogates.SubscriptionStatusNotificationEventSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object SubscriptionStatusNotificationEventSerializer : KSerializer<SubscriptionStatus.NotificationEvent> {
  /**
   * Uses the serial name "NotificationEvent" over the surrogate's element structure, built when
   * first read.
   */
  override val descriptor by lazy { SerialDescriptor("NotificationEvent", surrogateSerializer.descriptor) }
  internal val surrogateSerializer: KSerializer<SubscriptionStatusNotificationEventSurrogate> by lazy {
    SubscriptionStatusNotificationEventSurrogate.serializer()
  }

  override fun deserialize(decoder: Decoder): SubscriptionStatus.NotificationEvent {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  /**
   * The surrogate serializer writes directly to the given encoder, so this works for any format
   * that serializer supports.
   */
  override fun serialize(encoder: Encoder, value: SubscriptionStatus.NotificationEvent) {
    val surrogate = SubscriptionStatusNotificationEventSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
