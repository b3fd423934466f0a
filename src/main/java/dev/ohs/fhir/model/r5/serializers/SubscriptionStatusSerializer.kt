/*
 * Serializes SubscriptionStatus through SubscriptionStatusSurrogate. Writing converts with
 * fromModel and hands the surrogate to its generated serializer; reading does the reverse and
 * finishes with toModel.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.SubscriptionStatus
import dev.ohs.fhir.model.r5.surrogates.SubscriptionStatusSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object SubscriptionStatusSerializer : KSerializer<SubscriptionStatus> {
    internal val surrogateSerializer:
            KSerializer<SubscriptionStatusSurrogate> by lazy {
        SubscriptionStatusSurrogate.serializer()
    }

    override val descriptor: SerialDescriptor by lazy {
        // Same elements as the surrogate descriptor, renamed to SubscriptionStatus; reading it
        // forces creation of the lazy surrogate serializer.
        SerialDescriptor(
            serialName = "SubscriptionStatus",
            original = surrogateSerializer.descriptor
        )
    }

    override fun deserialize(decoder: Decoder): SubscriptionStatus {
        val surrogate = surrogateSerializer.deserialize(decoder)
        return surrogate.toModel()
    }

    override fun serialize(encoder: Encoder, value: SubscriptionStatus) {
        // The model object itself is never encoded directly, only its surrogate.
        val surrogate = SubscriptionStatusSurrogate.fromModel(value)
        surrogateSerializer.serialize(encoder, surrogate)
    }
}
