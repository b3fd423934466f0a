/*
 * Serializes SubscriptionTopic.CanFilterBy via SubscriptionTopicCanFilterBySurrogate, converting
 * with fromModel before writing and toModel after reading. The surrogate's generated serializer
 * handles every field.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.SubscriptionTopic
import dev.ohs.fhir.model.r5.surrogates.SubscriptionTopicCanFilterBySurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object SubscriptionTopicCanFilterBySerializer : KSerializer<SubscriptionTopic.CanFilterBy> {
    /**
     * Created lazily on first use; the descriptor and both methods reach the same instance through
     * this property.
     */
    internal val surrogateSerializer:
            KSerializer<SubscriptionTopicCanFilterBySurrogate> by lazy {
        SubscriptionTopicCanFilterBySurrogate.serializer()
    }

    override val descriptor: SerialDescriptor by lazy {
        SerialDescriptor(
            serialName = "CanFilterBy",
            original = surrogateSerializer.descriptor
        )
    }

    override fun deserialize(decoder: Decoder): SubscriptionTopic.CanFilterBy {
        // The surrogate is read in full before toModel builds the CanFilterBy value from it.
        val surrogate = surrogateSerializer.deserialize(decoder)
        return surrogate.toModel()
    }

    override fun serialize(encoder: Encoder, value: SubscriptionTopic.CanFilterBy) {
        val surrogate = SubscriptionTopicCanFilterBySurrogate.fromModel(value)
        surrogateSerializer.serialize(encoder, surrogate)
    }
}
