/*
 * Serializes Subscription.Channel through SubscriptionChannelSurrogate: serialize converts with
 * fromModel and then writes the surrogate, and deserialize reads a surrogate and then converts it
 * with toModel.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.Subscription
import dev.ohs.fhir.model.r4.surrogates.SubscriptionChannelSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object SubscriptionChannelSerializer : KSerializer<Subscription.Channel> {
  /**
   * by lazy defers the surrogate serializer lookup until first use and then reuses it for every
   * call.
   */
  internal val surrogateSerializer: KSerializer<SubscriptionChannelSurrogate> by lazy {
    SubscriptionChannelSurrogate.serializer()
  }

  /**
   * Reports the serial name "Channel" with the surrogate's elements.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Channel", surrogateSerializer.descriptor)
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
