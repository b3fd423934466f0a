/*
 * Converts StructureMap.Group.Rule.Source.DefaultValue to and from
 * StructureMapGroupRuleSourceDefaultValueSurrogate around the surrogate's serializer, so the
 * encoded shape is whatever that surrogate defines; unlike the Source serializer, it accepts any
 * format and reshapes nothing.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.StructureMap
import dev.ohs.fhir.model.r4.surrogates.StructureMapGroupRuleSourceDefaultValueSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object StructureMapGroupRuleSourceDefaultValueSerializer : KSerializer<StructureMap.Group.Rule.Source.DefaultValue> {
  internal val surrogateSerializer: KSerializer<StructureMapGroupRuleSourceDefaultValueSurrogate> by lazy {
    StructureMapGroupRuleSourceDefaultValueSurrogate.serializer()
  }

  /**
   * Wraps the surrogate descriptor, renaming it to "DefaultValue" while keeping its elements.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("DefaultValue", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): StructureMap.Group.Rule.Source.DefaultValue {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  /**
   * Conversion happens first; the encoder only ever sees the surrogate.
   */
  override fun serialize(encoder: Encoder, value: StructureMap.Group.Rule.Source.DefaultValue) {
    val surrogate = StructureMapGroupRuleSourceDefaultValueSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
