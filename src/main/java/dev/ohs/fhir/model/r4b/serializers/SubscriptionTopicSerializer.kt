/*
 * Top-level serializer for SubscriptionTopic. It wraps the model in SubscriptionTopicSurrogate on
 * the way out and unwraps it with toModel on the way in, so the encoded form is whatever that
 * surrogate defines.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.SubscriptionTopic
import dev.ohs.fhir.model.r4b.surrogates.SubscriptionTopicSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object SubscriptionTopicSerializer : KSerializer<SubscriptionTopic> {
  internal val surrogateSerializer by lazy { SubscriptionTopicSurrogate.serializer() }

  /**
   * Depends on surrogateSerializer, so reading the descriptor first also triggers that lazy
   * initialization.
   */
  override val descriptor by lazy { SerialDescriptor("SubscriptionTopic", surrogateSerializer.descriptor) }

  override fun serialize(encoder: Encoder, value: SubscriptionTopic) {
    surrogateSerializer.serialize(encoder, SubscriptionTopicSurrogate.fromModel(value))
  }

  override fun deserialize(decoder: Decoder): SubscriptionTopic {
    return surrogateSerializer.deserialize(decoder).toModel()
  }
}
