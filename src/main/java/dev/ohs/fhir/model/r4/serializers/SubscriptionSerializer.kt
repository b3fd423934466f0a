/*
 * Handles the Subscription model by delegating to SubscriptionSurrogate's serializer, with
 * fromModel and toModel converting between model and surrogate on the way out and in.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.Subscription
import dev.ohs.fhir.model.r4.surrogates.SubscriptionSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object SubscriptionSerializer : KSerializer<Subscription> {
  internal val surrogateSerializer: KSerializer<SubscriptionSurrogate> by lazy {
    SubscriptionSurrogate.serializer()
  }

  /**
   * Serial name "Subscription" over the surrogate's layout.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Subscription", surrogateSerializer.descriptor)
  }

  /**
   * No JSON-specific handling here, so any Decoder works; the surrogate defines which fields are
   * read.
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
