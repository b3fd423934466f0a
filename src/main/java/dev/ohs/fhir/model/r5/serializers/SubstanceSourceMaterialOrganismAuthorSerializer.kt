/*
 * Encodes and decodes SubstanceSourceMaterial.Organism.Author by swapping it for its surrogate
 * type on the way in and out. The surrogate's generated serializer does the format work.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.SubstanceSourceMaterial
import dev.ohs.fhir.model.r5.surrogates.SubstanceSourceMaterialOrganismAuthorSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object SubstanceSourceMaterialOrganismAuthorSerializer : KSerializer<SubstanceSourceMaterial.Organism.Author> {
  /**
   * Lazily resolved, so the generated serializer is looked up only once, on first access.
   */
  internal val surrogateSerializer by lazy { SubstanceSourceMaterialOrganismAuthorSurrogate.serializer() }

  /**
   * Serial name "Author" over the surrogate's structure.
   */
  override val descriptor by lazy { SerialDescriptor("Author", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): SubstanceSourceMaterial.Organism.Author =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: SubstanceSourceMaterial.Organism.Author) {
    surrogateSerializer.serialize(encoder, SubstanceSourceMaterialOrganismAuthorSurrogate.fromModel(value))
  }
}
