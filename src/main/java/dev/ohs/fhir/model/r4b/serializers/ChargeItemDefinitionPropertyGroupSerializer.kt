/*
 * Converts ChargeItemDefinition.PropertyGroup to ChargeItemDefinitionPropertyGroupSurrogate for
 * writing and back for reading, leaving field encoding to the surrogate's serializer.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.ChargeItemDefinition
import dev.ohs.fhir.model.r4b.surrogates.ChargeItemDefinitionPropertyGroupSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ChargeItemDefinitionPropertyGroupSerializer : KSerializer<ChargeItemDefinition.PropertyGroup> {
  internal val surrogateSerializer: KSerializer<ChargeItemDefinitionPropertyGroupSurrogate> by lazy { ChargeItemDefinitionPropertyGroupSurrogate.serializer() }

  /**
   * Named PropertyGroup, but every element it lists comes from the surrogate's descriptor.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("PropertyGroup", surrogateSerializer.descriptor) }

  /**
   * Works with any Decoder, and no JSON-specific preprocessing is applied.
   */
  override fun deserialize(decoder: Decoder): ChargeItemDefinition.PropertyGroup = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: ChargeItemDefinition.PropertyGroup) {
    surrogateSerializer.serialize(encoder, ChargeItemDefinitionPropertyGroupSurrogate.fromModel(value))
  }
}
