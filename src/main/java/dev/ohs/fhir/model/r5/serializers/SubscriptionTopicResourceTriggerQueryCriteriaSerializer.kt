/*
 * Handles SubscriptionTopic.ResourceTrigger.QueryCriteria by round-tripping it through
 * SubscriptionTopicResourceTriggerQueryCriteriaSurrogate, whose serializer does the format work.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.SubscriptionTopic
import dev.ohs.fhir.model.r5.surrogates.SubscriptionTopicResourceTriggerQueryCriteriaSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object SubscriptionTopicResourceTriggerQueryCriteriaSerializer : KSerializer<SubscriptionTopic.ResourceTrigger.QueryCriteria> {
  /**
   * Lazy, so it is computed once, on first access.
   */
  internal val surrogateSerializer by lazy { SubscriptionTopicResourceTriggerQueryCriteriaSurrogate.serializer() }

  /**
   * Differs from the surrogate's descriptor only in its serial name, QueryCriteria, which leaves
   * out the enclosing type names.
   */
  override val descriptor by lazy { SerialDescriptor("QueryCriteria", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): SubscriptionTopic.ResourceTrigger.QueryCriteria =
    surrogateSerializer.deserialize(decoder).toModel()

  /**
   * Converts the model to a surrogate first, and the surrogate serializer then writes it to this
   * encoder.
   */
  override fun serialize(encoder: Encoder, value: SubscriptionTopic.ResourceTrigger.QueryCriteria) {
    surrogateSerializer.serialize(encoder, SubscriptionTopicResourceTriggerQueryCriteriaSurrogate.fromModel(value))
  }
}
