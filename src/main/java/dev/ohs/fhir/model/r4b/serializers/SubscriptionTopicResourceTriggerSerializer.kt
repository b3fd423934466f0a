/*
 * Encodes a SubscriptionTopic.ResourceTrigger by converting it with fromModel and writing the
 * result with the surrogate's serializer. Decoding reverses those steps with toModel.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.SubscriptionTopic
import dev.ohs.fhir.model.r4b.surrogates.SubscriptionTopicResourceTriggerSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object SubscriptionTopicResourceTriggerSerializer : KSerializer<SubscriptionTopic.ResourceTrigger> {
  internal val surrogateSerializer by lazy { SubscriptionTopicResourceTriggerSurrogate.serializer() }

  /**
   * Field structure comes from the surrogate, and the name ResourceTrigger replaces the
   * surrogate's own serial name.
   */
  override val descriptor by lazy { SerialDescriptor("ResourceTrigger", surrogateSerializer.descriptor) }

  override fun serialize(encoder: Encoder, value: SubscriptionTopic.ResourceTrigger) {
    surrogateSerializer.serialize(encoder, SubscriptionTopicResourceTriggerSurrogate.fromModel(value))
  }

  override fun deserialize(decoder: Decoder): SubscriptionTopic.ResourceTrigger {
    // Applies the opposite conversion of the one serialize uses.
    return surrogateSerializer.deserialize(decoder).toModel()
  }
}
