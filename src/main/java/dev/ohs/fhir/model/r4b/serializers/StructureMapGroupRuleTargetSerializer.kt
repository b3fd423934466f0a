/*
 * Serializes StructureMap.Group.Rule.Target by converting it to
 * StructureMapGroupRuleTargetSurrogate with fromModel and back with toModel. The surrogate's
 * generated serializer decides the wire format.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.StructureMap
import dev.ohs.fhir.model.r4b.surrogates.StructureMapGroupRuleTargetSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object StructureMapGroupRuleTargetSerializer : KSerializer<StructureMap.Group.Rule.Target> {
  override val descriptor by lazy { SerialDescriptor("Target", surrogateSerializer.descriptor) }
  internal val surrogateSerializer: KSerializer<StructureMapGroupRuleTargetSurrogate> by lazy {
    StructureMapGroupRuleTargetSurrogate.serializer()
  }

  override fun deserialize(decoder: Decoder): StructureMap.Group.Rule.Target {
    // The surrogate reads the whole input first, so decode errors come from the surrogate
    // serializer before toModel runs.
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: StructureMap.Group.Rule.Target) {
    val surrogate = StructureMapGroupRuleTargetSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
