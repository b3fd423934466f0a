/*
 * Maps SubstanceDefinition.Name.Official to SubstanceDefinitionNameOfficialSurrogate and back,
 * letting the surrogate's generated serializer handle encoding and decoding. No JSON-specific
 * decoder or encoder is required, so it works with whatever format drives it.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.SubstanceDefinition
import dev.ohs.fhir.model.r5.surrogates.SubstanceDefinitionNameOfficialSurrogate
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Custom serializer for [SubstanceDefinition.Name.Official].
 *
 * @suppress Exclude from public API documentation.
 */
@OptIn(ExperimentalSerializationApi::class)
object SubstanceDefinitionNameOfficialSerializer : KSerializer<SubstanceDefinition.Name.Official> {
  internal val surrogateSerializer by lazy { SubstanceDefinitionNameOfficialSurrogate.serializer() }

  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor(
      "Official",
      surrogateSerializer.descriptor,
    )
  }

  /**
   * The surrogate is fully decoded before toModel runs, so malformed input is rejected by the
   * surrogate serializer before any model object is built.
   */
  override fun deserialize(decoder: Decoder): SubstanceDefinition.Name.Official =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(
    encoder: Encoder,
    value: SubstanceDefinition.Name.Official,
  ) = surrogateSerializer.serialize(encoder, SubstanceDefinitionNameOfficialSurrogate.fromModel(value))
}
