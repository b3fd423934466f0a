/*
 * Round-trips ChargeItemDefinition.PropertyGroup.PriceComponent through
 * ChargeItemDefinitionPropertyGroupPriceComponentSurrogate, so the encoded form is the
 * surrogate's, with any encoder or decoder.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.ChargeItemDefinition
import dev.ohs.fhir.model.r4b.surrogates.ChargeItemDefinitionPropertyGroupPriceComponentSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ChargeItemDefinitionPropertyGroupPriceComponentSerializer : KSerializer<ChargeItemDefinition.PropertyGroup.PriceComponent> {
  /**
   * Lazy, so the surrogate's serializer is fetched only when this serializer, or its descriptor,
   * is first used.
   */
  internal val surrogateSerializer: KSerializer<ChargeItemDefinitionPropertyGroupPriceComponentSurrogate> by lazy { ChargeItemDefinitionPropertyGroupPriceComponentSurrogate.serializer() }

  /**
   * Carries the short name PriceComponent over the surrogate's elements.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("PriceComponent", surrogateSerializer.descriptor) }

  /**
   * The surrogate is fully decoded before toModel builds the model.
   */
  override fun deserialize(decoder: Decoder): ChargeItemDefinition.PropertyGroup.PriceComponent = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: ChargeItemDefinition.PropertyGroup.PriceComponent) {
    surrogateSerializer.serialize(encoder, ChargeItemDefinitionPropertyGroupPriceComponentSurrogate.fromModel(value))
  }
}
