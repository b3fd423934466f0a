/*
 * Maps the nested model type SubscriptionTopic.ResourceTrigger.QueryCriteria to a surrogate class
 * and back. All reading and writing is delegated to that surrogate's generated serializer, so this
 * object holds no format logic of its own.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.SubscriptionTopic
import dev.ohs.fhir.model.r4b.surrogates.SubscriptionTopicResourceTriggerQueryCriteriaSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object SubscriptionTopicResourceTriggerQueryCriteriaSerializer : KSerializer<SubscriptionTopic.ResourceTrigger.QueryCriteria> {
  internal val surrogateSerializer by lazy { SubscriptionTopicResourceTriggerQueryCriteriaSurrogate.serializer() }

  /**
   * The serial name is only QueryCriteria, without the names of its enclosing types.
   */
  override val descriptor by lazy { SerialDescriptor("QueryCriteria", surrogateSerializer.descriptor) }

  override fun serialize(encoder: Encoder, value: SubscriptionTopic.ResourceTrigger.QueryCriteria) {
    // The encoder receives only the surrogate, never the model object itself.
    surrogateSerializer.serialize(encoder, SubscriptionTopicResourceTriggerQueryCriteriaSurrogate.fromModel(value))
  }

  override fun deserialize(decoder: Decoder): SubscriptionTopic.ResourceTrigger.QueryCriteria {
    return surrogateSerializer.deserialize(decoder).toModel()
  }
}
