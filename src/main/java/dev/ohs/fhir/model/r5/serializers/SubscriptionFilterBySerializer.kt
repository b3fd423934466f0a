/*
 * Serializes Subscription.FilterBy through SubscriptionFilterBySurrogate, whose generated
 * serializer does all reading and writing. This object only converts between model and surrogate
 * with fromModel and toModel.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.Subscription
import dev.ohs.fhir.model.r5.surrogates.SubscriptionFilterBySurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object SubscriptionFilterBySerializer : KSerializer<Subscription.FilterBy> {
    internal val surrogateSerializer:
            KSerializer<SubscriptionFilterBySurrogate> by lazy {
        SubscriptionFilterBySurrogate.serializer()
    }

    override val descriptor: SerialDescriptor by lazy {
        // Wraps the surrogate's descriptor under the name FilterBy; it shares the surrogate's
        // elements, so changes to the surrogate change this descriptor too.
        SerialDescriptor(
            serialName = "FilterBy",
            original = surrogateSerializer.descriptor
        )
    }

    override fun deserialize(decoder: Decoder): Subscription.FilterBy {
        val surrogate = surrogateSerializer.deserialize(decoder)
        return surrogate.toModel()
    }

    override fun serialize(encoder: Encoder, value: Subscription.FilterBy) {
        val surrogate = SubscriptionFilterBySurrogate.fromModel(value)
        surrogateSerializer.serialize(encoder, surrogate)
    }
}
