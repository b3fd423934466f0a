/*
 * Round-trips StructureMap.Group.Rule.Dependent through a surrogate. Writing calls fromModel and
 * then the surrogate serializer; reading calls the surrogate serializer and then toModel.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.StructureMap
import dev.ohs.fhir.model.r4b.surrogates.StructureMapGroupRuleDependentSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object StructureMapGroupRuleDependentSerializer : KSerializer<StructureMap.Group.Rule.Dependent> {
  /**
   * Internal, not private, so other code in this module can reach the surrogate serializer
   * directly. It is created lazily on first access.
   */
  internal val surrogateSerializer: KSerializer<StructureMapGroupRuleDependentSurrogate> by lazy { StructureMapGroupRuleDependentSurrogate.serializer() }

  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Dependent", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): StructureMap.Group.Rule.Dependent = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: StructureMap.Group.Rule.Dependent) {
    surrogateSerializer.serialize(encoder, StructureMapGroupRuleDependentSurrogate.fromModel(value))
  }
}
