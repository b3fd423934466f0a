/*
 * Serializes StructureMap.Group.Rule.Target.Parameter.Value by converting to and from
 * StructureMapGroupRuleTargetParameterValueSurrogate; this serializer does no JSON reshaping
 * itself, whereas the Parameter serializer flattens and unflattens its "value" key before its own
 * surrogate is handled.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.StructureMap
import dev.ohs.fhir.model.r4.surrogates.StructureMapGroupRuleTargetParameterValueSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object StructureMapGroupRuleTargetParameterValueSerializer : KSerializer<StructureMap.Group.Rule.Target.Parameter.Value> {
  internal val surrogateSerializer: KSerializer<StructureMapGroupRuleTargetParameterValueSurrogate> by lazy {
    StructureMapGroupRuleTargetParameterValueSurrogate.serializer()
  }

  /**
   * Serial name "Value" over the surrogate's element layout, so schema-driven formats see the
   * surrogate's fields.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Value", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): StructureMap.Group.Rule.Target.Parameter.Value {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  /**
   * fromModel runs before anything reaches the encoder.
   */
  override fun serialize(encoder: Encoder, value: StructureMap.Group.Rule.Target.Parameter.Value) {
    val surrogate = StructureMapGroupRuleTargetParameterValueSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
