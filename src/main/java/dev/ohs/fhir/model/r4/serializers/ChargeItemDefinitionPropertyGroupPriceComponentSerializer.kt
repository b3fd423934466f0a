/*
 * Serializes ChargeItemDefinition.PropertyGroup.PriceComponent through
 * ChargeItemDefinitionPropertyGroupPriceComponentSurrogate. When writing, fromModel builds the
 * surrogate first and its serializer encodes it. When reading, the surrogate is decoded first and
 * toModel builds the result. Nothing here checks the format, so the converter works with whatever
 * Encoder or Decoder the caller passes.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.ChargeItemDefinition
import dev.ohs.fhir.model.r4.surrogates.ChargeItemDefinitionPropertyGroupPriceComponentSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ChargeItemDefinitionPropertyGroupPriceComponentSerializer : KSerializer<ChargeItemDefinition.PropertyGroup.PriceComponent> {
  internal val surrogateSerializer: KSerializer<ChargeItemDefinitionPropertyGroupPriceComponentSurrogate> by lazy {
    ChargeItemDefinitionPropertyGroupPriceComponentSurrogate.serializer()
  }

  /**
   * Wraps the surrogate's descriptor with the bare name "PriceComponent", not qualified by its
   * enclosing types; lazy defers this until the descriptor is first read.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("PriceComponent", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): ChargeItemDefinition.PropertyGroup.PriceComponent {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: ChargeItemDefinition.PropertyGroup.PriceComponent) {
    val surrogate = ChargeItemDefinitionPropertyGroupPriceComponentSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
