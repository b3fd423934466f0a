/*
 * Serializes PlanDefinition.Action.DynamicValue by wrapping
 * PlanDefinitionActionDynamicValueSurrogate, so the encoded fields are exactly the surrogate's,
 * and this object only converts with fromModel and toModel.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.PlanDefinition
import dev.ohs.fhir.model.r4b.surrogates.PlanDefinitionActionDynamicValueSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object PlanDefinitionActionDynamicValueSerializer : KSerializer<PlanDefinition.Action.DynamicValue> {
  /**
   * Created lazily on first use, which also happens the first time descriptor is read.
   */
  internal val surrogateSerializer: KSerializer<PlanDefinitionActionDynamicValueSurrogate> by lazy { PlanDefinitionActionDynamicValueSurrogate.serializer() }

  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("DynamicValue", surrogateSerializer.descriptor) }

  /**
   * Decoding is done entirely by the surrogate serializer on the same decoder.
   */
  override fun deserialize(decoder: Decoder): PlanDefinition.Action.DynamicValue = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: PlanDefinition.Action.DynamicValue) {
    surrogateSerializer.serialize(encoder, PlanDefinitionActionDynamicValueSurrogate.fromModel(value))
  }
}
