/*
 * Encodes and decodes SubstanceDefinition.Property.Value through
 * SubstanceDefinitionPropertyValueSurrogate. serialize wraps the model with fromModel and hands it
 * to the surrogate's generated serializer. deserialize reads a surrogate and calls toModel.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.SubstanceDefinition
import dev.ohs.fhir.model.r5.surrogates.SubstanceDefinitionPropertyValueSurrogate
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Custom serializer for [SubstanceDefinition.Property.Value].
 *
 * @suppress Exclude from public API documentation.
 */
@OptIn(ExperimentalSerializationApi::class)
object SubstanceDefinitionPropertyValueSerializer : KSerializer<SubstanceDefinition.Property.Value> {
  internal val surrogateSerializer by lazy { SubstanceDefinitionPropertyValueSurrogate.serializer() }

  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor(
      "Value",
      surrogateSerializer.descriptor,
    )
  }

  override fun deserialize(decoder: Decoder): SubstanceDefinition.Property.Value =
    surrogateSerializer.deserialize(decoder).toModel()

  /**
   * Unlike the Property serializer, this needs no JSON cast or reshaping; the encoder passed in is
   * used directly, so any format the surrogate serializer supports works.
   */
  override fun serialize(
    encoder: Encoder,
    value: SubstanceDefinition.Property.Value,
  ) = surrogateSerializer.serialize(encoder, SubstanceDefinitionPropertyValueSurrogate.fromModel(value))
}
