/*
 * Gives StructureMap.Group.Rule a serializer that hands all format work to its surrogate and only
 * converts between model and surrogate at each end.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.StructureMap
import dev.ohs.fhir.model.r4b.surrogates.StructureMapGroupRuleSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object StructureMapGroupRuleSerializer : KSerializer<StructureMap.Group.Rule> {
  internal val surrogateSerializer: KSerializer<StructureMapGroupRuleSurrogate> by lazy { StructureMapGroupRuleSurrogate.serializer() }

  /**
   * Reported as "Rule" while keeping the surrogate's elements, so the descriptor stays consistent
   * with what is actually written.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Rule", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): StructureMap.Group.Rule = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: StructureMap.Group.Rule) {
    surrogateSerializer.serialize(encoder, StructureMapGroupRuleSurrogate.fromModel(value))
  }
}
