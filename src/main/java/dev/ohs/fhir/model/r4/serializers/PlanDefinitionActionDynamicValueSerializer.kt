/*
 * Handles PlanDefinition.Action.DynamicValue through a generated surrogate. The surrogate
 * serializer does the actual encoding and decoding, and toModel and fromModel translate between
 * the surrogate and the model.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.PlanDefinition
import dev.ohs.fhir.model.r4.surrogates.PlanDefinitionActionDynamicValueSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object PlanDefinitionActionDynamicValueSerializer : KSerializer<PlanDefinition.Action.DynamicValue> {
  internal val surrogateSerializer: KSerializer<PlanDefinitionActionDynamicValueSurrogate> by lazy {
    PlanDefinitionActionDynamicValueSurrogate.serializer()
  }

  /**
   * Lazily wraps the surrogate's descriptor under the serial name "DynamicValue".
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("DynamicValue", surrogateSerializer.descriptor)
  }

  /**
   * Reads the complete surrogate from the decoder before converting it, with no format
   * restriction.
   */
  override fun deserialize(decoder: Decoder): PlanDefinition.Action.DynamicValue {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: PlanDefinition.Action.DynamicValue) {
    val surrogate = PlanDefinitionActionDynamicValueSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
