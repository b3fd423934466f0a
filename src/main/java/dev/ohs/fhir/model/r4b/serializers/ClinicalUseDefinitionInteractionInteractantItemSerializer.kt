/*
 * Delegating serializer for ClinicalUseDefinition.Interaction.Interactant.Item. For writing,
 * fromModel converts the model to ClinicalUseDefinitionInteractionInteractantItemSurrogate; for
 * reading, toModel turns the decoded surrogate back into the model.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.ClinicalUseDefinition
import dev.ohs.fhir.model.r4b.surrogates.ClinicalUseDefinitionInteractionInteractantItemSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ClinicalUseDefinitionInteractionInteractantItemSerializer : KSerializer<ClinicalUseDefinition.Interaction.Interactant.Item> {
  internal val surrogateSerializer: KSerializer<ClinicalUseDefinitionInteractionInteractantItemSurrogate> by lazy { ClinicalUseDefinitionInteractionInteractantItemSurrogate.serializer() }

  /**
   * The serial name is just Item, the same string that ClaimResponseItemSerializer uses for its
   * own type.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Item", surrogateSerializer.descriptor) }

  /**
   * Accepts any Decoder, since no JSON-specific handling is done at this level.
   */
  override fun deserialize(decoder: Decoder): ClinicalUseDefinition.Interaction.Interactant.Item = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: ClinicalUseDefinition.Interaction.Interactant.Item) {
    surrogateSerializer.serialize(encoder, ClinicalUseDefinitionInteractionInteractantItemSurrogate.fromModel(value))
  }
}
