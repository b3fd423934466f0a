/*
 * Serializes SubstanceDefinition.Relationship.SubstanceDefinition through its surrogate: fromModel
 * on write, toModel on read. The surrogate's serializer handles all encoding and decoding.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.SubstanceDefinition
import dev.ohs.fhir.model.r4b.surrogates.SubstanceDefinitionRelationshipSubstanceDefinitionSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object SubstanceDefinitionRelationshipSubstanceDefinitionSerializer : KSerializer<SubstanceDefinition.Relationship.SubstanceDefinition> {
  internal val surrogateSerializer: KSerializer<SubstanceDefinitionRelationshipSubstanceDefinitionSurrogate> by lazy { SubstanceDefinitionRelationshipSubstanceDefinitionSurrogate.serializer() }

  /**
   * The descriptor takes the serial name "SubstanceDefinition" and the surrogate's element layout.
   * Because it is lazy, it is built only on first access.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("SubstanceDefinition", surrogateSerializer.descriptor) }

  /**
   * Unlike SubstanceDefinitionRelationshipSerializer, this method does no JSON check or key
   * reshaping; the surrogate serializer reads the value as it is.
   */
  override fun deserialize(decoder: Decoder): SubstanceDefinition.Relationship.SubstanceDefinition = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: SubstanceDefinition.Relationship.SubstanceDefinition) {
    surrogateSerializer.serialize(encoder, SubstanceDefinitionRelationshipSubstanceDefinitionSurrogate.fromModel(value))
  }
}
