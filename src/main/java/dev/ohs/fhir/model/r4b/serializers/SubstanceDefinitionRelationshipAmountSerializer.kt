/*
 * Converts SubstanceDefinition.Relationship.Amount to and from its surrogate and leaves the actual
 * format work to the surrogate serializer. It therefore works with any kotlinx encoder or decoder
 * that serializer supports.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.SubstanceDefinition
import dev.ohs.fhir.model.r4b.surrogates.SubstanceDefinitionRelationshipAmountSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object SubstanceDefinitionRelationshipAmountSerializer : KSerializer<SubstanceDefinition.Relationship.Amount> {
  /**
   * Lazy, so SubstanceDefinitionRelationshipAmountSurrogate.serializer() is called once, on first
   * need, and its result is shared.
   */
  internal val surrogateSerializer: KSerializer<SubstanceDefinitionRelationshipAmountSurrogate> by lazy { SubstanceDefinitionRelationshipAmountSurrogate.serializer() }

  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Amount", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): SubstanceDefinition.Relationship.Amount = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: SubstanceDefinition.Relationship.Amount) {
    surrogateSerializer.serialize(encoder, SubstanceDefinitionRelationshipAmountSurrogate.fromModel(value))
  }
}
