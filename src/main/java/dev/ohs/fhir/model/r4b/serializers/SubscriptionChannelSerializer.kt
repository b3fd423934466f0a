/*
 * Serializes Subscription.Channel by delegating to SubscriptionChannelSurrogate. The surrogate
 * handles the encoded form, while fromModel and toModel move data between the surrogate and the
 * model.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.Subscription
import dev.ohs.fhir.model.r4b.surrogates.SubscriptionChannelSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object SubscriptionChannelSerializer : KSerializer<Subscription.Channel> {
  /**
   * Named "Channel" but structured exactly like the surrogate's descriptor; it is lazy, so the
   * surrogate serializer is fetched only when first needed.
   */
  override val descriptor by lazy { SerialDescriptor("Channel", surrogateSerializer.descriptor) }
  internal val surrogateSerializer: KSerializer<SubscriptionChannelSurrogate> by lazy {
    SubscriptionChannelSurrogate.serializer()
  }

  override fun deserialize(decoder: Decoder): Subscription.Channel {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: Subscription.Channel) {
    val surrogate = SubscriptionChannelSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
