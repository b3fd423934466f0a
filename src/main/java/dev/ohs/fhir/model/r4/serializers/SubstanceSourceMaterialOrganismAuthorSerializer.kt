/*
 * Serializes SubstanceSourceMaterial.Organism.Author via
 * SubstanceSourceMaterialOrganismAuthorSurrogate: fromModel comes before encoding, toModel follows
 * decoding, and the surrogate's serializer decides the encoded layout for any format.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.SubstanceSourceMaterial
import dev.ohs.fhir.model.r4.surrogates.SubstanceSourceMaterialOrganismAuthorSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object SubstanceSourceMaterialOrganismAuthorSerializer : KSerializer<SubstanceSourceMaterial.Organism.Author> {
  /**
   * Lazy, so the lookup happens once on first use; default lazy is synchronized.
   */
  internal val surrogateSerializer: KSerializer<SubstanceSourceMaterialOrganismAuthorSurrogate> by lazy {
    SubstanceSourceMaterialOrganismAuthorSurrogate.serializer()
  }

  /**
   * Renamed to "Author"; the elements are the surrogate's.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Author", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): SubstanceSourceMaterial.Organism.Author {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  /**
   * Nothing reaches the encoder until the surrogate is complete.
   */
  override fun serialize(encoder: Encoder, value: SubstanceSourceMaterial.Organism.Author) {
    val surrogate = SubstanceSourceMaterialOrganismAuthorSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
