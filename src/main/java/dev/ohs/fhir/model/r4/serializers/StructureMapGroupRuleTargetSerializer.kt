/*
 * Writes and reads StructureMap.Group.Rule.Target through StructureMapGroupRuleTargetSurrogate,
 * whose serializer does the encoding while fromModel and toModel convert between the two types;
 * any format works.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.StructureMap
import dev.ohs.fhir.model.r4.surrogates.StructureMapGroupRuleTargetSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object StructureMapGroupRuleTargetSerializer : KSerializer<StructureMap.Group.Rule.Target> {
  internal val surrogateSerializer: KSerializer<StructureMapGroupRuleTargetSurrogate> by lazy {
    StructureMapGroupRuleTargetSurrogate.serializer()
  }

  /**
   * The serial name "Target" is also used by SubstanceReferenceInformationTargetSerializer; the
   * element layout comes from the surrogate.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Target", surrogateSerializer.descriptor)
  }

  /**
   * toModel runs only after the complete surrogate has been read.
   */
  override fun deserialize(decoder: Decoder): StructureMap.Group.Rule.Target {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: StructureMap.Group.Rule.Target) {
    val surrogate = StructureMapGroupRuleTargetSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
