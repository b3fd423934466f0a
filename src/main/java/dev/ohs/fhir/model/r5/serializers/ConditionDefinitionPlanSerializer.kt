/*
 * Serializes ConditionDefinition.Plan through ConditionDefinitionPlanSurrogate, converting with
 * fromModel before encoding and toModel after decoding.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.ConditionDefinition
import dev.ohs.fhir.model.r5.surrogates.ConditionDefinitionPlanSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ConditionDefinitionPlanSerializer : KSerializer<ConditionDefinition.Plan> {
  /**
   * Resolved lazily once and reused by deserialize, serialize and descriptor.
   */
  internal val surrogateSerializer by lazy { ConditionDefinitionPlanSurrogate.serializer() }

  /**
   * Serial name Plan; the elements come unchanged from the surrogate descriptor.
   */
  override val descriptor by lazy { SerialDescriptor("Plan", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): ConditionDefinition.Plan =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: ConditionDefinition.Plan) {
    surrogateSerializer.serialize(encoder, ConditionDefinitionPlanSurrogate.fromModel(value))
  }
}
