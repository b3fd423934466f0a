package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.ClinicalUseDefinition
import dev.ohs.fhir.model.r4b.ClinicalUseDefinition.Interaction
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.serializers.ClinicalUseDefinitionInteractionInteractantItemSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class ClinicalUseDefinitionInteractionInteractantSurrogate(
  /** Unique id for inter-element referencing */
  var id: String? = null,
  /** Additional content defined by implementations */
  var extension: List<Extension>? = null,
  /**
   * Extensions that cannot be ignored even if unrecognized
   * 修饰扩展
   */
  var modifierExtension: List<Extension>? = null,
  /**
   * Classification of types of interacting entities or environmental agents
   */
   @Serializable(with = ClinicalUseDefinitionInteractionInteractantItemSerializer::class)
  var item : ClinicalUseDefinition.Interaction.Interactant.Item
) {
  /**
   * Absent lists become empty, so the model never holds null lists. item has no default, so
   * decoding fails when it is missing.
   */
  fun toModel(): Interaction.Interactant = Interaction.Interactant(
    id = id,
    extension = extension ?: emptyList(),
    modifierExtension = modifierExtension ?: emptyList(),
    item = item
  )

  companion object {
    // Empty lists turn back into null, undoing toModel, so an absent list and an empty list end up
    // in one form.
    fun fromModel(model: Interaction.Interactant) = ClinicalUseDefinitionInteractionInteractantSurrogate(
      id = model.id,
      extension = model.extension.ifEmpty { null },
      modifierExtension = model.modifierExtension.ifEmpty { null },
      item = model.item
    )
  }
}
