/*
 * Serializes Subscription by converting to and from SubscriptionSurrogate and delegating the
 * actual encoding and decoding to the surrogate's generated serializer. Unlike the JSON-only
 * StructureMap serializer, nothing here casts the decoder, so any format can use it.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.Subscription
import dev.ohs.fhir.model.r5.surrogates.SubscriptionSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object SubscriptionSerializer : KSerializer<Subscription> {
    internal val surrogateSerializer:
            KSerializer<SubscriptionSurrogate> by lazy {
        SubscriptionSurrogate.serializer()
    }

    override val descriptor: SerialDescriptor by lazy {
        // Renames the surrogate's descriptor to Subscription while keeping its element layout.
        SerialDescriptor(
            serialName = "Subscription",
            original = surrogateSerializer.descriptor
        )
    }

    override fun deserialize(decoder: Decoder): Subscription {
        val surrogate = surrogateSerializer.deserialize(decoder)
        return surrogate.toModel()
    }

    override fun serialize(encoder: Encoder, value: Subscription) {
        val surrogate = SubscriptionSurrogate.fromModel(value)
        surrogateSerializer.serialize(encoder, surrogate)
    }
}
