/*
 * Serializes SubstanceDefinition.Relationship.SubstanceDefinition_2 through
 * SubstanceDefinitionRelationshipSubstanceDefinitionSurrogate. The model is turned into the
 * surrogate with fromModel, and the decoded surrogate is turned back with toModel.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.SubstanceDefinition
import dev.ohs.fhir.model.r5.surrogates.SubstanceDefinitionRelationshipSubstanceDefinitionSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object SubstanceDefinitionRelationshipSubstanceDefinitionSerializer : KSerializer<SubstanceDefinition.Relationship.SubstanceDefinition_2> {
  /**
   * Resolved lazily, once.
   */
  internal val surrogateSerializer by lazy { SubstanceDefinitionRelationshipSubstanceDefinitionSurrogate.serializer() }

  /**
   * The serial name is SubstanceDefinition_2, matching the model type's own name, and the layout
   * comes from the surrogate.
   */
  override val descriptor by lazy { SerialDescriptor("SubstanceDefinition_2", surrogateSerializer.descriptor) }

  /**
   * Accepts any decoder, because the conversion to the model happens only after the surrogate
   * serializer returns.
   */
  override fun deserialize(decoder: Decoder): SubstanceDefinition.Relationship.SubstanceDefinition_2 =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: SubstanceDefinition.Relationship.SubstanceDefinition_2) {
    surrogateSerializer.serialize(encoder, SubstanceDefinitionRelationshipSubstanceDefinitionSurrogate.fromModel(value))
  }
}
