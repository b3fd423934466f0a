/*
 * Serializes ChargeItemDefinition.PropertyGroup through
 * ChargeItemDefinitionPropertyGroupSurrogate. The model is mapped with fromModel before encoding.
 * On decoding, the surrogate is decoded first and then mapped back with toModel. The code has no
 * format-specific branch.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.ChargeItemDefinition
import dev.ohs.fhir.model.r4.surrogates.ChargeItemDefinitionPropertyGroupSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ChargeItemDefinitionPropertyGroupSerializer : KSerializer<ChargeItemDefinition.PropertyGroup> {
  internal val surrogateSerializer: KSerializer<ChargeItemDefinitionPropertyGroupSurrogate> by lazy {
    ChargeItemDefinitionPropertyGroupSurrogate.serializer()
  }

  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("PropertyGroup", surrogateSerializer.descriptor)
  }

  /**
   * Any decoding failure surfaces from the surrogate serializer, before toModel runs; toModel only
   * ever sees a completely decoded surrogate.
   */
  override fun deserialize(decoder: Decoder): ChargeItemDefinition.PropertyGroup {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: ChargeItemDefinition.PropertyGroup) {
    val surrogate = ChargeItemDefinitionPropertyGroupSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
