/*
 * Serializer for SubstanceSpecification.Relationship.Substance. serialize builds a surrogate with
 * fromModel and encodes it, and deserialize decodes a surrogate and returns toModel's result. The
 * surrogate's generated serializer supplies both the wire layout and the descriptor.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.SubstanceSpecification
import dev.ohs.fhir.model.r4.surrogates.SubstanceSpecificationRelationshipSubstanceSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object SubstanceSpecificationRelationshipSubstanceSerializer : KSerializer<SubstanceSpecification.Relationship.Substance> {
  internal val surrogateSerializer: KSerializer<SubstanceSpecificationRelationshipSubstanceSurrogate> by lazy {
    SubstanceSpecificationRelationshipSubstanceSurrogate.serializer()
  }

  /**
   * Serial name "Substance" wrapping the surrogate's structure, lazy like surrogateSerializer, so
   * neither exists until first asked for.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Substance", surrogateSerializer.descriptor)
  }

  /**
   * Works with any Decoder, JSON or not.
   */
  override fun deserialize(decoder: Decoder): SubstanceSpecification.Relationship.Substance {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: SubstanceSpecification.Relationship.Substance) {
    val surrogate = SubstanceSpecificationRelationshipSubstanceSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
