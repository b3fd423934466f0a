/*
 * Maps StructureMap.Group.Rule.Source onto StructureMapGroupRuleSourceSurrogate for serialization,
 * leaving field layout and encoding to the surrogate's generated serializer.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.StructureMap
import dev.ohs.fhir.model.r5.surrogates.StructureMapGroupRuleSourceSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object StructureMapGroupRuleSourceSerializer :
  KSerializer<StructureMap.Group.Rule.Source> {

  /**
   * Lazy, so the generated surrogate serializer is only looked up when this serializer or its
   * descriptor is first used.
   */
  internal val surrogateSerializer by lazy { StructureMapGroupRuleSourceSurrogate.serializer() }

  override val descriptor by lazy { SerialDescriptor("Source", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): StructureMap.Group.Rule.Source {
    return surrogateSerializer.deserialize(decoder).toModel()
  }

  override fun serialize(encoder: Encoder, value: StructureMap.Group.Rule.Source) {
    surrogateSerializer.serialize(encoder, StructureMapGroupRuleSourceSurrogate.fromModel(value))
  }
}
