/*
 * Serializes SubscriptionStatus.NotificationEvent by delegating to the generated serializer of
 * SubscriptionStatusNotificationEventSurrogate. It converts between model and surrogate with
 * fromModel on write and toModel on read, and works with whatever encoder or decoder it is given.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.SubscriptionStatus
import dev.ohs.fhir.model.r5.surrogates.SubscriptionStatusNotificationEventSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object SubscriptionStatusNotificationEventSerializer : KSerializer<SubscriptionStatus.NotificationEvent> {
    internal val surrogateSerializer:
            KSerializer<SubscriptionStatusNotificationEventSurrogate> by lazy {
        SubscriptionStatusNotificationEventSurrogate.serializer()
    }

    override val descriptor: SerialDescriptor by lazy {
        // Exposes the surrogate's descriptor under the name NotificationEvent, so schema-driven
        // code sees the surrogate's fields.
        SerialDescriptor(
            serialName = "NotificationEvent",
            original = surrogateSerializer.descriptor
        )
    }

    override fun deserialize(decoder: Decoder): SubscriptionStatus.NotificationEvent {
        // Any decoding error from the surrogate serializer surfaces here before toModel runs.
        val surrogate = surrogateSerializer.deserialize(decoder)
        return surrogate.toModel()
    }

    override fun serialize(encoder: Encoder, value: SubscriptionStatus.NotificationEvent) {
        val surrogate = SubscriptionStatusNotificationEventSurrogate.fromModel(value)
        surrogateSerializer.serialize(encoder, surrogate)
    }
}
