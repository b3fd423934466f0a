/*
 * Serializes StructureMap.Group.Rule.Target.Parameter.Value by converting it to
 * StructureMapGroupRuleTargetParameterValueSurrogate with fromModel and back with toModel, letting
 * the surrogate's generated serializer handle the encoding. Unlike the Parameter serializer, it
 * accepts any encoder or decoder and does no JSON reshaping.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.StructureMap
import dev.ohs.fhir.model.r5.surrogates.StructureMapGroupRuleTargetParameterValueSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object StructureMapGroupRuleTargetParameterValueSerializer :
  KSerializer<StructureMap.Group.Rule.Target.Parameter.Value> {

  internal val surrogateSerializer by lazy {
    StructureMapGroupRuleTargetParameterValueSurrogate.serializer()
  }

  /**
   * Exposed under the serial name "Value".
   */
  override val descriptor by lazy { SerialDescriptor("Value", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): StructureMap.Group.Rule.Target.Parameter.Value {
    return surrogateSerializer.deserialize(decoder).toModel()
  }

  override fun serialize(encoder: Encoder, value: StructureMap.Group.Rule.Target.Parameter.Value) {
    surrogateSerializer.serialize(encoder, StructureMapGroupRuleTargetParameterValueSurrogate.fromModel(value))
  }
}
