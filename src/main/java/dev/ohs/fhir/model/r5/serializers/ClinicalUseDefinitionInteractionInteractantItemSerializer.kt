/*
 * Maps ClinicalUseDefinition.Interaction.Interactant.Item to and from its surrogate through
 * fromModel and toModel, leaving field-level encoding to the surrogate serializer without any
 * JSON-specific step.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.ClinicalUseDefinition
import dev.ohs.fhir.model.r5.surrogates.ClinicalUseDefinitionInteractionInteractantItemSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ClinicalUseDefinitionInteractionInteractantItemSerializer : KSerializer<ClinicalUseDefinition.Interaction.Interactant.Item> {
  /**
   * Resolved once, on first access, and shared by descriptor, serialize and deserialize.
   */
  internal val surrogateSerializer by lazy { ClinicalUseDefinitionInteractionInteractantItemSurrogate.serializer() }

  /**
   * Uses the serial name Item with the surrogate's element structure.
   */
  override val descriptor by lazy { SerialDescriptor("Item", surrogateSerializer.descriptor) }

  /**
   * Reads the surrogate directly from the supplied decoder, so no keys are removed or renamed
   * beforehand.
   */
  override fun deserialize(decoder: Decoder): ClinicalUseDefinition.Interaction.Interactant.Item =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: ClinicalUseDefinition.Interaction.Interactant.Item) {
    surrogateSerializer.serialize(encoder, ClinicalUseDefinitionInteractionInteractantItemSurrogate.fromModel(value))
  }
}
