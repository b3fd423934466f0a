/*
 * Serializes StructureMap.Group.Rule.Source.DefaultValue via its surrogate, with fromModel on
 * write and toModel on read. No JSON reshaping happens at this level.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.StructureMap
import dev.ohs.fhir.model.r4b.surrogates.StructureMapGroupRuleSourceDefaultValueSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object StructureMapGroupRuleSourceDefaultValueSerializer : KSerializer<StructureMap.Group.Rule.Source.DefaultValue> {
  internal val surrogateSerializer: KSerializer<StructureMapGroupRuleSourceDefaultValueSurrogate> by lazy { StructureMapGroupRuleSourceDefaultValueSurrogate.serializer() }

  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("DefaultValue", surrogateSerializer.descriptor) }

  /**
   * Accepts any format the surrogate serializer supports; this method adds no decoder check of its
   * own.
   */
  override fun deserialize(decoder: Decoder): StructureMap.Group.Rule.Source.DefaultValue = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: StructureMap.Group.Rule.Source.DefaultValue) {
    surrogateSerializer.serialize(encoder, StructureMapGroupRuleSourceDefaultValueSurrogate.fromModel(value))
  }
}
