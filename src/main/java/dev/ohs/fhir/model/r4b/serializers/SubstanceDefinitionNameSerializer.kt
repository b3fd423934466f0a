/*
 * Carries SubstanceDefinition.Name across serialization by converting it to and from
 * SubstanceDefinitionNameSurrogate. The surrogate's serializer does all encoding and decoding.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.SubstanceDefinition
import dev.ohs.fhir.model.r4b.surrogates.SubstanceDefinitionNameSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object SubstanceDefinitionNameSerializer : KSerializer<SubstanceDefinition.Name> {
  internal val surrogateSerializer: KSerializer<SubstanceDefinitionNameSurrogate> by lazy { SubstanceDefinitionNameSurrogate.serializer() }

  /**
   * The "Name" serial name labels the surrogate's element list without changing it.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Name", surrogateSerializer.descriptor) }

  /**
   * Makes no decoder-type check here, unlike the JSON-only serializers in this package that
   * reshape multi-choice properties.
   */
  override fun deserialize(decoder: Decoder): SubstanceDefinition.Name = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: SubstanceDefinition.Name) {
    surrogateSerializer.serialize(encoder, SubstanceDefinitionNameSurrogate.fromModel(value))
  }
}
