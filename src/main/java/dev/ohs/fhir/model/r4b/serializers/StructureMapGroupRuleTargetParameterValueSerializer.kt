/*
 * Maps StructureMap.Group.Rule.Target.Parameter.Value to and from its surrogate and lets the
 * surrogate's generated serializer read or write it, so the encoded shape is exactly the
 * surrogate's. Unlike the Parameter serializer, it accepts any Encoder or Decoder and does no JSON
 * reshaping.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.StructureMap
import dev.ohs.fhir.model.r4b.surrogates.StructureMapGroupRuleTargetParameterValueSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object StructureMapGroupRuleTargetParameterValueSerializer : KSerializer<StructureMap.Group.Rule.Target.Parameter.Value> {
  /**
   * Resolved on first access; it has the same structure as the surrogate under the name "Value".
   */
  override val descriptor by lazy { SerialDescriptor("Value", surrogateSerializer.descriptor) }
  internal val surrogateSerializer: KSerializer<StructureMapGroupRuleTargetParameterValueSurrogate> by lazy {
    StructureMapGroupRuleTargetParameterValueSurrogate.serializer()
  }

  override fun deserialize(decoder: Decoder): StructureMap.Group.Rule.Target.Parameter.Value {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: StructureMap.Group.Rule.Target.Parameter.Value) {
    val surrogate = StructureMapGroupRuleTargetParameterValueSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
