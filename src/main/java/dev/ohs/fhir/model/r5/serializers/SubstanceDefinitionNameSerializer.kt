/*
 * Serializes SubstanceDefinition.Name by delegation. The model becomes a
 * SubstanceDefinitionNameSurrogate via fromModel and is encoded by that surrogate's generated
 * serializer. Decoding runs the same serializer and converts its result with toModel.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.SubstanceDefinition
import dev.ohs.fhir.model.r5.surrogates.SubstanceDefinitionNameSurrogate
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Custom serializer for [SubstanceDefinition.Name].
 *
 * @suppress Exclude from public API documentation.
 */
@OptIn(ExperimentalSerializationApi::class)
object SubstanceDefinitionNameSerializer : KSerializer<SubstanceDefinition.Name> {
  internal val surrogateSerializer by lazy { SubstanceDefinitionNameSurrogate.serializer() }

  override val descriptor: SerialDescriptor by lazy {
    // Keeps the surrogate's element layout but renames the descriptor to "Name"; this wrapping
    // constructor is the experimental API opted into above.
    SerialDescriptor(
      "Name",
      surrogateSerializer.descriptor,
    )
  }

  override fun deserialize(decoder: Decoder): SubstanceDefinition.Name =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(
    encoder: Encoder,
    value: SubstanceDefinition.Name,
  ) = surrogateSerializer.serialize(encoder, SubstanceDefinitionNameSurrogate.fromModel(value))
}
