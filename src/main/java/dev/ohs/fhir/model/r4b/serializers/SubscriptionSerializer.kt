/*
 * Serializes the Subscription resource through SubscriptionSurrogate. Encoding and decoding go
 * straight to the surrogate's generated serializer, with fromModel and toModel on either side.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.Subscription
import dev.ohs.fhir.model.r4b.surrogates.SubscriptionSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object SubscriptionSerializer : KSerializer<Subscription> {
  override val descriptor by lazy { SerialDescriptor("Subscription", surrogateSerializer.descriptor) }
  internal val surrogateSerializer: KSerializer<SubscriptionSurrogate> by lazy {
    SubscriptionSurrogate.serializer()
  }

  /**
   * Works with whichever Decoder is passed in; there is no JSON-only check here.
   */
  override fun deserialize(decoder: Decoder): Subscription {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: Subscription) {
    val surrogate = SubscriptionSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
