/*
 * Serializes AdministrableProductDefinition through its surrogate. Unlike the Property serializer,
 * it has no JSON check and no multi-choice reshaping.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.AdministrableProductDefinition
import dev.ohs.fhir.model.r4b.surrogates.AdministrableProductDefinitionSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object AdministrableProductDefinitionSerializer : KSerializer<AdministrableProductDefinition> {
  internal val surrogateSerializer: KSerializer<AdministrableProductDefinitionSurrogate> by lazy { AdministrableProductDefinitionSurrogate.serializer() }

  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("AdministrableProductDefinition", surrogateSerializer.descriptor) }

  /**
   * The surrogate is decoded directly from the decoder, with no resourceType stripping, and then
   * converted with toModel.
   */
  override fun deserialize(decoder: Decoder): AdministrableProductDefinition = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: AdministrableProductDefinition) {
    surrogateSerializer.serialize(encoder, AdministrableProductDefinitionSurrogate.fromModel(value))
  }
}
