/*
 * Converts a SubscriptionStatus to and from its surrogate, and leaves all encoding and decoding to
 * the surrogate's generated serializer. serialize goes from model to surrogate to encoder, and
 * deserialize goes from decoder to surrogate to model.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.SubscriptionStatus
import dev.ohs.fhir.model.r4b.surrogates.SubscriptionStatusSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object SubscriptionStatusSerializer : KSerializer<SubscriptionStatus> {
  internal val surrogateSerializer by lazy { SubscriptionStatusSurrogate.serializer() }

  /**
   * Reuses the surrogate's field layout, but under the model's own serial name.
   */
  override val descriptor by lazy { SerialDescriptor("SubscriptionStatus", surrogateSerializer.descriptor) }

  override fun serialize(encoder: Encoder, value: SubscriptionStatus) {
    surrogateSerializer.serialize(encoder, SubscriptionStatusSurrogate.fromModel(value))
  }

  override fun deserialize(decoder: Decoder): SubscriptionStatus {
    return surrogateSerializer.deserialize(decoder).toModel()
  }
}
