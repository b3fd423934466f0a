/*
 * Serializes Subscription.Parameter by round-tripping it through SubscriptionParameterSurrogate.
 * On write it calls fromModel and then the surrogate serializer; on read it calls the surrogate
 * serializer and then toModel.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.Subscription
import dev.ohs.fhir.model.r5.surrogates.SubscriptionParameterSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object SubscriptionParameterSerializer : KSerializer<Subscription.Parameter> {
    /**
     * Built lazily on first use, and the descriptor depends on it, so neither is created until
     * this serializer is first needed.
     */
    internal val surrogateSerializer:
            KSerializer<SubscriptionParameterSurrogate> by lazy {
        SubscriptionParameterSurrogate.serializer()
    }

    override val descriptor: SerialDescriptor by lazy {
        SerialDescriptor(
            serialName = "Parameter",
            original = surrogateSerializer.descriptor
        )
    }

    override fun deserialize(decoder: Decoder): Subscription.Parameter {
        val surrogate = surrogateSerializer.deserialize(decoder)
        return surrogate.toModel()
    }

    override fun serialize(encoder: Encoder, value: Subscription.Parameter) {
        // The encoder only ever sees the surrogate, never the model object.
        val surrogate = SubscriptionParameterSurrogate.fromModel(value)
        surrogateSerializer.serialize(encoder, surrogate)
    }
}
